/*
 * Declares the door-open result callbacks that a loading-capable view must handle, and a presenter
 * type bound to that view.
 */
package com.company.lepayTeacher.ui.activity.remoteDoor.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface RemoteDoorContract {
    interface View2 extends LoadingView{
        void onOpenDoorSuccess();
        void onOpenDoorError();
    }

    interface Presenter extends BasePresenter<View2> {

    }
}
