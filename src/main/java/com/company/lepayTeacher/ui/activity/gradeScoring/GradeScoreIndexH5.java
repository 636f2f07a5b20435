/*
 * Hosts the class-scoring web page in a WebView and connects it to native screens. initData runs
 * the base setup, then configures the WebView and loads the index page under UrlConfig.html5Url;
 * links whose host differs from that base are handed to an external app. The page calls the
 * JsBridge, registered under the name app, to read session parameters, the base URL and the
 * current card id, to close the activity, to report HTTP errors and to open
 * GradeScoreDetailRecyclerActivity. The detail screen and the statistics screen opened from the
 * toolbar are both started with request code 1001, and an OK result from either makes the page run
 * its refresh() function.
 */
package com.company.lepayTeacher.ui.activity.gradeScoring;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.google.gson.JsonObject;

public class GradeScoreIndexH5 extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void initWidget() {
        super.initWidget();
        // The title reads "class scoring" and the right-hand text reads "statistics"; tapping that
        // text reaches onClickRight.
        this.mToolbar.setTitleText("班级评分");
        this.mToolbar.showRightNav(1);
        this.mToolbar.setNormalRightText("统计");
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    private void setUpWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 2 is WebSettings.LOAD_NO_CACHE; together with clearCache(true) on the next line, the
        // page and its resources are fetched from the network on each load.
        settings.setCacheMode(2);
        this.webView.clearCache(true);
        settings.setBuiltInZoomControls(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load a same-host URL itself.
                if (isTrustedHost(url)) {
                    return false;
                }
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no application can open this link
                }
                // True stops the WebView from loading any other URL; if no app can handle the
                // intent, the link is dropped without notice.
                return true;
            }
        });
        // Only methods annotated @JavascriptInterface are reachable from the page's scripts
        // through the name app.
        this.webView.addJavascriptInterface(new JsBridge(), "app");
        // The interface is added before this load so that the bridge is present when the page's
        // scripts run.
        this.webView.loadUrl(UrlConfig.html5Url + "new-evaluation/template/index.html");
    }

    /**
     * Matches hosts without regard to letter case. A null URL, or one whose parsed host is null,
     * is never a match, so it goes to the external-app path.
     */
    private boolean isTrustedHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(UrlConfig.html5Url).getHost());
    }

    class JsBridge {
        JsBridge() {
        }

        @JavascriptInterface
        public void showEdit(boolean show) {
        }

        @JavascriptInterface
        public void finish() {
            GradeScoreIndexH5.this.finish();
        }

        /**
         * Returns a JSON string with uid, timestamp, token and appIdentify. The timestamp is in
         * whole seconds: 12345678 ms becomes "12345".
         */
        @JavascriptInterface
        public String publicParameters() {
            JsonObject obj = new JsonObject();
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String id = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();
            String token = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken();
            obj.addProperty("uid", id);
            obj.addProperty("timestamp", timestamp);
            obj.addProperty("token", token);
            obj.addProperty("appIdentify", "10002");
            return obj.toString();
        }

        @JavascriptInterface
        public String getBaseUrl() {
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        @JavascriptInterface
        public void goWebPage(int classId, String date, String title) {
            // When ClickThrottle.isDoubleClick() returns true, the request is ignored and no
            // screen opens.
            if (ClickThrottle.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(GradeScoreIndexH5.this, GradeScoreDetailRecyclerActivity.class);
            Bundle bundle = new Bundle();
            // The extras are the same as in goWebPageWithCourse, except that classId is sent here
            // and typeId is sent there.
            bundle.putInt("classId", classId);
            bundle.putString("date", date);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            // Request code 1001 ties this launch to the refresh in onActivityResult.
            GradeScoreIndexH5.this.startActivityForResult(intent, 1001);
        }

        @JavascriptInterface
        public void goWebPageWithCourse(int typeId, String date, String title) {
            if (ClickThrottle.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(GradeScoreIndexH5.this, GradeScoreDetailRecyclerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("typeId", typeId);
            bundle.putString("date", date);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            GradeScoreIndexH5.this.startActivityForResult(intent, 1001);
        }

        @JavascriptInterface
        public String getCurrentCardId() {
            return UserStore.getInstance(GradeScoreIndexH5.this).getCurrentCardId();
        }

        /**
         * Replaces the page's message with a fixed Chinese text for 400, 403, 404, 405, 408, 422,
         * 500, 502 and 504, and keeps the page's message for any other code. For example,
         * onResultError(404, "x") reports "resource not found", and onResultError(401, "x")
         * reports "x".
         */
        @JavascriptInterface
        public void onResultError(int code, String message) {
            ErrorCallback errorCallback = new ErrorCallback(GradeScoreIndexH5.this);
            if (code != 400) {
                if (code != 408) {
                    if (code != 422) {
                        if (code != 500) {
                            if (code != 502) {
                                if (code != 504) {
                                    switch (code) {
                                        case 403:
                                            message = "请求被拒绝";
                                            break;
                                        case 404:
                                            message = "资源未找到";
                                            break;
                                        case 405:
                                            message = "请求方式不被允许";
                                            break;
                                    }
                                } else {
                                    message = "服务器网关超时";
                                }
                            } else {
                                message = "服务器网关错误";
                            }
                        } else {
                            message = "服务器逻辑错误";
                        }
                    } else {
                        message = "请求语义错误";
                    }
                } else {
                    message = "请求超时";
                }
            } else {
                message = "请求参数有误";
            }
            // The error goes through the app's shared ErrorCallback with a null second argument
            // and a Result built from the chosen message.
            errorCallback.onBusinessError(code, null, Result.buildError(message));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The WebView is set up and the page is loaded only at this point, after the base class's
        // data setup.
        setUpWebView();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The statistics screen uses the same request code as the detail screens, so an OK return
        // from it also refreshes the page.
        startActivityForResult(new Intent(this, GradeScoreEvaluationStatisticsH5.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads the page data through its refresh() script
        // function. Cancelled returns leave the page as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            this.webView.loadUrl("javascript:refresh()");
        }
    }

    @Override
    protected void initInject() {
        this.mPresenter = new DefaultPresenter();
    }

    @Override
    protected int getContentView() {
        // This layout must contain a WebView with id webview, because
        // GradeScoreIndexH5_ViewBinding requires one.
        return R.layout.activity_release_class_notify_h5;
    }
}
