/*
 * Hosts the teacher-evaluation web page inside the base H5 screen, which needs a "notice" extra to
 * stay open. initBundle reads the extra. initWidget sets the title and the right toolbar item,
 * then shows a toast and finishes when the extra is missing. initData loads the rate route of
 * fetch/index.html, and the right button calls the page's JavaScript toggle().
 */
package com.company.lepayTeacher.ui.activity.modularh5;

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

public class TeacherEvaluationH5Activity extends BaseH5Activity<ClassNoticePresenter> implements H5View
{

    MainTitleModel notice = null;

    @Override
    protected boolean initBundle(Bundle bundle)
    {
        Intent intent = getIntent();
         if (intent != null) {
            // Left null when the extra is absent; initWidget checks this and closes the screen.
            notice = (MainTitleModel) intent.getSerializableExtra("notice");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget()
    {
        super.initWidget();
        if (notice != null) {
            // The condition is written the other way round from the sibling screens: an empty or
            // null name gives the fixed default title, and otherwise the notice's own name is
            // used.
            mToolbar.setTitleText(TextUtils.isEmpty(notice.getName()) ? "教师评课" : notice.getName());
        }
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("教学设计");
        mToolbar.setRightNormalImage(R.mipmap.evaluation_icon_docoment, 0);
        // A missing notice ends the screen: a bottom toast reports the failure and finish() closes
        // it. This check comes after the toolbar has already been set up.
        if (notice == null) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            finish();
        }
    }

    @Override
    protected void onClickRight()
    {
        super.onClickRight();
        // Drops the tap when ClickThrottle.isRepeatWithin(300) returns true, so toggle() is not
        // called twice in quick succession.
        if (ClickThrottle.isRepeatWithin(300)) {
            return;
        }
        webView.loadUrl("javascript:toggle()");
    }


    @Override
    protected void initInject()
    {
        mPresenter = new ClassNoticePresenter();
    }


    @Override
    protected void initData()
    {
        super.initData();
        // Uses the same fetch/index.html as the claim screen, but opens its "#/index/rate" route.
        webView.loadUrl(UrlConfig.html5Url + "fetch/index.html#/index/rate");
    }

    @Override
    public void onFail(String msg)
    {

    }

    @Override
    public void onCancel()
    {

    }
}
