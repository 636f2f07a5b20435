/*
 * DeleteView, a BasePresenter over DeletePresenter, declares submit with content, grade, journal
 * name, class ids and class entities. DeletePresenter, a LoadingView, declares refreshList and
 * deleteNotice.
 */
package com.company.lepayTeacher.ui.activity.classNotice.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;

import java.util.List;

public interface DeleteContract {
    interface DeleteView extends BasePresenter<DeletePresenter> {
        void submit(Activity activity, String content, int grade, String journalName, List<String> classIds, List<ClassStudentEntity> classStudentEntities);
    }

    interface DeletePresenter extends LoadingView {
        void refreshList();

        void deleteNotice();
    }
}
