package com.company.lepayTeacher.mvp.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.contract.MovementSearchView;

/**
 * 手环搜索页面的 Presenter
 */
public interface MovementSearchPresenter extends BasePresenter<MovementSearchView> {
}
