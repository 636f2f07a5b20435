/*
 * View2 loads a school's home list, reporting failures through ErrorCallback, and submits for that
 * school. Presenter, a LoadingView, receives the result as a plain Object and offers a retry.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import android.app.Activity;
import com.company.lepayTeacher.model.api.ErrorCallback;

public interface ResultContract {

    interface View2 extends BasePresenter<Presenter> {
        void loadHomeList(ErrorCallback callback, Activity activity, String schoolId);
        void submit(Activity activity, String schoolId);

    }

    interface Presenter extends LoadingView {

        void showResult(Object object);

        void onResultRetry();

    }

}
