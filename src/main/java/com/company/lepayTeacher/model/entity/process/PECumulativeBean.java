/*
 * Holds one person's cumulative score record: total, increase and reduce scores as floats, an int
 * level, a name and a portrait. Only level has a setter, so it alone can be changed after the
 * values are read.
 */
package com.company.lepayTeacher.model.entity.process;

public class PECumulativeBean {
    private float totalScore;
    private int level;
    private String name;
    private float increaseScore;
    private float reduceScore;
    private String portrait;

    public float getTotalScore() {
        return totalScore;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public float getIncreaseScore() {
        return increaseScore;
    }

    public float getReduceScore() {
        return reduceScore;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
