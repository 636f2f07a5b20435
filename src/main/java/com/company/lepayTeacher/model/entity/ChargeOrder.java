/*
 * Plain holder for an order info string, a second string, a count and an int flag, with setters
 * and getters and no validation.
 */
package com.company.lepayTeacher.model.entity;

public class ChargeOrder {

    private String orderInfo;

    private String sno;

    private int count;

    /**
     * Kept as an int rather than a boolean, so any integer the source supplies is stored
     * unchanged.
     */
    private int isCheck;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
