/*
 * Declares the notice list screen: the presenter pages notices into the caller's ErrorCallback and
 * fetches categories with an explicit token, school and user. The view only learns whether to show
 * the release control and which categories exist.
 */
package com.company.lepayTeacher.mvp.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.notice.NoticeCategory;

import java.util.List;

/**
 * The school notice list: pages of notices by type and category, the release permission and the
 * categories.
 */
public interface NoticeListContracts {
    interface NoticeListView extends LoadingView {
        void setReleaseVisible(boolean isVisible);

        void setCategories(List<NoticeCategory> categories);
    }

    interface NoticeListContract extends BasePresenter<NoticeListView> {
        void loadNotices(int type, int noticeType, String subItemId, ErrorCallback callback);

        void loadCategories(String authToken, String schoolId, String userId);
    }
}
