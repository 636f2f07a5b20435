/*
 * Holds six read-only values per order with no setters; totalMoney is a float, and status is a
 * bare int whose codes are not defined here.
 */
package com.company.lepayTeacher.model.entity;

/**
 * An order's detail as the server gives it, with the names the order list uses.
 */
public class WbOrderDetail {
    private int orderId;
    private String orderNo;
    private String mark;
    private int num;
    private float totalMoney;
    private int status;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMark() {
        return mark;
    }

    public int getNum() {
        return num;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public int getStatus() {
        return status;
    }
}
