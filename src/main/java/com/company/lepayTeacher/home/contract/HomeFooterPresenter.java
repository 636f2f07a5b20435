/*
 * Declares no members of its own and only extends LoadingView.
 */
package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface HomeFooterPresenter extends LoadingView {//底部导航

}
