/*
 * Empty interface that adds nothing to LoadingView.
 */
package com.company.lepayTeacher.ui.activity.functionV2.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface ApplyFormPresenter extends LoadingView {
}
