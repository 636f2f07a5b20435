/*
 * Pairs callbacks and requests for an application's detail. Presenter, a LoadingView, receives
 * loaded details, errors and end-of-use success. View2, a BasePresenter of Presenter, issues load,
 * cancel, confirm and review requests by application id.
 */
package com.company.lepayTeacher.ui.activity.functionV2.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;

public interface ApplyDetailContract {

    interface Presenter extends LoadingView {
        void loadDetail();

        void showDetail(FunctionV2ApplyDetailModel detail);

        void showError();

        void onEndUseSuccess();
    }

    interface View2 extends BasePresenter<Presenter> {
        void loadApplyDetail(Activity act, long id, int type);

        void cancelApply(Activity act, long id);

        void confirmApply(Activity act, long id);

        void submitReview(Activity act, long id, int type, String text);
    }
}
