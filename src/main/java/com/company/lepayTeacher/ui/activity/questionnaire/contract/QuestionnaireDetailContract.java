/*
 * Pairs the questionnaire detail screen with its presenter: the view receives the loaded
 * questions, a load failure, and the success or failure of submitting answers.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.questionnaireDetailModle;

import java.util.List;

public interface QuestionnaireDetailContract {
    interface DetailView extends LoadingView {
        void showDetail(List<questionnaireDetailModle> detail);

        void showLoadError();

        void onSubmitSuccess();

        void onSubmitError();
    }

    interface DetailPresenter extends BasePresenter<DetailView> {

    }
}
