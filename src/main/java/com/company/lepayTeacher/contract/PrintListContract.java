/*
 * Declares loading one page of a print list type; results go to an untyped callback passed with
 * each call instead of to the view.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Presenter side of the approver's print list.
 */
public interface PrintListContract extends BasePresenter<PrintApproveContract> {
    void loadPrints(int page, ErrorCallback callback, Activity context, int type);
}
