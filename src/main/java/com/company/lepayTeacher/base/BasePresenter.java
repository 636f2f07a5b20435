package com.company.lepayTeacher.base;

/**
 * 功能：通过Presenter 使property,Model层 与View层分离。
 */
public interface BasePresenter<T extends LoadingView> {
    /**
     * attach view
     *
     * @param view
     */
    void attachView(T view);

    /**
     * detach view
     */
    void detachView();

}
