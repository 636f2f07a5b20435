/*
 * Presenter is the callback side: FunctionWillStartApplyActivity implements it to receive a day's
 * usage in showUsed. View2 makes the request, and that activity passes the room id as type and a
 * formatted date as name.
 */
package com.company.lepayTeacher.ui.activity.functionV2.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.function.FunctionV2UsedModel;

public interface UsedListContract {

    interface Presenter extends LoadingView {

        void showUsed(FunctionV2UsedModel model);
    }

    interface View2 extends BasePresenter<Presenter> {
        void loadUsedFunction(Activity act, long type, String name);
    }
}
