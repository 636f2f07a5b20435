package com.company.lepayTeacher.ui.activity.functionV2.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.function.FuncV2Auth;

/**
 * Contract for delivering the current user's function permissions.
 */
public interface AuthContract {


    interface Presenter extends LoadingView {

        void showAuth(FuncV2Auth auth);

    }

    interface View2 extends BasePresenter {

    }
}
