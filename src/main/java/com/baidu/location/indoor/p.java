package com.baidu.location.indoor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Sensor listener of o: accelerometer samples go through o's gravity filter into o.q (counted in
 * o.v), orientation samples into o.r (counted in o.w) and, as their magnitude, into the ring o.P
 * that sets the gate o.Q.
 */
class p implements SensorEventListener {

    private final o a;

    p(o detector) {
        this.a = detector;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        switch (event.sensor.getType()) {
            case 1: { // accelerometer
                float[] linear = this.a.a(values[0], values[1], values[2]);
                System.arraycopy(linear, 0, this.a.q, 0, 3);
                ++this.a.v;
                break;
            }
            case 3: { // orientation: heading, pitch, roll in degrees
                double sum = 0.0D;
                for (int index = 0; index < 3; ++index) {
                    this.a.r[index] = values[index];
                    sum += (double) values[index] * values[index];
                }

                this.a.P[this.a.O] = Math.sqrt(sum);
                this.a.O = (this.a.O + 1) % this.a.N;
                this.a.Q = this.a.i();
                ++this.a.w;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
