/*
 * The presenter loads quota items by an item id and a quota id, and submits a door form. The view
 * gets the loaded quota list or a submit success, and has no method for a failed load or submit.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;

import java.util.List;
import java.util.Map;

/**
 * Contract for the quota item list, with a separate callback for a successful submit.
 */
public interface QuotaItemContract {
    interface Presenter extends BasePresenter<View2> {
        void loadQuotas(long id, long quotaId, Activity activity);

        /**
         * Takes two photo paths as strings, an int flag, and a map from Long keys to lists of door
         * form entities, all sent in a single call.
         */
        void submitDoorForm(long itemId, long quotaId, String doorPhotoPath, String wallPhotoPath, int achievementFlag,
                Map<Long, List<DreamDoorFormEntity>> quotaPhotos, Activity activity);
    }

    interface View2 extends LoadingView {
        void showQuotaItems(List<AssessmentQuotaItem> quotaItems);

        void submitSuccess();
    }
}
