/*
 * Holds one float amount together with two AchieveDetailSegment values, exposed through plain
 * getters and setters with no validation or derived logic.
 */
package com.company.lepayTeacher.model.entity.achieve;

public class AchieveDetail {
    /**
     * A float keeps only about seven significant digits, so larger values stored here are rounded.
     */
    private float realMoney;
    private AchieveDetailSegment subtotalPayable;
    private AchieveDetailSegment subtotalDeducted;

    public float getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(float realMoney) {
        this.realMoney = realMoney;
    }

    public AchieveDetailSegment getSubtotalPayable() {
        return subtotalPayable;
    }

    public void setSubtotalPayable(AchieveDetailSegment subtotalPayable) {
        this.subtotalPayable = subtotalPayable;
    }

    public AchieveDetailSegment getSubtotalDeducted() {
        return subtotalDeducted;
    }

    public void setSubtotalDeducted(AchieveDetailSegment subtotalDeducted) {
        this.subtotalDeducted = subtotalDeducted;
    }
}
