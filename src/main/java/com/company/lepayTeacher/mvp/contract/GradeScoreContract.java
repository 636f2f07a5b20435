/*
 * Declares the grade-score screen. The presenter loads one score sheet into the caller's
 * ErrorCallback and submits the edited ScoreBean list. The view receives only the submit outcome
 * as an int, beyond what LoadingView already declares.
 */
package com.company.lepayTeacher.mvp.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.GradeScoreDetailEntity;

import java.util.List;

public interface GradeScoreContract {
    interface GradeScoreView extends LoadingView {
        /**
         * result is 1 when the scores were saved and -1 when the submission failed.
         */
        void showSubmitResult(int result);
    }

    interface GradeScorePresenterContract extends BasePresenter<GradeScoreView> {
        void loadScoreDetail(ErrorCallback onRequestCallback, Activity activity, int Gshid, String key, int type, int userid);

        void submitScores(Activity activity, int gcid, String gcourseno, List<GradeScoreDetailEntity.ScoreBean> scoreBeans, int type, int ftpustId);
    }
}
