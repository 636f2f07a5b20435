/*
 * Pairs a presenter that publishes photos with a description, either to one class by id or to a
 * list of student ids, with a view that shows progress, a result or an error.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

import java.util.List;

public interface ObjectContract {
    interface Presenter extends BasePresenter<View2> {
        void publishToClass(int classId, List<String> photos, String describe);
        void publishToStudents(List<String> studentIds, List<String> photos, String describe);
    }
    interface View2 extends LoadingView {
        void showProgress();
        void hideProgress();
        void showResult(Object result);
        void showError(Object error);
    }
}
