/*
 * Declares no members and only binds BasePresenter to HomeCardPresenter.
 */
package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface HomeCardView extends BasePresenter<HomeCardPresenter> {//消费卡
}
