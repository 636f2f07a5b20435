/*
 * Declares the presenter and view for loading the body examination indicators and one student's
 * survey. loadSurveyQuotas pairs with showQuotas and showQuotasFailed, which
 * PhysicalExaminationDataActivity uses to build its tabs. The loadPersonSurvey methods fetch a
 * survey by student card id and exam id.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonBodyExaminationQuotasEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonSurveyEntity;

import java.util.List;

public interface PersonSurveyContract {

    interface Presenter extends BasePresenter<View2> {
        void loadSurveyQuotas();

        void loadPersonSurvey(String studentCardId, String studentExamId);

        /**
         * Takes the same ids as loadPersonSurvey, plus dutyGroupId and projectOptions.
         */
        void loadPersonSurveyByTime(String studentCardId, String studentExamId, String dutyGroupId, String projectOptions);
    }

    interface View2 extends LoadingView {
        void showQuotas(List<CommonBodyExaminationQuotasEntity> list);

        void showQuotasFailed();

        void showPersonSurveyFailed();

        /**
         * showPersonSurveySaved receives the same entity type as showPersonSurvey.
         */
        void showPersonSurveySaved(TeacherBodyExaminationPersonSurveyEntity teacherBodyExaminationPersonSurveyEntity);

        void showEmpty();

        void showPersonSurvey(TeacherBodyExaminationPersonSurveyEntity teacherBodyExaminationPersonSurveyEntity);
    }
}
