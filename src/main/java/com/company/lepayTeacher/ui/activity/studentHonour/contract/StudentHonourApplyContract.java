/*
 * Declares the callbacks the honour application screen implements: loading control from
 * LoadingView, page detail or load failure, and submit success or failure. ApplyPresenter adds no
 * methods to BasePresenter.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentHonourApplyPageDataModel;

public interface StudentHonourApplyContract {
    interface ApplyView extends LoadingView {
        //加载失败
        void onLoadFailed();

        //获取页面信息成功
        void showApplyDetail(studentHonourApplyPageDataModel detail);

        //提交失败
        void onSubmitFailed();

        //提交成功
        void onSubmitSuccess();
    }

    interface ApplyPresenter extends BasePresenter<ApplyView> {
    }
}
