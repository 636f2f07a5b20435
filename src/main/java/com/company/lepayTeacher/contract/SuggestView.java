package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * The app suggestion list screen.
 */
public interface SuggestView extends LoadingView {
}
