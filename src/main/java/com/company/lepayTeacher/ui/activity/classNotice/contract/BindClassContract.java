/*
 * BindClassView, which extends BasePresenter<BindClassPresenter>, declares loading a page of
 * notices and loading the bound class. BindClassPresenter, a LoadingView, receives the bound class
 * through showBindClass.
 */
package com.company.lepayTeacher.ui.activity.classNotice.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeBindClassEntity;

public interface BindClassContract {
    interface BindClassView extends BasePresenter<BindClassPresenter> {
        void loadNotices(int page, ErrorCallback callback, Activity activity);

        void loadBindClass(Activity activity);
    }

    interface BindClassPresenter extends LoadingView {
        void showBindClass(ClassNoticeBindClassEntity bindClassEntity);
    }
}
