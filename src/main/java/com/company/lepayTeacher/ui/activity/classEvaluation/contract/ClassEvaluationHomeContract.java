/*
 * Pairs the evaluation home screen's view callbacks with the presenter requests that feed them:
 * week info, the home list for a chosen week, the score list for a class, and a submit step. Each
 * request has its own error callback, so the view can tell which load failed.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationScoreHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;

import java.util.List;

public interface ClassEvaluationHomeContract {

    interface View2 extends LoadingView {
        void showHomeList(List<classEvaluationHomeListModel> details);
        void showScoreLoadError();
        /**
         * The show flags arrive as an untyped Result<Object>, so the view decides how to read the
         * payload.
         */
        void submitEvaluation(Result<Object> detail);
        void showWeekInfoLoadError();
        void showScoreHomeList(List<classEvaluationScoreHomeListModel> details);
        void submitEvaluationError();
        void showLoadError();
        /**
         * Unlike the list callbacks, this one receives the whole Result wrapper, not just its
         * detail list.
         */
        void showWeekInfo(Result<List<classEvaluationWeekInfoModel>> weekInfo);

    }

    interface Presenter extends BasePresenter<View2> {
        void submitEvaluation(Activity activity, String schoolId);
        void loadWeekInfo(Activity activity, String schoolId);
        void loadHomeList(Activity activity, String schoolId, int week, int isSelf);
        void loadScoreHomeList(Activity activity, String schoolId, int classInfo);
    }
}
