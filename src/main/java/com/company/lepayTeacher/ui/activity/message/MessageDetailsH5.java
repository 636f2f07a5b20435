/*
 * Shows one message's details in an embedded web page. initWidget reads the title, content and
 * time from the launching intent's extras into fields, and closes the screen when there are no
 * extras. initData then loads a fixed HTML template into the WebView. The page's script reads
 * those fields back through a bridge object registered under the name "app". The getters return
 * whatever the fields hold at the moment the page calls them.
 */
package com.company.lepayTeacher.ui.activity.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.H5View;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.presenter.ClassNoticePresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.util.DateUtils2;

public class MessageDetailsH5  extends BaseBackActivity<ClassNoticePresenter> implements H5View
{

    @BindView(R.id.webview)
    WebView webView;

    private String title;
    private String content;
    private long createTime = 0;
    private String time = "";

    @Override
    protected void initWidget()
    {
        super.initWidget();
        mToolbar.setTitleText("消息中心");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        if(getIntent() != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            title = b.getString("title");
            content = b.getString("content");
            // The empty default keeps time non-null when the key is absent, so the fallback below
            // runs.
            time = b.getString("time", "");


            //消息推送过来获取不到时间，需要转换下 start
            if(TextUtils.isEmpty(time)) {
                // createAt is treated as seconds and defaults to 0 when missing.
                createTime = b.getLong("createAt",0);
                // Converts seconds to milliseconds before formatting, e.g. 1500000000 becomes
                // 1500000000000; the int literal is widened to long, so the product does not
                // overflow.
                time = DateUtils2.formatDateTime(1000 * createTime);
            }
            //消息推送过来获取不到时间，需要转换下 end

        } else {
            finish();
        }

    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView(){
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the template to call the bridge.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Only methods marked @JavascriptInterface are callable from the page, as app.getTitle()
        // and so on.
        webView.addJavascriptInterface(new JsBridge(), "app");
        String url = UrlConfig.html5Url + "notice/template/message-center-detail.html";
        webView.loadUrl(url);
    }

    @Override
    protected void initData()
    {
        super.initData();
        setupWebView();
    }

    @Override
    protected void initInject()
    {
        mPresenter = new ClassNoticePresenter();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_release_class_notify_h5;
    }

    class JsBridge
    {
        @JavascriptInterface
        public void finish()
        {
            // Qualified with the outer instance; an unqualified finish() here would call this
            // bridge method itself and recurse.
            MessageDetailsH5.this.finish();
        }

        @JavascriptInterface
        public String getTitle()
        {
            return title;
        }

        @JavascriptInterface
        public String getContent()
        {
            return content;
        }

        @JavascriptInterface
        public String getTime()
        {
            return time;
        }
    }
}
