/*
 * Shopping-cart event that carries an action code plus either a single product item or a whole
 * list of items. The constants ADD_ONE through MODIFY (0 to 4) name the action codes.
 */
package com.company.lepayTeacher.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Description: 购物车事件
 */

public class EventBusWbCart {

    private int type;

    private WbProductItem item;
    private List<WbProductItem> carts;

    /**
     * The stored field is called type but is exposed as state; both refer to the same action code.
     */
    public void setState(int state) {
        this.type = state;
    }

    public int getState() {
        return type;
    }

    public WbProductItem getItem() {
        return item;
    }

    public void setItem(WbProductItem item) {
        this.item = item;
    }

    public List<WbProductItem> getCarts() {
        return carts;
    }

    public void setCarts(List<WbProductItem> carts) {
        this.carts = carts;
    }

    /**
     * Sets only item and leaves carts null, which suits single-item codes such as ADD_ONE,
     * DELETE_ONE or MODIFY.
     */
    public EventBusWbCart(int state, WbProductItem item) {
        this.type = state;
        this.item = item;

    }

    /**
     * Sets only carts and leaves item null, which suits list codes such as ADD_LIST.
     */
    public EventBusWbCart(int state, List<WbProductItem> carts) {
        this.type = state;
        this.carts = carts;

    }

    /**
     * Has no members and only SOURCE retention, so it is discarded at compile time and does not
     * restrict which ints can be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

    }


    /**
     * 添加单条记录
     */
    public final static int ADD_ONE = 0;
    /**
     * 添加多条记录
     */
    public final static int ADD_LIST = 1;
    /**
     * 删除单个记录
     */
    public final static int DELETE_ONE = 2;
    /**
     * 清空购物车
     */
    public final static int DELETE_ALL = 3;
    /**
     * 修改数量
     */
    public final static int MODIFY = 4;



}
