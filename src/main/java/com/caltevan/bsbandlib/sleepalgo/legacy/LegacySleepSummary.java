/*
 * Adds protected setters for the fields of SleepRecordBase so that SleepAlgoManagerV1, in the same
 * package, can fill a summary while it walks the state records. Code outside this package and its
 * subclasses sees only the read-only getters.
 */
package com.caltevan.bsbandlib.sleepalgo.legacy;

import com.caltevan.bsbandlib.sleepalgo.BSSleepAlgoOriData;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;

import java.util.List;

public class LegacySleepSummary extends SleepRecordBase {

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
