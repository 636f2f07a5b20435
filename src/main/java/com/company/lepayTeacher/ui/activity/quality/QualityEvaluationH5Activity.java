/*
 * Hosts the quality-evaluation H5 page in the shared H5 base activity. The serialized notice from
 * the intent only supplies the toolbar title; without it the screen shows a toast and closes. The
 * toolbar's right button, with a text label and an icon, calls the page's JavaScript toggle()
 * function. initData loads a fixed page path under the configured H5 base URL.
 */
package com.company.lepayTeacher.ui.activity.quality;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseH5Activity;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.contract.H5View;
import com.company.lepayTeacher.presenter.ClassNoticePresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;

public class QualityEvaluationH5Activity extends BaseH5Activity<ClassNoticePresenter> implements H5View {


    MainTitleModel notice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            notice = (MainTitleModel) intent.getSerializableExtra("notice");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new ClassNoticePresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        if (notice != null) {
            // Falls back to a fixed default title when the notice has no name.
            mToolbar.setTitleText(TextUtils.isEmpty(notice.getName()) ? "素质评价" : notice.getName());
        }
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("筛选");
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
        // This check runs after the toolbar setup, so a missing notice still configures the
        // toolbar before the activity finishes.
        if (notice == null) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            finish();
        }
    }



    @Override
    protected void onClickRight() {
        super.onClickRight();

        // Taps within 300 ms of the previous one are ignored so the page's toggle does not fire
        // twice.
        if (ClickThrottle.isRepeatWithin(300)) {
            return;
        }

        webView.loadUrl("javascript:toggle()");
    }

    @Override
    protected void initData() {
        super.initData();

        webView.loadUrl(UrlConfig.html5Url + "quality-evaluation-t/index.html#/index");

    }

}
