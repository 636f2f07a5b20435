package com.caltevan.bsbandlib.sleepalgo.legacy;

import com.caltevan.bsbandlib.sleepalgo.BSSleepAlgoOriData;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;

import java.util.List;

/**
 * Summary type for the V1 path. The protected setters let only classes in this package fill it in.
 */
public class LegacySleepSummary extends SleepRecordBase {

    private final String className = getClass().getSimpleName();

    protected void setSleepStart(long j) {
        this.sleepStart = j;
    }

    protected void setWakeTime(long j) {
        this.wakeTime = j;
    }

    protected void setLightSleepTime(long j) {
        this.lightSleepTime = j;
    }

    protected void setDeepSleepTime(long j) {
        this.deepSleepTime = j;
    }

    protected void setNightMoveTime(long j) {
        this.nightMoveTime = j;
    }

    protected void setRecords(List<BSSleepAlgoOriData> records) {
        this.records = records;
    }
}
