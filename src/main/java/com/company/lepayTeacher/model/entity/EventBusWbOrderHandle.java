/*
 * Order-handling event that pairs an action code with one order item. It uses the same code values
 * as the order event: CANCEL 0, PAYMENT 1 and DELETE 2.
 */
package com.company.lepayTeacher.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 订单处理事件
 */

public class EventBusWbOrderHandle {

    private int type;

    private WbOrderItem item;
    /**
     * Writes the type field; getState reads it back.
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
     * The single constructor requires both the code and the item, so item is null only if null is
     * passed.
     */
    public EventBusWbOrderHandle(int state, WbOrderItem item) {
        this.type = state;
        this.item = item;
    }


    /**
     * Empty and SOURCE-retained, so it is dropped at compile time and has no effect at runtime.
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
