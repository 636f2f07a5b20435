package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * Screens that list the postal grades or the persons of one class.
 */
public interface GradeListView extends LoadingView {
}
