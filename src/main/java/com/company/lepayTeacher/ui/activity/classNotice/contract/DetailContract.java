/*
 * DetailView declares loading a notice detail by id and marking a notice read. DetailPresenter, a
 * LoadingView, receives the loaded ClassNoticeDetailEntity or a message string.
 */
package com.company.lepayTeacher.ui.activity.classNotice.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;

public interface DetailContract {
    interface DetailView extends BasePresenter<DetailPresenter> {
        void loadDetail(Activity activity, long noticeId);

        void markRead(Activity activity, long id);
    }

    interface DetailPresenter extends LoadingView {
        void showDetail(ClassNoticeDetailEntity detailEntity);

        void showMessage(String msg);
    }
}
