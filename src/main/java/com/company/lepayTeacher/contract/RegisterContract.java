/*
 * Declares two registration variants: one that also receives the form's input row layouts, and
 * CodeRegister, which takes only the form values.
 */
package com.company.lepayTeacher.contract;

import android.widget.LinearLayout;

/**
 * Registration: the form with its input rows, and the code request.
 */
public interface RegisterContract {
    /**
     * The four LinearLayouts are the input rows that match the four values, passed so the
     * implementation can work with those rows directly.
     */
    void register(String phone, String code, String password, String passwordAgain, LinearLayout inputPhone, LinearLayout inputCode, LinearLayout inputPassword, LinearLayout inputPasswordAgain);

    void sendVerifyCode(String phone);

    /**
     * The variant that takes the form values only and requests the code by SMS.
     */
    interface CodeRegister {
        void register(String phone, String smsCode, String pwd, String confPwd);

        void sendSmsCode(String phone);
    }
}
