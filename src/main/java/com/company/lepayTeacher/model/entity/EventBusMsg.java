/*
 * General-purpose event carrying a message string plus, depending on the constructor used, a
 * change flag, a count or an arbitrary object payload. Fields that a constructor does not set keep
 * their defaults: isChange false, count 0 and mobject null.
 */
package com.company.lepayTeacher.model.entity;

public class EventBusMsg {
    private String msg;
    private boolean isChange = false;
    private int count;
    private Object mobject;

    public EventBusMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Receivers must cast the payload to the expected type, because it is stored as Object.
     */
    public EventBusMsg(String msg, Object object) {
        this.msg = msg;
        this.mobject = object;
    }

    public Object getMobject() {
        return mobject;
    }

    public void setMobject(Object mobject) {
        this.mobject = mobject;
    }

    public EventBusMsg(String msg, boolean isChange) {
        this.msg = msg;
        this.isChange = isChange;
    }

    /**
     * The only constructor that sets count; every other path leaves it 0.
     */
    public EventBusMsg(String msg, boolean isChange, int count) {
        this.msg = msg;
        this.isChange = isChange;
        this.count = count;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
