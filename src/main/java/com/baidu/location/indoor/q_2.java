package com.baidu.location.indoor;

import java.util.TimerTask;

/** The 30 ms tick of o: each run samples the sensors and looks for a step. */
class q_2 extends TimerTask {

    private final o a;

    q_2(o detector) {
        this.a = detector;
    }

    @Override
    public void run() {
        this.a.l();
    }
}
