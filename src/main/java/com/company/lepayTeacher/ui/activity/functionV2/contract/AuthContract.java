/*
 * Pairs an authorization callback with its requests. Presenter, a LoadingView, receives a
 * FuncV2Auth in showAuth. View2, a BasePresenter of Presenter, loads the auth, or loads a function
 * list while taking an ErrorCallback.
 */
package com.company.lepayTeacher.ui.activity.functionV2.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.function.FuncV2Auth;

public interface AuthContract {


    interface Presenter extends LoadingView {

        void showAuth(FuncV2Auth auth);

    }

    interface View2 extends BasePresenter<Presenter> {

        void loadFunctionList(Activity act, int type, int method, int funcId, ErrorCallback callback);

        void loadAuth(Activity act);
    }
}
