/*
 * Pairs the honour home screen's view callbacks with a presenter interface that adds nothing to
 * BasePresenter. showHomeList takes no data because StudentHonourHomePresenterImpl hands list
 * results to a caller-supplied callback. Delete and operate successes carry the honour id, and
 * operate success also carries the operation string.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentHonourHomeAuthModel;

public interface StudentHonourHomeContract {
    interface HomePresenter extends BasePresenter<HomeView> {
    }

    interface HomeView extends LoadingView {
        //加载列表成功
        void showHomeList();

        //加载列表失败
        void onHomeListFailed();

        //加载权限
        void showAuth(studentHonourHomeAuthModel authModel);

        //加载权限失败
        void onAuthFailed();

        //删除荣誉
        void onDeleteSuccess(int honourId);

        //删除失败
        void onDeleteFailed();

        //操作荣誉
        void onOperateSuccess(int honourId,
                              String opState);

        //操作失败
        void onOperateFailed();

    }

}
