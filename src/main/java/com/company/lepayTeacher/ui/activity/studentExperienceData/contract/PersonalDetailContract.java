/*
 * Declares the presenter and view for a student's personal examination detail. The presenter loads
 * the indicator list, loads the detail for a student card id and exam id, and submits edited
 * values. The view receives each result or its own failure callback.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonBodyExaminationQuotasEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonalDetailBean;

import java.util.List;

public interface PersonalDetailContract {

    interface Presenter extends BasePresenter<View2> {
        void loadQuotas();

        void loadPersonalDetail(String studentCardId, String studentExamId);

        /**
         * submitQuotas sends the whole edited Quotas list along with status, remark and duty
         * option, keyed by card, exam and subject ids.
         */
        void submitQuotas(String careValueCardId, String studentExamId, String physicalExamSubjectId, int status, String remark, String dutyOption, List<TeacherBodyExaminationPersonalDetailBean.Quotas> quotas);
    }

    interface View2 extends LoadingView {
        void showQuotas(List<CommonBodyExaminationQuotasEntity> list);

        void showQuotasFailed();

        void showPersonalDetailFailed();

        void showEmpty();

        /**
         * The save reply reaches the view as a plain Object, so any typing is left to the
         * implementing view.
         */
        void showSaveResult(Object object);

        /**
         * The detail bean's nested Quotas type is the same one that submitQuotas sends back.
         */
        void showPersonalDetail(TeacherBodyExaminationPersonalDetailBean teacherBodyExaminationPersonalDetailBean);
    }
}
