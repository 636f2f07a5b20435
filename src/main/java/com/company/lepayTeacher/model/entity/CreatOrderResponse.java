/*
 * Read-only pair of an int money amount and an order number string.
 */
package com.company.lepayTeacher.model.entity;

public class CreatOrderResponse {
    private int money;
    private String orderNo;

    public int getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
