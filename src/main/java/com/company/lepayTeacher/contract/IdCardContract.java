/*
 * Declares one call that binds the given ID card number.
 */
package com.company.lepayTeacher.contract;

public interface IdCardContract {
    void bindIdCard(String idCard);
}
