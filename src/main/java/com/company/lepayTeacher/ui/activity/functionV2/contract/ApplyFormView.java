/*
 * Empty interface with no methods, extending BasePresenter as a raw type.
 */
package com.company.lepayTeacher.ui.activity.functionV2.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface ApplyFormView extends BasePresenter {
}
