/*
 * Pair of a long time and an int state, both set only by the constructor and never changed
 * afterwards.
 */
package com.company.lepayTeacher.model.entity;

public class BluetoothSleepData {
    private long time;
    private int state;

    public BluetoothSleepData(long time, int state) {
        this.time = time;
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public int getState() {
        return state;
    }
}
