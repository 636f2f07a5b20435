/*
 * Extends BasePresenter2 for MovementSearchView and implements MovementSearchPresenter. It adds
 * only a constructor that keeps the Activity and overrides no methods.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.mvp.contract.MovementSearchPresenter;
import com.company.lepayTeacher.contract.MovementSearchView;

public class BasePresenterImpl extends BasePresenter2<MovementSearchView> implements MovementSearchPresenter {
    private Activity activity;
    public BasePresenterImpl(Activity activity) {
        this.activity=activity;
    }


}
