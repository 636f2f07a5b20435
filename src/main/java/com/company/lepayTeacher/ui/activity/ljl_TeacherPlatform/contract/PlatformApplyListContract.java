/*
 * The presenter loads honor types, loads pages of applications, and deletes or updates single
 * entries that the caller identifies by position. Application pages are filtered by user card,
 * status, search type and a start and end time. The view gets honor types or a failure notice,
 * page numbers, and single-row updates at an adapter position. It also gets empty and error
 * states, and page-loaded and refresh signals. There is no success callback for delete or update;
 * a changed row can come back only through showApplyItem or showRefresh.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;

import java.util.List;

public interface PlatformApplyListContract {
    interface Presenter extends BasePresenter<View2> {
        void loadHonorTypes(Activity activity, String businessCardId);

        /**
         * Unlike the other presenter methods, this one also takes an ErrorCallback from the
         * caller, alongside the page, page size and status integers.
         */
        void loadApplyList(Activity activity, ErrorCallback callback, String userCardId, int page, int pageSize, int stat,
                String searchType, String startTime, String endTime);

        /**
         * Besides the three string ids, it carries both the row position and the row's model, so
         * the caller supplies everything needed to locate the entry.
         */
        void deleteApply(Activity activity, String tcId, String ocId, String teacherId, int position,
                teacherPlatformApplyListModel applyModel);

        void updateApply(Activity activity, String tcId, String id, int position);
    }

    interface View2 extends LoadingView {
        void showHonorTypesFailed();

        void showHonorTypes(List<teacherHonorTypeListModel> teacherHonorTypeListModels);

        void showPage(int page);

        void showApplyItem(int adapterPosition, teacherPlatformApplyListModel teacherPlatformApplyListModel);

        void showEmpty();

        void showError();

        void onPageLoaded();

        void showRefresh();
    }
}
