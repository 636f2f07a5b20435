package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Marker presenter type for list screens; it adds nothing to BasePresenter.
 */
public interface ListPresenterContract extends BasePresenter {
}
