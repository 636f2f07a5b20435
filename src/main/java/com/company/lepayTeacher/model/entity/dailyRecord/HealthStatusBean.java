/*
 * Holds four int flags for a daily health record: general health, medication, stomach and injury.
 * Every flag starts at 0, the normal or none value, so a freshly built instance reads as all
 * normal until a setter changes it.
 */
package com.company.lepayTeacher.model.entity.dailyRecord;

public class HealthStatusBean {
    private int health = 0;     //健康状况。0选择正常，1选择异常
    private int medicine = 0;   //用药情况。0未服药，1已服药
    private int stomach = 0;    //肠胃情况。0正常或不适，1异常
    private int trauma = 0;     //外伤情况。0 无，1有

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public int getMedicine() {
        return medicine;
    }

    public void setMedicine(int medicine) {
        this.medicine = medicine;
    }

    public int getStomach() {
        return stomach;
    }

    public void setStomach(int stomach) {
        this.stomach = stomach;
    }

    public int getTrauma() {
        return trauma;
    }

    public void setTrauma(int trauma) {
        this.trauma = trauma;
    }
}
