/*
 * Declares the login call; the two LinearLayout rows are passed in so the implementation can act
 * on them directly.
 */
package com.company.lepayTeacher.mvp.contract;

import android.widget.LinearLayout;

/**
 * Logs in with phone number and password; the two rows are shaken when their input is refused.
 */
public interface LoginPresenter {
    void login(String loginNumber, String password, boolean skipCheckCard,
               LinearLayout loginNumberLayout, LinearLayout passwordLayout);
}
