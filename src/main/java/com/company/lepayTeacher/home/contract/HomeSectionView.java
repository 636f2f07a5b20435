/*
 * Declares no members and only binds BasePresenter to HomeSectionPresenter.
 */
package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface HomeSectionView extends BasePresenter<HomeSectionPresenter> {//课程表


}
