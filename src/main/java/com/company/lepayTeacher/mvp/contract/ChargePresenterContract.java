/*
 * Declares the calls the recharge screen makes, each keyed by the IC card id; only checkH5Charge
 * also needs the school.
 */
package com.company.lepayTeacher.mvp.contract;

/**
 * The recharge screen's presenter: the card balance, whether to pay through the web page, and the
 * recharge order.
 */
public interface ChargePresenterContract {
    void createOrder(String icCardId, String amount);

    void loadBalance(String icCardId);

    void checkH5Charge(String icCardId, String schoolId);
}
