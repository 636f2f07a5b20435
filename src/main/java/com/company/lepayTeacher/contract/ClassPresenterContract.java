package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Marker presenter type for class screens; it adds nothing to BasePresenter.
 */
public interface ClassPresenterContract extends BasePresenter {
}
