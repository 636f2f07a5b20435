/*
 * A LoadingView with no added methods; MessageViewContract uses it as its view type.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface EmptyPresenterContract extends LoadingView {

}
