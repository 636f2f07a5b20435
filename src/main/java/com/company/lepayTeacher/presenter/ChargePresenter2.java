/*
 * Holds an activity and a view for a charge screen, but start does nothing, so this presenter
 * makes no requests and never touches the view.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.contract.ChargeContract;
import com.company.lepayTeacher.ui.contract.ViewContract;

public class ChargePresenter2 implements ChargeContract {
    private final Activity activity;
    private final ViewContract view;

    public ChargePresenter2(Activity activity, ViewContract view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
    }
}
