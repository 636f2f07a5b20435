/*
 * Pairs a presenter with a view that either loads a fetched page address using the given cookies
 * or shows a failure message.
 */
package com.company.lepayTeacher.ui.activity.df_project;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

import java.util.List;

import okhttp3.Cookie;

public interface DfProjectContract {

    interface DfProjectPresenter extends BasePresenter<DfProjectView> {

    }

    interface DfProjectView extends LoadingView {
        void loadUrl(List<Cookie> cookies, String url);

        void showLoadFailed(String message);

    }
}
