/*
 * These Robolectric tests drive the detector o by hand. setUp adds shadow accelerometer and
 * orientation sensors and builds o with a callback that collects (length, heading) pairs. It then
 * calls a(), cancels the timer in field a and makes a q_2 over o. Each tick feeds one z sample to
 * listener b, moves the clock 30 ms and runs the task once. The tests then compare d(), c() and
 * e(), the collected callbacks and the registered listeners with the input they fed.
 */
package com.baidu.location.indoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

// Instrumenting the package makes o's System.currentTimeMillis() read Robolectric's clock, which
// the test moves 30 ms per tick of the timer task.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.location.indoor")
public class StepDetectorTest {

    /**
     * This is gravity in m/s², the z reading of a phone lying still. Every flat tick feeds exactly
     * this value.
     */
    private static final float G = 9.81F;

    private final Sensor accel = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build();
    private final Sensor orientation = SensorBuilder.newBuilder().setType(Sensor.TYPE_ORIENTATION).build();
    /**
     * Holds one {length, heading} entry per callback, in call order.
     */
    private final List<double[]> reported = new ArrayList<>();
    private ShadowSensorManager sensors;
    private o detector;
    private q_2 task;

    @Before
    public void setUp() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        sensors.addSensor(accel);
        sensors.addSensor(orientation);
        detector = new o(RuntimeEnvironment.getApplication(),
                (length, heading) -> reported.add(new double[]{length, heading}));
        detector.a();
        // The test runs the timer's task itself, on Robolectric's clock.
        detector.a.cancel();
        // task.run() stands in for each firing of the cancelled timer.
        task = new q_2(detector);
    }

    // One accelerometer sample (z only), then one 30 ms timer tick.
    private void tick(float z) {
        detector.b.onSensorChanged(SensorEventBuilder.newBuilder(accel, new float[]{0F, 0F, z}).build());
        // The clock moves before run, so every pass sees a time 30 ms later than the one before.
        // Sixteen ticks therefore span 480 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(30));
        task.run();
    }

    private void flat(int ticks) {
        for (int i = 0; i < ticks; ++i) {
            tick(G);
        }
    }

    // A jolt, then the drop back to rest that o takes as a step, then rest: 16 ticks, 480 ms.
    private void step() {
        // The spike is 4 m/s² above gravity, so z reads 13.81 for one tick.
        tick(G + 4F);
        flat(15);
    }

    private void orientationEvent(float heading) {
        detector.b.onSensorChanged(
                SensorEventBuilder.newBuilder(orientation, new float[]{heading, -10F, 3F}).build());
    }

    @Test
    public void countsStepsAndReportsThemOnceOrientationDataCame() {
        // One listener, b, must be registered for both sensors once a() has run.
        assertTrue(sensors.hasListener(detector.b, accel));
        assertTrue(sensors.hasListener(detector.b, orientation));
        // Twenty flat ticks (600 ms) must leave d() at 0.
        flat(20);
        assertEquals(0, detector.d());

        step();
        assertEquals(1, detector.d());
        // The step is counted but not reported, because no orientation event has arrived yet.
        assertTrue(reported.isEmpty());

        orientationEvent(123.5F);
        step();
        step();
        assertEquals(3, detector.d());
        // Only the two steps after the orientation event are reported. Each carries heading 123.5
        // exactly and a length between 0.5 and 0.85.
        assertEquals(123.5D, detector.e(), 0D);
        assertEquals(2, reported.size());
        for (double[] step : reported) {
            assertTrue("length " + step[0], step[0] >= 0.5D && step[0] <= 0.85D);
            assertEquals(123.5D, step[1], 0D);
        }

        // After b(), no listener remains for any sensor and field a is null.
        detector.b();
        assertFalse(sensors.hasListener(detector.b));
        assertNull(detector.a);
    }

    @Test
    public void aStillPhoneAfterAClearReportsNoMoveAndAWalkDoes() {
        flat(40);
        detector.f();
        // Two windows of 31 still magnitudes.
        flat(62);
        // c() is expected to be 0 after the still windows and 1 after four steps (64 ticks, 1920
        // ms).
        assertEquals(0, detector.c());
        for (int i = 0; i < 4; ++i) {
            step();
        }
        assertEquals(1, detector.c());
        detector.b();
    }

    @Test
    public void noStepWithin440msOfTheLast() {
        orientationEvent(40F);
        flat(20);
        // The jolt comes after 20 flat ticks (600 ms). With two more flat ticks it must count as
        // the first step.
        tick(G + 4F);
        flat(2);
        assertEquals(1, detector.d());

        // A second jolt 90 ms later drops just as far, but too soon after the step.
        tick(G + 4F);
        // Three ticks separate the two jolts, which is 90 ms. The count stays 1 through eight more
        // flat ticks.
        flat(8);
        assertEquals(1, detector.d());

        // step() begins 12 ticks (360 ms) after the first jolt and must count.
        step();
        assertEquals(2, detector.d());
        // Both counted steps are reported, because the orientation event came before either of
        // them.
        assertEquals(2, reported.size());
        detector.b();
    }
}
