package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * View side of the applicant's own print requests.
 */
public interface PrintOnceView extends LoadingView {
}
