/*
 * Declares a presenter bound to ToolbarViewContract with no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface ToolbarPresenterContract extends BasePresenter<ToolbarViewContract> {
}
