package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Marker type for system notices. It adds nothing to BasePresenter.
 */
public interface HomeNoticeView extends BasePresenter {//系统通知

}
