/*
 * Read-only entry with a long time, an int money amount, a remark and a type name; money is an
 * int, so it cannot hold a fractional amount.
 */
package com.company.lepayTeacher.model.entity;

public class ConsumptionRechargeBean {
    private long time;
    private int money;
    private String remark;
    private String typeName;

    public long getTime() {
        return time;
    }

    public int getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getTypeName() {
        return typeName;
    }
}
