package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Marker type for the shortcut entries. It adds nothing to BasePresenter.
 */
public interface HomeMenuView extends BasePresenter {//快捷入口

}
