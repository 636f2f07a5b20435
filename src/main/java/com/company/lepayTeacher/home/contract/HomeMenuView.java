/*
 * Binds BasePresenter to HomeMenuPresenter and adds three quota operations keyed by a student
 * number. Each operation takes the ErrorCallback that handles its response and the calling
 * Activity.
 */
package com.company.lepayTeacher.home.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Loads, submits and deletes the PE quota.
 */
public interface HomeMenuView extends BasePresenter<HomeMenuPresenter> {//快捷入口
    void loadQuota(String stuno, ErrorCallback callback, Activity context);

    /**
     * Also takes the entry id and the comment text; loadQuota takes neither.
     */
    void submitQuota(String stuno, long id, String WixQuotaComment, ErrorCallback callback, Activity context);

    void deleteQuota(String stuno, long id, ErrorCallback callback, Activity context);
}
