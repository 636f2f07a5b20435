/*
 * Shows a web page in the shared H5 screen, using the "url" and "title" strings from the launching
 * bundle. Both default to an empty string when the key is absent. initBundle must store them
 * before initWidget reads the title and initData reads the URL.
 */
package com.company.lepayTeacher.ui.activity.common;

import android.os.Bundle;
import android.text.TextUtils;

import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseH5Activity;

//公用的H5界面, 需要传入url,title
public class H5DetailActivity extends BaseH5Activity<DefaultPresenter> implements PageViewContract {

    //跳转详细界面页面需要传递以下参数
    private String url = "";
    private String title = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        url = bundle.getString("url", "");
        title = bundle.getString("title", "");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // An empty or missing title falls back to the fixed text 详情, so the toolbar never shows a
        // blank title.
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "详情" : title);
    }

    @Override
    protected void initData() {
        super.initData();

        // The URL is loaded as given, with no check, after the base class has set up the web view.
        webView.loadUrl(url);
    }




}
