/*
 * Holds five account values as strings, each set and read only through its own setter and getter,
 * with no parsing or checks. Money and count values stay as text, so callers must convert them
 * before doing arithmetic.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

/**
 * Being Serializable lets a whole instance travel through Java serialization, so renaming, adding
 * or retyping fields changes the serialized form that other code may expect.
 */
public class Balance implements Serializable {
    private String OffMoney;
    private String OnMoney;
    private String StMoney;
    private String OffAccTimes;
    private String OnAccTimes;

    public void setOffMoney(String OffMoney) {
        this.OffMoney = OffMoney;
    }

    public String getOffMoney() {
        return OffMoney;
    }

    public void setOnMoney(String OnMoney) {
        this.OnMoney = OnMoney;
    }

    public String getOnMoney() {
        return OnMoney;
    }

    public void setStMoney(String StMoney) {
        this.StMoney = StMoney;
    }

    public String getStMoney() {
        return StMoney;
    }

    public void setOffAccTimes(String OffAccTimes) {
        this.OffAccTimes = OffAccTimes;
    }

    public String getOffAccTimes() {
        return OffAccTimes;
    }

    public void setOnAccTimes(String OnAccTimes) {
        this.OnAccTimes = OnAccTimes;
    }

    public String getOnAccTimes() {
        return OnAccTimes;
    }
}
