/*
 * Declares no members and only binds BasePresenter to HomeStatusPresenter.
 */
package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface HomeStatusView extends BasePresenter<HomeStatusPresenter> {//工作状态

}
