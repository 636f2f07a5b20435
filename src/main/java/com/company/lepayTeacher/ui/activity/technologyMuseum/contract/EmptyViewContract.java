package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import android.app.Activity;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Presenter side of the type list: loads one page of activities of a type.
 */
public interface EmptyViewContract extends BasePresenter<MessagePresenterContract> {
    void loadTypeList(ErrorCallback errorCallback, Activity activity, String schoolId, String createdBy, String shareTargetType, String departmentId, int schoolDepartmentCategoryId);

}
