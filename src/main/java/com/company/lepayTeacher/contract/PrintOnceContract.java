/*
 * Declares loading one page of the applicant's own print requests of a type; results go to an
 * untyped callback passed with each call.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Presenter side of the applicant's own print requests.
 */
public interface PrintOnceContract extends BasePresenter<PrintOnceView> {
    void loadPrintsOnce(int page, ErrorCallback callback, Activity context, int type);
}
