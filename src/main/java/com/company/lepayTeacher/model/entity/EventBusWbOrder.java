/*
 * Order event that carries an action code, an order item and an optional system time. The codes
 * are CANCEL 0, PAYMENT 1 and DELETE 2.
 */
package com.company.lepayTeacher.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:  订单事件
 */

public class EventBusWbOrder {
    private int type;
    private WbOrderItem item;
    /**
     * Stays 0 when the two-argument constructor is used, so receivers cannot tell a missing time
     * from an actual time of 0.
     */
    private long systemTime = 0;
    /**
     * The only constructor that sets systemTime.
     */
    public EventBusWbOrder(int state, long systemTime, WbOrderItem item) {
        this.type = state;
        this.systemTime = systemTime;
        this.item = item;
    }

    public EventBusWbOrder(int state, WbOrderItem item) {
        this.type = state;
        this.item = item;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * The stored field is named type; state is its public name.
     */
    public void setState(int state) {
        this.type = state;
    }

    public int getState() {
        return type;
    }

    public WbOrderItem getItem() {
        return item;
    }
    public void setItem(WbOrderItem item) {
        this.item = item;
    }
    /**
     * Empty, with SOURCE retention; it is discarded by the compiler and constrains nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
    /**
     * 订单支付
     */
    public final static int PAYMENT = 1;
    /**
     * 订单取消
     */
    public final static int CANCEL = 0;
    /**
     * 订单删除
     */
    public final static int DELETE = 2;
}
