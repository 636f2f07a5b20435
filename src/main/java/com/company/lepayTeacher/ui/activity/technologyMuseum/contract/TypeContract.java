package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Contract for picking a type. A single int chooses between subject and stage.
 */
public interface TypeContract {

    interface View2 extends BasePresenter {

    }

    interface Presenter extends LoadingView {

        /**
         * The int selects which kind of type list to show.
         */
        void showTypes(int subjectOrStage);

        void loadTypes();
    }

}
