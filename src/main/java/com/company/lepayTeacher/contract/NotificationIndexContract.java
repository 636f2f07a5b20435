/*
 * Declares one load of the message centre index for the given Activity; the results go to a raw,
 * untyped ErrorCallback that the caller supplies.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Loads the legacy message centre index, flattened into section rows for the list callback.
 */
public interface NotificationIndexContract extends BasePresenter<NotificationIndexView> {
    void loadMainIndex(Activity activity, ErrorCallback callback);
}
