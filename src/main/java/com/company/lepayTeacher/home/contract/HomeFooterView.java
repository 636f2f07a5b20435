package com.company.lepayTeacher.home.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Loads the students of a class for the PE student list.
 */
public interface HomeFooterView extends BasePresenter<HomeFooterPresenter> {//底部导航
    void loadStudents(String cid, ErrorCallback callback, Activity context);
}
