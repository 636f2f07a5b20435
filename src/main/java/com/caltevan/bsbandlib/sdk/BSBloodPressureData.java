/*
 * Holds one blood-pressure reading, a millisecond time with systolic and diastolic values, set by
 * same-package code through chained setters and printed by toString.
 */
package com.caltevan.bsbandlib.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * With no explicit constructor the class gets an implicit public one, but its setters are
 * package-private, so outside code can only create zero-valued instances.
 */
public class BSBloodPressureData {

    private long time = 0;
    private int systolicPressure = 0;
    private int diastolicPressure = 0;

    /**
     * Each setter returns this so calls chain, e.g. new
     * BSBloodPressureData().setTime(t).setSystolicPressure(120).
     */
    BSBloodPressureData setTime(long time) {
        this.time = time;
        return this;
    }

    BSBloodPressureData setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
        return this;
    }

    BSBloodPressureData setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
        return this;
    }

    @Override
    public String toString() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer buffer = new StringBuffer("["+this.getClass().getSimpleName()+"]:");
        buffer.append("\t[time]:"+dateFormat.format(new Date(time)));
        buffer.append("\t[systolicPressure]:"+systolicPressure);
        buffer.append("\t[diastolicPressure]:"+diastolicPressure);

        return buffer.toString();
    }
}
