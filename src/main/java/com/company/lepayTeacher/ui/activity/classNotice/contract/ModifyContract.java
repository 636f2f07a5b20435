package com.company.lepayTeacher.ui.activity.classNotice.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;

public interface ModifyContract {
    interface ModifyView extends BasePresenter {

    }

    /**
     * Presenter side of the edit contract: load the notice, show it, then send or submit the
     * edited content.
     */
    interface ModifyPresenter extends LoadingView {
        void loadNotice();

        void showNotice(ClassNoticeDetailEntity detailEntity);

        void sendNotice();

        /**
         * Takes the edited notice body as plain text.
         */
        void submitNotice(String content);
    }
}
