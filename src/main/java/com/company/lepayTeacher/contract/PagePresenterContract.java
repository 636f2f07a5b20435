/*
 * Declares a presenter bound to PageViewContract with no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface PagePresenterContract extends BasePresenter<PageViewContract> {
}
