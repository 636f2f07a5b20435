/*
 * Pairs the group statistics view with its presenter. The presenter loads week info, groups, group
 * classes, grade statistics, class statistics and class records for a school. Each load has a
 * matching show method on the view. Grade and class statistics also have their own error callbacks
 * beside the general showError and hideError.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassRecordModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassStatisticsModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGradeStatisticsModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGroupClassModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGroupModel;

import java.util.List;

public interface GroupStatisticsContract {

    interface GroupStatisticsView extends LoadingView {

        void showWeekInfo(List<classEvaluationWeekInfoModel> list);

        void showGroups(List<educationEvaluationGroupModel> list);

        void showGroupClasses(List<educationEvaluationGroupClassModel> list);

        void showGradeStatistics(educationEvaluationGradeStatisticsModel statistics);

        void showGradeStatisticsError();

        /**
         * Unlike the other show methods, this one also receives a position, so a result can be
         * matched to the entry it was requested for.
         */
        void showClassStatistics(educationEvaluationClassStatisticsModel statistics,int position);

        void showClassStatisticsError();

        void showClassRecord( educationEvaluationClassRecordModel record);

        void showEmpty();

        void showError();

        void hideError();

        void refresh();
    }


    interface GroupStatisticsPresenter extends BasePresenter<GroupStatisticsView> {

        /**
         * schoolId and termId are strings while gradeId is an int, so callers must convert ids to
         * match each parameter type.
         */
        void loadGradeStatistics(Activity activity, String schoolId, String termId, int gradeId);

        void loadGroups(Activity activity, String schoolId);

        void loadGroupClasses(Activity activity, String schoolId);

        void loadWeekInfo(Activity activity, String schoolId);

        /**
         * Takes an extra int index besides the class identifiers, year, term and course. That
         * index is the only argument here that does not describe what to load.
         */
        void loadClassStatistics(Activity activity, String schoolId, int gradeId, int classId, String year, String term, String course, int index);

        void loadClassRecord(Activity activity, String schoolId, int classId, String year, String term, String course);
    }

}
