/*
 * Holds one activity record with public getters and package-private chained setters, so code
 * outside the sdk package can read but not build or change it.
 */
package com.caltevan.bsbandlib.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BSSportsData {

    public enum BSSportsType{
        SPORTS_TYPE_OTHER,      // 其他
        SPORTS_TYPE_WALK,       // 步行
        SPORTS_TYPE_RUN;        // 跑步
    }

    private long time = 0;
    private int duration = 0;
    /**
     * Null until setType is called; toString calls type.name(), so it must be set before printing.
     */
    private BSSportsType type = null;
    private int quantity = 0;
    private float kCalorie = 0; // 耗热量（千卡）
    private int distance = 0;   // 距离（米）

    /**
     * Package-private, so instances come only from sdk-package code.
     */
    BSSportsData() {}

    /**
     * Returns the time field, which toString treats as milliseconds via new Date(time).
     */
    public long getStartTime() {
        return time;
    }

    BSSportsData setTime(long time) {
        this.time = time;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    BSSportsData setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public BSSportsType getSportsType() {
        return type;
    }

    BSSportsData setType(BSSportsType type) {
        this.type = type;
        return this;
    }

    /**
     * Returns the count stored by setQuantity.
     */
    public int getStep() {
        return quantity;
    }

    BSSportsData setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public float getCalorie() {
        return kCalorie;
    }

    BSSportsData setKCalorie(float kCalorie) {
        this.kCalorie = kCalorie;
        return this;
    }

    public int getDistance() {
        return distance;
    }

    BSSportsData setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    @Override
    public String toString() {

        // A new formatter per call, using the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer buffer = new StringBuffer("["+this.getClass().getSimpleName()+"]:");
        buffer.append("\t[time]:"+dateFormat.format(new Date(time)));
        buffer.append("\t[duration]:"+this.duration);
        buffer.append("\t[type]:"+type.name());
        buffer.append("\t[quantity]:"+this.quantity);
        buffer.append("\t[kCalorie]:"+this.kCalorie);
        buffer.append("\t[distance_m]:"+this.distance);

        return buffer.toString();
    }
}
