/*
 * Shows the evaluation statistics web page from the app's HTML5 server in a WebView and gives its
 * script a bridge named "app". Through the bridge the page reads request parameters, the base URL
 * and the card id, reports errors, closes the screen, or opens
 * GradeScoreEvaluationStatisticsShowH5 for a class and type. Links with the same scheme, host and
 * port stay in the WebView, and other links go to an outside app. When the opened detail screen
 * returns RESULT_OK for request 1001, this screen passes RESULT_OK on and closes too.
 */
package com.company.lepayTeacher.ui.activity.gradeScoring;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.google.gson.JsonObject;

public class GradeScoreEvaluationStatisticsH5 extends BaseBackActivity<DefaultPresenter> implements PageViewContract {

    @BindView(R.id.webview)
    WebView webView;
    private String title = "";


    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("考评统计");
        // Hides the right toolbar button (2), since this screen has no right-hand action.
        mToolbar.showRightNav(2);

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    /**
     * Caching is off and the cache is cleared, so every open fetches the page fresh. JavaScript
     * must be enabled for the bridge and the page's scripts to run. The single-column layout is
     * applied only on API 19 and newer.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        //设置内置的缩放控件。
        webSettings.setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        webView.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load app pages itself. Any other URL is handed to
            // an ACTION_VIEW intent, and returning true stops the WebView from loading it. If no
            // app can handle the link, the exception is swallowed and nothing happens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAppPage(url)) {
                    return false;
                }
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no application can open this link
                }
                return true;
            }
        });
        // Registered before loadUrl, so the interface is present when the page's first load runs
        // its scripts.
        webView.addJavascriptInterface(new JsBridge(), "app");
        webView.loadUrl(UrlConfig.html5Url + "evaluation/template/evaluation-statistics.html");
    }

    /**
     * Compares scheme and host without regard to case and the port exactly, ignoring path and
     * query. A URL with no port on either side matches, since both report -1, while a relative URL
     * has no scheme and never matches.
     */
    private static boolean isAppPage(String url) {
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(UrlConfig.html5Url);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    @Override
    protected void initData() {
        super.initData();
        initWebView();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code openWebPage uses, so only an OK result from the detail screen
        // closes this one.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    /**
     * ClickThrottle drops double taps, so one tap opens one detail screen. The class id, title and
     * type go into the extras that the detail screen reads in its initBundle.
     */
    private void openWebPage(int classId, String title, String type) {
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, GradeScoreEvaluationStatisticsShowH5.class);
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putString("title",title);
        bundle.putString("type",type);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * Methods the page calls through window.app; WebView runs them on its own background thread,
     * not the UI thread.
     */
    class JsBridge {
        /**
         * Returns a JSON string with the user id, the token, a fixed app identifier and the
         * current time in whole seconds; for example, 12345678 ms gives "12345".
         */
        @JavascriptInterface
        public String publicParameters() {
            JsonObject jsonObject = new JsonObject();
            String timestamp = "" + System.currentTimeMillis() / 1000;
            String uid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();
            String token = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken2();
            jsonObject.addProperty("uid", uid);
            jsonObject.addProperty("timestamp", timestamp);
            jsonObject.addProperty("token", token);
            jsonObject.addProperty("appIdentify", "10002");
            return jsonObject.toString();
        }

        @JavascriptInterface
        public void goWebPageType(int classId, String title, String type) {
            openWebPage(classId, title, type);
        }

        @JavascriptInterface
        public void showEdit(boolean canEdit) {

        }

        @JavascriptInterface
        public String getBaseUrl() {
            // The server base URL stored in the app's settings, so the page calls the same server
            // the app uses.
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        @JavascriptInterface
        public String getCurrentCardId() {
            // The card id currently selected in the app's user store.
            return UserStore.getInstance(GradeScoreEvaluationStatisticsH5.this).getCurrentCardId();
        }

        @JavascriptInterface
        public void finish() {
            GradeScoreEvaluationStatisticsH5.this.finish();
        }

        /**
         * Known HTTP status codes get a fixed message in place of the page's text, and any other
         * code keeps msg as given; for example, 404 becomes the not-found message while 401 keeps
         * msg. The result goes to the app's usual business-error handling.
         */
        @JavascriptInterface
        public void onResultError(int errorCode, String msg) {
            String msg2 = msg;
            ErrorCallback errorCallbackTemp = new ErrorCallback(GradeScoreEvaluationStatisticsH5.this);
            switch (errorCode) {
                case 400:
                    msg2 = "请求参数有误";
                    break;
                case 403:
                    msg2 = "请求被拒绝";
                    break;
                case 404:
                    msg2 = "资源未找到";
                    break;
                case 405:
                    msg2 = "请求方式不被允许";
                    break;
                case 408:
                    msg2 = "请求超时";
                    break;
                case 422:
                    msg2 = "请求语义错误";
                    break;
                case 500:
                    msg2 = "服务器逻辑错误";
                    break;
                case 502:
                    msg2 = "服务器网关错误";
                    break;
                case 504:
                    msg2 = "服务器网关超时";
                    break;
            }
            errorCallbackTemp.onBusinessError(errorCode, null, Result.buildError(msg2));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_release_class_notify_h5;
    }

}
