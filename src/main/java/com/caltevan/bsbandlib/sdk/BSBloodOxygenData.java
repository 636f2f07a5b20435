/*
 * Holds one blood-oxygen reading, a millisecond time and an int value, built by same-package code
 * through chained setters and printed by toString.
 */
package com.caltevan.bsbandlib.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BSBloodOxygenData {

    private long time = 0;
    private int bloodOxygen = 0;

    BSBloodOxygenData() {}

    BSBloodOxygenData setTime(long time) {
        this.time = time;
        return this;
    }

    BSBloodOxygenData setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
        return this;
    }

    @Override
    public String toString() {

        // A new formatter per call, in the default time zone, so a time left at 0 prints as
        // 1970-01-01 00:00:00 only where the zone is UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer buffer = new StringBuffer("["+this.getClass().getSimpleName()+"]:");
        buffer.append("\t[time]:"+dateFormat.format(new Date(time)));
        buffer.append("\t[bloodOxygen]:"+bloodOxygen);

        return buffer.toString();
    }
}
