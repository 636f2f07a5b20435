/*
 * Its three values are fixed by the constructor and have no setters, so an instance never changes.
 */
package com.company.lepayTeacher.model.entity;

/**
 * Real-time totals read from the wristband: steps, calories and distance in metres.
 */
public class SportsActualData {
    private int step;
    private int calorie;
    private int distance;

    /**
     * Takes step, calorie and distance in that order. Because all three are int, swapping
     * arguments still compiles.
     */
    public SportsActualData(int step, int calorie, int distance) {
        this.step = step;
        this.calorie = calorie;
        this.distance = distance;
    }

    public int getStep() {
        return step;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }
}
