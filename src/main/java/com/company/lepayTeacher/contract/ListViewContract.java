/*
 * Declares a list view that adds nothing to LoadingView.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface ListViewContract extends LoadingView {
}
