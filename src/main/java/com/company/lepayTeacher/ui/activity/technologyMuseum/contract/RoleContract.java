/*
 * Pairs an empty View2, a BasePresenter typed on Presenter, with Presenter, a LoadingView that
 * loads roles and receives them as roleListModel items.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.roleListModel;

import java.util.List;

public interface RoleContract {

    interface View2 extends BasePresenter<Presenter> {

    }

    interface Presenter extends LoadingView {

        void loadRoles();

        void showRoles(List<roleListModel> model);

    }

}
