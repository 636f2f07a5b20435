/*
 * One heart-rate sample tied to a long time value; time and rate are fixed at construction, while
 * section can be set later and starts at zero.
 */
package com.company.lepayTeacher.model.entity;

public class BluetoothHeartRateData {
    private long time;
    private int heartRate;
    private int section;

    public BluetoothHeartRateData(long time, int heartRate) {
        this.time = time;
        this.heartRate = heartRate;
    }

    public long getTime() {
        return time;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
