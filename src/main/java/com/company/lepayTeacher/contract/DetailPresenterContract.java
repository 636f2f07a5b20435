/*
 * Declares a presenter bound to DetailViewContract whose single call loads an entry's detail by
 * item id, apply id, item type, page and form.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

public interface DetailPresenterContract extends BasePresenter<DetailViewContract> {
    void loadEntryDetail(ErrorCallback callback, Activity activity, int itemId, String applyId, int itemType, int page, String form);
}
