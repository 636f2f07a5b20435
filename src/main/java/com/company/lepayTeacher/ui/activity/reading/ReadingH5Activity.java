/*
 * Shows a web page in a WebView whose address comes from the launching intent's "url" extra, and
 * closes with a toast when that extra is empty. initWebView configures the WebView, registers a
 * JavaScript bridge and loads the page, so it relies on url having already been read by
 * initWidget. The hardware back key steps back through the WebView's history instead of leaving
 * the screen. The page itself closes the screen by calling the bridge's postMessage.
 */
package com.company.lepayTeacher.ui.activity.reading;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;

public class ReadingH5Activity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.webview)
    WebView webView;
    private String url;
    private String personId;

    @Override
    protected void initWidget() {
        super.initWidget();
        url = getIntent().getStringExtra("url");
        personId = getIntent().getStringExtra("personId");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either case
        // ends the screen before a page is loaded.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            finish();
        }

    }
    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // 添加 js 支持
        webSettings.setJavaScriptEnabled(true);
        // Together with clearing the cache on the next line, this makes the first load fetch the
        // page from the network rather than from stored copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webSettings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //https 页面可加载 http 图片等，不加载 http 脚本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
//开启图片加载
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true);
        // The later call wins, so built-in zoom ends up disabled despite the earlier calls.
        webSettings.setBuiltInZoomControls(false);
//支持 viewport 宽度
        webSettings.setUseWideViewPort(true);
//设置基础js可以打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

//自适应屏幕
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        //开启Dom Storage功能
        webSettings.setDomStorageEnabled(true);
        //设置Application Caches缓存大小
        webSettings.setAppCacheMaxSize(1024*1024*8);
        //设置Application Caches缓存目录
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);

        webSettings.setAllowFileAccess(true);           //设置可以访问文件
        webSettings.setAppCacheEnabled(true);

        // 构建 js 调用原生接口的通道
        webView.setWebViewClient(new WebViewClient());
        // Page scripts reach the bridge as window.AnalyticsWebInterface, and the name must match
        // what the page calls.
        webView.addJavascriptInterface(new ReadingWebInterface(), "AnalyticsWebInterface");
        webView.loadUrl(url);
    }
    @Override
    protected void initData() {
        super.initData();
        initWebView();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, and every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按了返回键时，WebView 能回退就执行回退操作，否则拦截返回事件
            if (getApplicationInfo().targetSdkVersion >= 5) {

                // 判断 WebView 能否回退
                if (webView.canGoBack()) {
                    // 回退时优先使用缓存
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    // 返回上一页
                    webView.goBack();
                    return true;
                } else {
                    // 拦截系统返回事件
                    event.startTracking();
                    return true;
                }
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * postMessage ignores the message text, so any message from the page closes the screen.
     */
    class ReadingWebInterface {
        @JavascriptInterface
        public void postMessage(String message) {
            navigateFinish(ReadingH5Activity.this);
        }
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_reading_h5;
    }
}
