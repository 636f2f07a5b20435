/*
 * Marker contract for the matter list: both sides add nothing beyond BasePresenter attachment and
 * LoadingView hooks.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface SpecialMatterListContract {
    interface MatterListView extends BasePresenter<MatterListPresenter> {

    }

    interface MatterListPresenter extends LoadingView {

    }
}
