package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Marker type for the bottom navigation. It adds nothing to BasePresenter.
 */
public interface HomeFooterView extends BasePresenter {//底部导航

}
