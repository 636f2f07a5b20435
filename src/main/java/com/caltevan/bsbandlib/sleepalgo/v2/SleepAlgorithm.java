/*
 * Declares the steps a sleep-stage algorithm exposes: feed motion samples, reset, cancel a night
 * or mark non-wear, and read back state changes.
 */
package com.caltevan.bsbandlib.sleepalgo.v2;

import java.util.List;

public abstract class SleepAlgorithm {
    abstract void processSample(MotionSample mSampleData);
    protected abstract void reset();
    abstract void onNightStart(int nightCount);
    abstract void markNoWear(int dayCount);
    abstract void checkNoWear(int tmpIndex, MotionSample mSampleData, float moveScale);
    abstract List<SleepStateChange> getAlgoResult();
    abstract void markLastWakeup();
}
