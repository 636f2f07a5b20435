/*
 * Binds a presenter type to H5View without adding any methods of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface ClassNoticeContract extends BasePresenter<H5View> {
}
