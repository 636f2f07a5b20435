/*
 * Holds one sort choice's name with its current and previous flag, and callers change both flags
 * through the setters.
 */
package com.company.lepayTeacher.model.entity.process;

/**
 * One sort choice of the cumulative list. flag is -1 when the choice is not selected, 0 or 1 for
 * the direction when it is; preFlag keeps the direction it had when it was last left.
 */
public class CumulativeSortBean {
    private String name;
    private int flag;
    private int preFlag;

    public CumulativeSortBean(String name, int flag, int preFlag) {
        this.name = name;
        this.flag = flag;
        this.preFlag = preFlag;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Setting flag leaves preFlag alone, so callers must save the old direction with setPreFlag
     * themselves.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPreFlag() {
        return preFlag;
    }

    public void setPreFlag(int preFlag) {
        this.preFlag = preFlag;
    }
}
