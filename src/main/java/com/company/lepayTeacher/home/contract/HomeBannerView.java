/*
 * Declares no members and only binds BasePresenter to HomeBannerPresenter.
 */
package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface HomeBannerView extends BasePresenter<HomeBannerPresenter> {//轮播图

}
