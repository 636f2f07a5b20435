/*
 * A presenter with no methods of its own is paired with a view that receives the whole list of
 * door form entities in one call.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;

import java.util.List;

public interface DoorFormContract {
    interface Presenter extends BasePresenter<View2> {
    }

    interface View2 extends LoadingView {
        void showDoorForms(List<DreamDoorFormEntity> doorForms);

    }
}
