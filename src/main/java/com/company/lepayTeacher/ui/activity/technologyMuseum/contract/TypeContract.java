/*
 * View2 pages drafts for a school year and updates an item's status by id. Presenter, a
 * LoadingView, loads types and shows them for one subject or stage.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import android.app.Activity;
import com.company.lepayTeacher.model.api.ErrorCallback;

public interface TypeContract {

    interface View2 extends BasePresenter<Presenter> {
        /**
         * pageIndex and pageSize pick one slice of drafts, and load failures go to the callback.
         */
        void loadDrafts(ErrorCallback callback, Activity activity, String schoolYearId, int pageIndex, int pageSize);
        void updateStatus(Activity activity, String id, int status, int subject);

    }

    interface Presenter extends LoadingView {

        void showTypes(int subjectOrStage);

        void loadTypes();
    }

}
