/*
 * Declares no members of its own and only extends LoadingView.
 */
package com.company.lepayTeacher.suggest.view;

import com.company.lepayTeacher.base.LoadingView;

public interface ExtraView extends LoadingView {   //可显示视图

}
