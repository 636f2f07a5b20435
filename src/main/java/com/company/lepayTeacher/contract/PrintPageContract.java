/*
 * Declares loading one page of the manager's print list; unlike the other print lists, it takes no
 * type argument.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Presenter side of the print manager's list.
 */
public interface PrintPageContract extends BasePresenter<PrintManagerContract> {
    void loadPrintsPage(int page, ErrorCallback callback, Activity context);
}
