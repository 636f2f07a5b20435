/*
 * Read-only summary of a sleep record: five long time or duration values plus a list of per-time
 * BluetoothSleepData states. Nothing in this class assigns the fields, so each long is 0 and the
 * list is null until filled from outside.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class BluetoothLastSleepData {
    private long deepSleepTime;
    private long lightSleepTime;
    private long wakeupTime;
    private long getupSleepTime;
    private long gotoSleepTime;
    /**
     * May be null, so code iterating getList must check for that first.
     */
    private List<BluetoothSleepData> list;

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public long getWakeupTime() {
        return wakeupTime;
    }

    public long getGetupSleepTime() {
        return getupSleepTime;
    }

    public long getGotoSleepTime() {
        return gotoSleepTime;
    }

    public List<BluetoothSleepData> getList() {
        return list;
    }
}
