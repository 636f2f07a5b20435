/*
 * Contract for the add-accident screen. The view is told when types or a detail record have loaded
 * and when a create, delete or update succeeds. Delete and update hand back the record id they
 * acted on. The presenter is bound to this view type.
 */
package com.company.lepayTeacher.ui.activity.accidents.a;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.accident.AccidentDetailEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;

import java.util.List;

/**
 * 新增事故页面
 */
public interface AddAccidentContract {
    interface AddAccidentContractView extends LoadingView {
        //加载事故类型成功
        void showTypes(List<AccidentTypeEntity> typesModel);
        //加载事故详情成功
        void showDetail(AccidentDetailEntity detail);
        //新增事故成功
        void onSaveSuccess();
        //删除事故成功
        void onRemoveSuccess(String remarkId);
        //更新事故成功
        void onSubmitSuccess(String remarkId);
    }

    interface AddAccidentContractPresenter extends BasePresenter<AddAccidentContractView> {
    }
}
