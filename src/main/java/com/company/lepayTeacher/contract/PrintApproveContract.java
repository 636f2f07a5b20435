package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * View side of the approver's print list: the tab screen and each tab's list.
 */
public interface PrintApproveContract extends LoadingView {
}
