package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Marker contract with no members beyond BasePresenter.
 */
public interface EmptyViewContract extends BasePresenter {

}
