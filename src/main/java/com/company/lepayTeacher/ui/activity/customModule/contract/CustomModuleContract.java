/*
 * Defines the screen contract for custom module submission: the view shows loading, then either
 * the server's result message or a failure notice.
 */
package com.company.lepayTeacher.ui.activity.customModule.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface CustomModuleContract {
    interface CustomModuleView extends LoadingView {

        void showSubmitResult(String message);

        void onSubmitFailed();
    }

    interface CustomModuleBaseView extends BasePresenter<CustomModuleView> {
        
    }
}
