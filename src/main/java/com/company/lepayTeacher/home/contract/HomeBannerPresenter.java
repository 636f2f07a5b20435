/*
 * Declares no members of its own and only extends LoadingView.
 */
package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface HomeBannerPresenter extends LoadingView {//轮播图
}
