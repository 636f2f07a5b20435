/*
 * Declares the two sides of the homework edit screen: the presenter fetches the edit info for a
 * person and commits a homework with classes, subject, text and media, and the view receives that
 * info or a commit-success signal.
 */
package com.company.lepayTeacher.ui.activity.homework.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.EditHomeworkRep;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface EditHomeworkContract {
    interface View2 extends LoadingView {
        void showHomework(EditHomeworkRep rep);

        void onCommitSuccess();
    }

    interface Presenter extends BasePresenter<View2> {
        void getHomeworkEditInfo(String personId);

        void commitHomework(List<String> classIds, String subjectId, String description, List<LocalMedia> medias, String personId, String homeworkId);
    }
}
