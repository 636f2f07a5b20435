/*
 * Declares one call that queries a card by its card code.
 */
package com.company.lepayTeacher.contract;

public interface CardContract {
    void queryCard(String cardCode);
}
