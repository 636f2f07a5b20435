/*
 * Declares a single start call that takes no arguments and returns nothing.
 */
package com.company.lepayTeacher.contract;

public interface ChargeContract {
    void start();
}
