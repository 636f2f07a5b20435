package com.company.lepayTeacher.mvp.contract;

import android.app.Activity;

import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Loads one page of app suggestions into the caller's callback.
 */
public interface SuggestPresenter {
    void loadSuggestions(int page, ErrorCallback errorCallback, Activity activity);
}
