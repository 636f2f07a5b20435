/*
 * Hosts the item-purchase web page inside the base H5 screen. An optional "notice" extra from the
 * intent gives the toolbar title, initData loads purchase/index.html under UrlConfig.html5Url, and
 * the toolbar's right button runs the page's JavaScript toggle().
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

public class MaterialPurchaseH5Activity extends BaseH5Activity<ClassNoticePresenter> implements H5View
{

    MainTitleModel notice = null;

    @Override
    protected boolean initBundle(Bundle bundle)
    {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, notice stays null and initWidget falls back to the fixed
            // title.
            notice = (MainTitleModel) intent.getSerializableExtra("notice");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget()
    {
        super.initWidget();
        if (notice != null) {
            // A null or empty name also gives the default title, because TextUtils.isEmpty treats
            // null as empty.
            mToolbar.setTitleText(!TextUtils.isEmpty(notice.getName()) ? notice.getName() : "物品采购");
        } else {
            mToolbar.setTitleText("物品采购");
        }
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("筛选");
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);

    }

    @Override
    protected void onClickRight()
    {
        super.onClickRight();
        // A tap for which ClickThrottle.isRepeatWithin(300) returns true is dropped before the
        // page call.
        if (ClickThrottle.isRepeatWithin(300)) {
            return;
        }
        // Works only if the loaded page defines a global toggle() function.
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
        // Same base URL as the claim screen, but loads purchase/index.html at its "#/index" route.
        webView.loadUrl(UrlConfig.html5Url + "purchase/index.html#/index");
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
