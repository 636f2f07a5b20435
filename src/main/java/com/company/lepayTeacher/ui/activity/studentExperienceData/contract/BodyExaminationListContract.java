/*
 * Declares the presenter and view sides of a paged, filterable list of body examination records,
 * plus a grade/class tree used for filtering. Each Presenter load method takes the
 * SwipeRefreshLayout to update, the paging values beginNum and pageNum, and the selected
 * grade/class ids. The variants add a student name, a grade number, or both. Results come back
 * through View2 as a first page, an appended page, a refresh, or an empty or failed state.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.BodyExaminationListEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonGradeClassTreeEntity;

import java.util.List;

public interface BodyExaminationListContract {

    /**
     * BasePresenter's type parameter ties this Presenter to View2.
     */
    interface Presenter extends BasePresenter<View2> {
        void loadList(SwipeRefreshLayout swipeRefreshLayout, int beginNum, int pageNum, List<String> gradeClassId);

        void loadListByKeyword(SwipeRefreshLayout swipeRefreshLayout, int beginNum, int pageNum, String studentName, List<String> gradeClassId);

        void loadListByGrade(SwipeRefreshLayout swipeRefreshLayout, int beginNum, int pageNum, int grade, List<String> gradeClassId);

        void loadListByKeywordAndGrade(SwipeRefreshLayout swipeRefreshLayout, int beginNum, int pageNum, String studentName, int grade, List<String> gradeClassIds);

        /**
         * loadGradeClassTree pairs with showGradeClassTree and showGradeClassEmpty.
         */
        void loadGradeClassTree();
    }

    /**
     * View2 also inherits LoadingView's members. The separate show, append, refresh and showMore
     * callbacks let a view handle a first load, a next page and a pull-to-refresh differently.
     */
    interface View2 extends LoadingView {
        void showGradeClassTree(List<CommonGradeClassTreeEntity> list);

        void showBodyExaminationListFailed();

        void showGradeClassEmpty();

        void showBodyExaminationList(List<BodyExaminationListEntity> list);

        void appendBodyExaminationListFailed();

        void appendBodyExaminationList(List<BodyExaminationListEntity> list);

        void showEmpty();

        void refreshBodyExaminationList(List<BodyExaminationListEntity> list);

        /**
         * finishRefreshing lets the view end the pull-to-refresh state whatever the result.
         */
        void finishRefreshing();

        void showMoreBodyExaminationList(List<BodyExaminationListEntity> list);
    }
}
