/*
 * View type for the add-item list; it adds nothing beyond LoadingView.
 */
package com.company.lepayTeacher.ui.activity.generalOA.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface ItemsView extends LoadingView{
}
