/*
 * Holds one health record: a time, a BSHealthType and three raw byte quantities, filled by
 * same-package code through chained setters and printed as hex by toString.
 */
package com.caltevan.bsbandlib.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BSHealthData {

    public enum BSHealthType{
        HEALTH_TYPE_OTHER,          // 其他数据类型
        HEALTH_TYPE_HEART_RATE,     // 心率
        HEALTH_TYPE_BLOOD_OXYGEN,   // 血氧
        HEALTH_TYPE_BLOOD_PRESSURE; // 血压
    }

    private long time = 0;
    /**
     * Stays null until setType is called; toString calls type.name(), so the type must be set
     * before printing.
     */
    private BSHealthType type = null;

    /**
     * Raw bytes kept signed as Java stores them; toString shows them unsigned in hex.
     */
    private byte quantity1 = 0;
    private byte quantity2 = 0;
    private byte quantity3 = 0;

    BSHealthData() {}

    BSHealthData setTime(long time) {
        this.time = time;
        return this;
    }

    BSHealthData setType(BSHealthType type) {
        this.type = type;
        return this;
    }

    BSHealthData setQuantity1(byte quantity1) {
        this.quantity1 = quantity1;
        return this;
    }

    BSHealthData setQuantity3(byte quantity3) {
        this.quantity3 = quantity3;
        return this;
    }

    BSHealthData setQuantity2(byte quantity2) {
        this.quantity2 = quantity2;
        return this;
    }

    // 获取时间(milliseconds since January 1, 1970, 00:00:00 GMT represented by this Date object)
    long getTime() {
        return time;
    }

    // 获取类型
    BSHealthType getType() {
        return type;
    }

    // 获取数据1
    byte getQuantity1() {
        return quantity1;
    }

    // 获取数据3
    byte getQuantity3() {
        return quantity3;
    }

    @Override
    public String toString() {

        // A new formatter per call, using the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer buffer = new StringBuffer("["+this.getClass().getSimpleName()+"]:");
        buffer.append("\t[time]:"+dateFormat.format(new Date(time)));
        buffer.append("\t[type]:"+type.name());
        // %02X on a byte prints two unsigned hex digits, e.g. 0x0A prints 0A and -56 prints C8;
        // the quantities are printed in the order 1, 3, 2.
        buffer.append("\t[quantity1]:"+String.format("%02X", quantity1));
        buffer.append("\t[quantity3]:"+String.format("%02X", quantity3));
        buffer.append("\t[quantity2]:"+String.format("%02X", quantity2));

        return buffer.toString();
    }
}
