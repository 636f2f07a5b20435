/*
 * Hosts the item-claim web page inside the base H5 screen. The intent's optional "notice" extra
 * supplies the toolbar title, initData loads the page from UrlConfig.html5Url, and the toolbar's
 * right button calls the page's JavaScript toggle() function.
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

public class MaterialClaimH5Activity extends BaseH5Activity<ClassNoticePresenter> implements H5View
{

    MainTitleModel notice = null;

    @Override
    protected boolean initBundle(Bundle bundle)
    {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be absent, which leaves notice null; initWidget then uses the fixed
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
            // TextUtils.isEmpty is true for a null name too, so a notice with a null or empty name
            // also gets the default title.
            mToolbar.setTitleText(!TextUtils.isEmpty(notice.getName()) ? notice.getName() : "物品申领");
        } else {
            mToolbar.setTitleText("物品申领");
        }
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("筛选");
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);

    }

    @Override
    protected void onClickRight()
    {
        super.onClickRight();
        // Returns without calling the page when ClickThrottle.isRepeatWithin(300) is true, so a
        // quick second tap does not call toggle() again.
        if (ClickThrottle.isRepeatWithin(300)) {
            return;
        }
        // Relies on the loaded page defining a global toggle() function.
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
        // The "#/index" hash route selects the start view of fetch/index.html.
        webView.loadUrl(UrlConfig.html5Url + "fetch/index.html#/index");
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
