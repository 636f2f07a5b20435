/*
 * Declares the one call that fetches bookable rooms for an activity, with results and errors going
 * to the callback passed in.
 */
package com.company.lepayTeacher.ui.activity.functionV2.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Loads the bookable rooms and hands the result to the given callback.
 */
public interface RoomPresenter extends BasePresenter<RoomView> {
    void loadRooms(Activity act, ErrorCallback callback);
}
