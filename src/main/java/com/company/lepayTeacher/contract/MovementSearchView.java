package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * 手环搜索页面
 */
public interface MovementSearchView extends LoadingView {
}
