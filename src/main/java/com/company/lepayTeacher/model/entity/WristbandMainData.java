/*
 * Immutable pair of a generic payload and an int code, both fixed at construction; since T is
 * erased at run time, a receiver has to check getType to know what getT holds.
 */
package com.company.lepayTeacher.model.entity;

/**
 * Event posted between the wristband pages: a type code (1 sports and sleep synced, 3 heart rate
 * synced) and its payload.
 */
public class WristbandMainData<T> {
    private T t;
    private int type;

    public WristbandMainData(T t, int type) {
        this.t = t;
        this.type = type;
    }

    public T getT() {
        return t;
    }

    public int getType() {
        return type;
    }
}
