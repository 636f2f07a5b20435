package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumEditModel;

import java.util.List;

/**
 * Contract for the edit screen: cancel, save, publish, and the available types.
 */
public interface EditContract {

    interface View2 extends BasePresenter {

    }

    /**
     * Adds the edit actions and type list on top of LoadingView.
     */
    interface Presenter extends LoadingView {
        void onCancel2();

        void onSave();

        void onPublish();

        void showEdit(technologyMuseumEditModel model);

        void loadEdit();

        /**
         * Receives the full type list used while editing.
         */
        void showAllTypes(List<technologyMuseumAllTypesModel> types);

    }

}
