/*
 * Declares a view for detail screens that adds nothing to LoadingView.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface DetailViewContract extends LoadingView {
}
