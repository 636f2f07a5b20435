/*
 * Declares the honour management view's callbacks for list, delete and operate outcomes. As on the
 * home screen, showList takes no data, because the presenter passes list results to a
 * caller-supplied callback.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface StudentHonourManageContract {
    interface ManageView extends LoadingView {
        //加载列表成功
        void showList();

        //加载列表失败
        void onListFailed();

        //删除荣誉
        void onDeleteSuccess(int honourId);

        //删除失败
        void onDeleteFailed();

        //操作荣誉
        void onOperateSuccess(int honourId, String opState);

        //操作失败
        void onOperateFailed();
    }

    interface ManagePresenter extends BasePresenter<ManageView> {
    }
}
