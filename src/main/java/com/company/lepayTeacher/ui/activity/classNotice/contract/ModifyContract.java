/*
 * ModifyView declares loading a notice detail, submitting a title, content and class ids for a
 * notice id, and marking the notice read. ModifyPresenter, a LoadingView, declares load, show,
 * send and submit steps, and submit takes the content text.
 */
package com.company.lepayTeacher.ui.activity.classNotice.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;

import java.util.List;

public interface ModifyContract {
    interface ModifyView extends BasePresenter<ModifyPresenter> {
        void loadDetail(Activity activity, long noticeId);

        void submit(Activity activity, long id, String title, String content, List<String> classIds);

        void markRead(Activity activity, long id);
    }

    interface ModifyPresenter extends LoadingView {
        void loadNotice();

        void showNotice(ClassNoticeDetailEntity detailEntity);

        void sendNotice();

        void submitNotice(String content);
    }
}
