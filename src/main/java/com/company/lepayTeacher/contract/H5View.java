package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * Marker view that adds no callbacks to LoadingView; ClassNoticeContract uses it as its view type.
 */
public interface H5View extends LoadingView {
}
