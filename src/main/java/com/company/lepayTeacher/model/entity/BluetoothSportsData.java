/*
 * One sports record built in a single constructor call and exposed only through getters: start and
 * end time, step count, int type, float calorie value and int distance.
 */
package com.company.lepayTeacher.model.entity;

public class BluetoothSportsData {
    private long startTime;
    private long endTime;
    private int step;
    private int type;
    private float calorie;
    private int distance;

    /**
     * Argument order matters because several are ints: startTime, endTime, step, type, calorie,
     * distance; swapping step, type or distance still compiles.
     */
    public BluetoothSportsData(long startTime, long endTime, int step, int type, float calorie, int distance) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.step = step;
        this.type = type;
        this.calorie = calorie;
        this.distance = distance;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStep() {
        return step;
    }

    public int getType() {
        return type;
    }

    public float getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }
}
