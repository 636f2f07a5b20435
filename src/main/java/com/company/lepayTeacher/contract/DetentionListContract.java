/*
 * Declares a detention list view that shows classes and students and switches loading and empty
 * states through show and hide pairs. Its presenter is typed on the plain LoadingView and declares
 * no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.DetentionClassInfo;
import com.company.lepayTeacher.model.entity.DetentionStudentInfo;

import java.util.List;

public interface DetentionListContract {
    interface DetentionListView extends LoadingView {
        void showDetentionLoading();
        void showDetentionClasses(List<DetentionClassInfo> classes);
        void hideDetentionLoading();
        void showDetentionStudents(List<DetentionStudentInfo> students);
        void showDetentionEmpty();
        void hideDetentionEmpty();
    }

    interface DetentionListPresenter extends BasePresenter<LoadingView> {
    }
}
