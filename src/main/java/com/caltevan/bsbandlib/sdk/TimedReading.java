/*
 * Pairs an integer reading with a timestamp. The setters return this so calls can be chained, and
 * toString formats the timestamp as milliseconds since the epoch.
 */
package com.caltevan.bsbandlib.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 定时获取的数据基类
 */

public class TimedReading {
    protected long timestamp;
    private int value;

    public int getValue() {
        return value;
    }

    public TimedReading setValue(int value) {
        this.value = value;
        return this;
    }

    public TimedReading setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp)) + "]: " + value);
        return buffer.toString();
    }

    public static TimedReading copy(TimedReading auto) {
        if (auto == null) {
            return null;
        }
        // Always creates a plain TimedReading, so a subclass argument comes back as the base type
        // carrying only timestamp and value.
        TimedReading temp = new TimedReading();
        temp.setTimestamp(auto.getTimestamp());
        temp.setValue(auto.getValue());
        return temp;
    }
}
