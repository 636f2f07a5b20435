package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * View side of the print manager's list.
 */
public interface PrintManagerContract extends LoadingView {
}
