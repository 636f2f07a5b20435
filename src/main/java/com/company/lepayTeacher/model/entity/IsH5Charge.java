/*
 * Wraps one boolean, h5, read through getH5; it is false until set from outside.
 */
package com.company.lepayTeacher.model.entity;

public class IsH5Charge {
    private boolean h5;

    public boolean getH5() {
        return h5;
    }
}
