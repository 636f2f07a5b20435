/*
 * Declares no members and only binds BasePresenter to ExtraView.
 */
package com.company.lepayTeacher.suggest.view;

import com.company.lepayTeacher.base.BasePresenter;

public interface SuggestView extends BasePresenter<ExtraView> {  //建议视图
}
