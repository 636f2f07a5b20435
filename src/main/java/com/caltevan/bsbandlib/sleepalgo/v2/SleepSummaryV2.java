/*
 * Adds protected setters for the fields of SleepRecordBase so that SleepAlgoManagerV2, in the same
 * package, can fill a summary while it walks the engine's state changes. Outside this package and
 * its subclasses, only the read-only getters can be seen.
 */
package com.caltevan.bsbandlib.sleepalgo.v2;

import com.caltevan.bsbandlib.sleepalgo.BSSleepAlgoOriData;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;

import java.util.List;

/**
 * 算法数据总览
 */
public class SleepSummaryV2 extends SleepRecordBase {

    private final String className = getClass().getSimpleName();

    protected void setSleepStart(long sleepStart) {
        this.sleepStart = sleepStart;
    }

    protected void setWakeTime(long wakeTime) {
        this.wakeTime = wakeTime;
    }

    protected void setLightSleepTime(long lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    protected void setDeepSleepTime(long deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    protected void setNightMoveTime(long nightMoveTime) {
        this.nightMoveTime = nightMoveTime;
    }

    protected void setRecords(List<BSSleepAlgoOriData> records) {
        this.records = records;
    }
}
