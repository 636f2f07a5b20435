/*
 * Binds BasePresenter2 to PageViewContract and declares PagePresenterContract, adding no fields or
 * methods of its own.
 */
package com.company.lepayTeacher.presenter;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PagePresenterContract;
import com.company.lepayTeacher.contract.PageViewContract;

public class DefaultPresenter extends BasePresenter2<PageViewContract> implements  PagePresenterContract {
}
