package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Marker presenter type for detail screens; it adds nothing to BasePresenter.
 */
public interface DetailPresenterContract extends BasePresenter {
}
