/*
 * Detects steps from the accelerometer magnitude and passes a step threshold and a heading to a
 * listener. The constructor looks up sensors and builds a sensor-availability string. a()
 * registers listener b and starts a timer that runs a q_2 task every 30 ms after a 500 ms delay,
 * and b() undoes both. l() reads the shared arrays q and r, keeps a 31-sample window that sets the
 * motion state n and the flag o, and detects a step from a drop in magnitude across the last six
 * samples. c(), d() and e() expose the motion flag, the step count C and the last heading, with
 * defaults until v reaches 20.
 */
package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.baidu.location.indoor.mapversion.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class o {

    SensorManager d;
    private Sensor g;
    private Sensor i;
    Sensor h;
    boolean k = true;
    private a c;
    int v;
    int w;
    private boolean l = false;
    private boolean e;
    private boolean m = false;
    /**
     * Latest motion verdict from l(): 0 after a still window, 1 after a moving one.
     */
    volatile int n = 1;
    /**
     * Motion bits collected with OR; starts at 1, c() returns it and f() resets it to 0.
     */
    private int o = 1;
    Timer a;
    private final long j = 30L;
    private float[] p = new float[3];
    float[] q = new float[]{0.0F, 0.0F, 0.0F};
    double[] r = new double[]{0.0D, 0.0D, 0.0D};
    /**
     * Length of the window t; u is its write index, and each full wrap triggers the variance test.
     */
    private int s = 31;

    private double[] t = new double[s];

    private int u = 0;

    /**
     * Ring of the last six magnitudes for the step test in b(double); y is the next slot to write.
     */
    private double[] x = new double[6];

    private int y = 0;

    private long B = 0L;
    /**
     * C counts detected steps, D counts samples since the last step, and F and G track the highest
     * and lowest magnitude since then.
     */
    private int C = 0;
    private int D = 0;
    private double E = 0.0D;
    private double F = 0.0D;
    private double G = 100.0D;

    /**
     * H and J are the lower and upper clamps for the step threshold I, and K scales it.
     */
    private double H = 0.5D;
    private double I;
    private double J;
    private double K;
    private int L;
    private float M;
    int N;
    int O;
    double[] P;
    boolean Q;
    private double R;
    private String S;
    public SensorEventListener b;
    private double z;
    private int A;
    private int f;

    private o(Context context, int delay) {
        this.I = H;
        this.J = 0.85D;
        this.K = 0.42D;
        this.L = -1;
        this.M = 0.0F;
        this.N = 20;
        this.O = 0;
        this.P = new double[this.N];
        this.Q = false;
        this.R = -1.0D;
        this.S = null;
        // Listener p bound to this instance; a() registers it for both sensors and b() unregisters
        // it.
        this.b = new p(this);
        // z is the magnitude drop that counts as a step, and A is the minimum number of
        // milliseconds between steps.
        this.z = 1.6D;
        this.A = 440;

        // Any exception is swallowed and leaves the later fields unset, so a() skips null sensors
        // and h() returns null.
        try {
            this.d = (SensorManager) context.getSystemService("sensor");
            // Sampling delay passed to registerListener for every sensor.
            this.f = delay;
            this.g = this.d.getDefaultSensor(1);
            this.h = this.d.getDefaultSensor(3);
            if (a_2.b()) {
                this.i = this.d.getDefaultSensor(4);
            }

            this.j();
        } catch (Exception ex) {
        }

    }

    /**
     * l() calls c without a null check whenever it reports a step.
     */
    public o(Context context, o.a listener) {
        this(context, 1);
        this.c = listener;
    }

    // Moves "from" towards "to" by the given fraction along the shorter way round the circle.
    private double a(double from, double to, double fraction) {
        // Wraps delta into [-180, 180]; e.g. from 350 to 10 gives -340, which becomes +20, so
        // fraction 0.5 yields 360.
        double delta = to - from;
        if (delta < -180.0D) {
            delta += 360.0D;
        } else if (delta > 180.0D) {
            delta -= 360.0D;
        }

        return from + fraction * delta;
    }

    // Sample variance of the values.
    private double a(double[] values) {
        // Divides by length - 1, so it needs at least two values; l() calls it only with the
        // 31-slot t.
        int length = values.length;
        double sum = 0.0D;

        for (int index = 0; index < length; ++index) {
            sum += values[index];
        }

        double mean = sum / length;
        double squares = 0.0D;

        for (int index = 0; index < length; ++index) {
            squares += (values[index] - mean) * (values[index] - mean);
        }

        return squares / (length - 1);
    }

    /**
     * y always points at the slot to overwrite next, so the newest value sits at y - 1.
     */
    private void a(double value) {
        this.x[this.y % 6] = value;
        ++this.y;
        this.y %= 6;
    }

    /**
     * Synchronized like c() and f(), which read and reset o.
     */
    private synchronized void a(int flag) {
        this.o |= flag;
    }

    // Removes gravity from the accelerometer values with a low-pass estimate.
    float[] a(float ax, float ay, float az) {
        // p is the gravity estimate, 80% old plus 20% new; from p = 0, a steady 9.8 input gives p
        // = 1.96 and a linear value of 7.84 on the first call.
        float[] linear = new float[3];
        float keep = 0.8F;
        float blend = 0.19999999F;
        this.p[0] = keep * this.p[0] + blend * ax;
        this.p[1] = keep * this.p[1] + blend * ay;
        this.p[2] = keep * this.p[2] + blend * az;
        linear[0] = ax - this.p[0];
        linear[1] = ay - this.p[1];
        linear[2] = az - this.p[2];
        return linear;
    }

    // True when one of the five previous magnitudes exceeds the latest one by more than the given rise.
    private boolean b(double rise) {
        for (int back = 1; back <= 5; ++back) {
            // Java % keeps the sign, so adding 12 keeps the index non-negative; with y = 0 and
            // back = 5, -6 + 12 = 6, which mod 6 is 0.
            int earlier = (this.y - 1 - back + 6 + 6) % 6;
            int latest = (this.y - 1 + 6) % 6;
            if (this.x[earlier] - this.x[latest] > rise) {
                return true;
            }
        }

        return false;
    }

    /**
     * True once any of the N (20) entries of P exceeds 1e-7.
     */
    final boolean i() {
        for (int index = 0; index < this.N; ++index) {
            if (this.P[index] > 1.0E-7D) {
                return true;
            }
        }

        return false;
    }

    // Builds a string of '0'/'1' flags telling which sensor types the device has.
    private void j() {
        try {
            // -1 requests every sensor; each mapped type owns one character position in the mask.
            List<Sensor> sensors = this.d.getSensorList(-1);
            HashMap<Integer, Integer> typeToIndex = new HashMap<>();
            typeToIndex.put(1, 0);
            typeToIndex.put(10, 1);
            typeToIndex.put(9, 2);
            typeToIndex.put(4, 3);
            typeToIndex.put(2, 4);
            typeToIndex.put(11, 5);
            typeToIndex.put(6, 6);
            // Types 14 and 16 are counted only from API 18, so the mask is 7 or 9 characters long.
            if (Build.VERSION.SDK_INT >= 18) {
                typeToIndex.put(14, 7);
                typeToIndex.put(16, 8);
            }

            int size = typeToIndex.size();
            char[] mask = new char[size];

            for (int index = 0; index < size; ++index) {
                mask[index] = '0';
            }

            for (Sensor sensor : sensors) {
                int type = sensor.getType();
                if (typeToIndex.get(type) == null) {
                    continue;
                }

                int index = typeToIndex.get(type);
                if (index >= size) {
                    continue;
                }

                mask[index] = '1';
            }

            this.S = new String(mask);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Clearing k stops l() from taking the heading from a_2.c().
     */
    private void k() {
        this.k = false;
    }

    final void l() {
        // Does nothing until v reaches 20, the same warm-up that makes c() and d() return
        // defaults.
        if (this.v >= 20) {
            long now = System.currentTimeMillis();
            float[] accel = new float[3];
            // Copies q and r first, so the rest of the method works on one consistent sample.
            System.arraycopy(this.q, 0, accel, 0, 3);
            double[] angles = new double[3];
            System.arraycopy(this.r, 0, angles, 0, 3);
            double magnitude = Math.sqrt(accel[0] * accel[0] + accel[1] * accel[1] + accel[2] * accel[2]);
            this.t[this.u] = magnitude;
            this.a(magnitude);
            ++this.D;

            if (magnitude > this.F) {
                this.F = magnitude;
            } else if (magnitude < this.G) {
                this.G = magnitude;
            }

            ++this.u;
            // The variance of the full window decides the motion state; a standard deviation under
            // about 0.55 gives variance below 0.3 and a still verdict.
            if (this.u == this.s) {
                this.u = 0;
                double variance = this.a(this.t);
                // Stays still only while the magnitude barely varies.
                if (variance < 0.3D) {
                    // A still window adds no bit; a moving one sets bit 0 of o until f() clears it.
                    this.a(0);
                    this.n = 0;
                } else {
                    this.a(1);
                    this.n = 1;
                }
            }

            // A step needs A (440) ms since the last one and a drop of more than z (1.6) from one
            // of the previous five magnitudes to the latest.
            if (now - this.B > this.A && this.b(this.z)) {
                ++this.C;
                this.B = now;
                double heading = angles[0];
                boolean fromIndoorMap = false;
                // fromIndoorMap is set even when the NaN or negative check falls back to the
                // sensor angle.
                if (this.k && this.l && a_2.b()) {
                    double[] mapAngles = a_2.c();
                    heading = mapAngles[0];
                    if (Double.isNaN(heading) || heading < 0.0D) {
                        heading = angles[0];
                    }

                    fromIndoorMap = true;
                }

                // When a step comes within 40 samples, the threshold follows the swing: F - G = 16
                // gives sqrt(sqrt(16)) * 0.42 = 0.84, inside [0.5, 0.85]; otherwise it resets to
                // 0.5.
                if (this.D < 40 && this.D > 0) {
                    this.I = Math.sqrt(Math.sqrt(this.F - this.G)) * this.K;
                    if (this.I > this.J) {
                        this.I = this.J;
                    } else if (this.I < this.H) {
                        this.I = this.H;
                    }
                } else {
                    this.I = this.H;
                }

                // Adds the offset M and wraps the heading into [0, 360].
                heading += this.M;
                if (heading > 360.0D) {
                    heading -= 360.0D;
                }

                if (heading < 0.0D) {
                    heading += 360.0D;
                }

                // Starts the next step's window from the current sample.
                this.D = 1;
                this.F = magnitude;
                this.G = magnitude;
                this.R = heading;
                // The listener hears of a step only when Q is set or the heading came from the
                // indoor-map path.
                if (this.Q || fromIndoorMap) {
                    this.c.a(this.I, heading);
                }

            }
        }
    }

    public void a() {
        // e blocks repeated registration until b() clears it; e is set only when sensor g exists,
        // so without g no timer runs.
        if (!this.e) {
            if (this.g != null) {
                try {
                    this.d.registerListener(this.b, this.g, this.f);
                } catch (Exception ex) {
                    this.k = false;
                }

                this.a = new Timer("UpdateData", false);
                q_2 task = new q_2(this);
                this.a.schedule(task, 500L, 30L);

                this.e = true;
            }

            if (this.h != null) {
                try {
                    this.d.registerListener(this.b, this.h, this.f);
                } catch (Exception ex) {
                    this.k = false;
                }
            }

        }
    }

    public void a(boolean indoor) {
        this.l = indoor;
        // k() runs on the first switch to indoor mode only; m stays true until b() resets it.
        if (indoor && !this.m) {
            this.k();
            this.m = true;
        }

    }

    public void b() {
        // Does nothing unless a() set e; clearing m lets a later a(true) call k() again.
        if (this.e) {
            try {
                this.d.unregisterListener(this.b);
            } catch (Exception ex) {
            }

            if (a_2.b()) {
                a_2.a();
            }

            this.a.cancel();
            this.a.purge();
            this.a = null;
            this.e = false;
            this.m = false;
        }
    }

    public synchronized int c() {
        // Returns 1 during warm-up, which matches the initial value of o.
        return this.v < 20 ? 1 : this.o;
    }

    public synchronized int d() {
        // Returns -1 during warm-up, otherwise the step count.
        return this.v < 20 ? -1 : this.C;
    }

    public double e() {
        // -1 until the first step stores a heading.
        return this.R;
    }

    public synchronized void f() {
        this.o = 0;
    }

    public boolean g() {
        return this.l;
    }

    protected String h() {
        return this.S;
    }

    /**
     * Receives the clamped step threshold and a heading in [0, 360] after each reported step.
     */
    public interface a {
        void a(double threshold, double heading);
    }
}
