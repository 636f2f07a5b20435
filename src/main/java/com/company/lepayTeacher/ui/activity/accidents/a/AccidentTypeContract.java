/*
 * Pairs a view that receives the loaded list of accident types, and inherits the loading
 * callbacks, with a presenter typed to that view.
 */
package com.company.lepayTeacher.ui.activity.accidents.a;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;

import java.util.List;

public interface AccidentTypeContract {
    interface AccidentTypeContractView extends LoadingView{
        void showTypes(List<AccidentTypeEntity> types);
    }
    interface AccidentTypeContractPresenter extends BasePresenter<AccidentTypeContractView> {
    }
}
