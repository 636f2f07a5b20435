/*
 * Shows a web page inside a WebView and lets that page call into the app. The screen reads a
 * MainTitleModel from the "notice" intent extra and builds the presenter from it. It then
 * configures the WebView and asks the presenter for the page address; loadUrl copies the
 * presenter's cookies into the WebView cookie store, remembers the page's host and loads the page.
 * Each page start records the current host, and the "df_app" JavaScript bridge compares the two
 * hosts to decide whether to include the login token. Back handling and full-screen video both
 * return to portrait before doing anything else.
 */
package com.company.lepayTeacher.ui.activity.df_project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseH5Activity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.common.H5DetailActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import java.util.List;

import okhttp3.Cookie;

public class dfProjectActivity extends BaseH5Activity<DfProjectPresenterImpl> implements DfProjectContract.DfProjectView {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;

    public Activity activity = this;
    /**
     * When set, its id is returned to the page in place of the stored current card id.
     */
    public Card card = null;
    private MainTitleModel mainTitleModel = null;

    /**
     * Keeps the number from the last dial request so the permission callback can dial it once
     * CALL_PHONE is granted.
     */
    private String pendingPhone = "";

    /**
     * Both hosts are volatile because they are written on the UI thread and read by bridge
     * methods, which WebView runs on a background thread; projectHost comes from the loaded
     * address and currentHost from each page start.
     */
    private volatile String projectHost;
    private volatile String currentHost;

    @Override
    protected void initWindow() {
        super.initWindow();
        setSwipeBackEnable(false);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be absent, leaving mainTitleModel null; initWidget then closes the
            // screen.
            mainTitleModel = (MainTitleModel) intent.getSerializableExtra("notice");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        // The presenter captures mainTitleModel as it is at this moment, so this needs initBundle
        // to have run first.
        mPresenter = new DfProjectPresenterImpl(empty_view, mainTitleModel);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Without a model there is no address to load, so the user gets a toast and the screen
        // finishes; an empty name shows as a blank title.
        if (mainTitleModel != null) {
            mToolbar.setTitleText(TextUtils.isEmpty(mainTitleModel.getName()) ? "" : mainTitleModel.getName());
        } else {
            ToastHelper.getInstance(this).showBottomToast("");
            finish();
        }
    }

    @Override
    protected void onClickLeft() {
        // In landscape the first press only returns to portrait.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            toggleOrientation();
        } else {
            // A URL containing "#tab1" is treated as the bottom of the history, so back finishes
            // the screen there; otherwise it steps back, replacing the no-cache mode set in
            // configureWebView so the previous page can come from cache.
            if (webView.canGoBack() && !webView.getUrl().contains("#tab1")) {
                //允许使用缓存
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors onClickLeft for the hardware back key; returning true consumes the key, while
        // the super call lets the default back behaviour close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            toggleOrientation();
            return true;
        } else if ((keyCode) == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack() && !webView.getUrl().contains("#tab1")) {
                //允许使用缓存
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        // JavaScript must be on for the page scripts and the df_app bridge to work.
        webSettings.setJavaScriptEnabled(true);
        // No cache mode plus the cleared cache below make the first load fetch fresh content; back
        // navigation later changes the mode.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(true);

        webView.clearCache(true);
        // Remote debugging of page contents is switched on only in debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the host of each page as it starts; a null URL clears it, which makes
                // isProjectPage return false.
                currentHost = url == null ? null : Uri.parse(url).getHost();
                recordPage(url);
                super.onPageStarted(view, url, favicon);
            }
        });
        // This later call overrides the earlier setBuiltInZoomControls(true), so zoom controls end
        // up off.
        webSettings.setBuiltInZoomControls(false);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        webView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 gives an 8 MB (8,388,608-byte) application cache, kept under the app's
        // cache directory.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // The chrome client handles full-screen video; the bridge object is exposed to page
        // scripts under the name df_app.
        webView.setWebChromeClient(new CustomViewChromeClient());
        webView.addJavascriptInterface(new DfJsBridge(), "df_app");
    }

    @Override
    protected void initData() {
        super.initData();

        // Settings, clients and the bridge must be in place before the presenter's reply can reach
        // loadUrl.
        configureWebView();
        mPresenter.loadData(dfProjectActivity.this);
    }

    @Override
    public void loadUrl(List<Cookie> cookies, String url) {
        // Cookies are written first so the very first request for the page carries them.
        syncCookies(dfProjectActivity.this, url, cookies);
        // The host of the address the presenter supplied defines which pages count as the
        // project's own; a null address leaves it null.
        projectHost = url == null ? null : Uri.parse(url).getHost();
        webView.loadUrl(url);
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    private boolean isProjectPage() {
        // Reads the volatile field once so the null check and the comparison see the same value;
        // the match ignores case, and a null projectHost never matches.
        String host = currentHost;
        return host != null && host.equalsIgnoreCase(projectHost);
    }

    private void syncCookies(Context context, String url, List<Cookie> cookies) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);

        // Clears earlier session cookies so the ones written below replace them instead of mixing
        // with them.
        cookieManager.removeSessionCookie();//移除

        // Each OkHttp cookie is reduced to name=value and set against the page URL, so its own
        // domain, path and expiry are not carried over; an empty list sets nothing.
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String cookieString = cookie.name() + "=" + cookie.value();
            cookieManager.setCookie(url, cookieString);
        }
        // Flushes the cookie store so the cookies apply to the page about to load.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void showLoadFailed(String message) {
        // The empty layout switches to its network-error state and the message, possibly blank, is
        // shown as a toast.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtils.show(message);
    }

    /**
     * Handles full-screen video: the video's view takes the WebView's place inside
     * flVideoContainer while the screen rotates, and hiding the video reverses both steps.
     */
    private class CustomViewChromeClient extends WebChromeClient {
        CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i("", "onShowCustomView");
            // toggleOrientation flips the current orientation, so a video started in portrait goes
            // to landscape.
            toggleOrientation();

            webView.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            customViewCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("", "onHideCustomView");
            // Rotates back only when not already portrait, so leaving full screen ends in
            // portrait; removeAllViews then drops the video view.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                toggleOrientation();
            }
            webView.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    public class DfJsBridge {

        /**
         * 跳转本地拨号事件
         *
         * @param phone
         */
        @JavascriptInterface
        public void callLocalPhone(String phone) {

            // A null or empty number shows a toast instead of dialling.
            if (!TextUtils.isEmpty(phone)) {
                startDialIntent(phone);
            } else {
                ToastHelper.getInstance(dfProjectActivity.this).showBottomToast(getString(R.string.no_user_info));
            }
        }

        @JavascriptInterface
        public void goWebPage(String url, String title) {
            // Opens the address in a separate H5DetailActivity, passing url and title as bundle
            // extras.
            Intent intent = new Intent(dfProjectActivity.this, H5DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void finish() {
            // RESULT_OK is set before finishing so the calling screen can tell that the page
            // closed it.
            setResult(RESULT_OK);
            dfProjectActivity.this.finish();
        }

        /**
         * 标题栏最右侧添加文字按钮
         *
         * @param content
         */
        @JavascriptInterface
        public void setRightToolBarContent(String content) {
            // Posting moves the change onto the UI thread; null or empty content clears the
            // right-hand text.
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(content)) {
                        mToolbar.setNormalRightText("");
                    } else {
                        mToolbar.setNormalRightText(content);
                    }
                }
            });
        }

        /**
         * 设置页面标题
         *
         * @param title
         */
        @JavascriptInterface
        public void setToolBarTitle(String title) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(title)) {
                        mToolbar.setTitleText("");
                    } else {
                        mToolbar.setTitleText(title);
                    }
                }
            });
        }

        /**
         * 标题栏最右侧添加带图案按钮
         *
         * @param content
         * @param type
         */
        @JavascriptInterface
        public void setToolBarRight(String content, final int type) {
            // Sets the right-hand text as above and picks the icon from type: 2 gives the add
            // icon, while 1 and any other value give the screen icon.
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(content)) {
                        mToolbar.setNormalRightText("");
                    } else {
                        mToolbar.setNormalRightText(content);
                    }
                    if (type == 1) {
                        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
                    } else if (type == 2) {
                        mToolbar.setRightNormalImage(R.drawable.thing_icon_add, 0);
                    } else {
                        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
                    }

                }
            });
        }

        /**
         * 打开本地浏览器地址
         *
         * @param url
         */
        @JavascriptInterface
        public void openClientUrl(String url) {
            // An ACTION_VIEW intent leaves it to the system to choose an app for the URL.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        @JavascriptInterface
        public String publicParameters() {
            JsonObject lepayParameter = new JsonObject();
            // Whole seconds since the epoch, truncated, so 12345678 ms becomes "12345".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String uid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUserInfo().getId();
            // Despite its name, this holds the stored login token.
            String imei = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken();
            lepayParameter.addProperty("uid", uid);
            lepayParameter.addProperty("timestamp", timestamp);
            // The token is added only while the current page's host matches the project host, so
            // pages on other hosts receive just uid, timestamp and appIdentify.
            if (isProjectPage()) {
                lepayParameter.addProperty("token", imei);
            }
            lepayParameter.addProperty("appIdentify", "10002");
            return lepayParameter.toString();
        }

        @JavascriptInterface
        public String getBaseUrl() {
            // Gives the page the server base address the app is configured with.
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        @JavascriptInterface
        public String getCurrentCardId() {
            // A card set on this screen takes precedence over the stored current card id.
            if (card != null) {
                return card.getId();
            }
            return UserStore.getInstance(dfProjectActivity.this).getCurrentCardId();
        }

        @JavascriptInterface
        public void onResultError(int error_code, String msg) {
            ErrorCallback callback = new ErrorCallback(dfProjectActivity.this);
            Log.e("", "object======code====" + error_code);
            // For the listed HTTP status codes the page's message is replaced by a fixed one; any
            // other code keeps the message the page sent, so 404 replaces it while 401 passes it
            // on unchanged.
            switch (error_code) {
                case 400:
                    msg = "请求参数有误";
                    break;
                case 403:
                    msg = "";
                    break;
                case 404:
                    msg = "";
                    break;
                case 405:
                    msg = "请求方式不被允许";
                    break;
                case 408:
                    msg = "";
                    break;
                case 422:
                    msg = "";
                    break;
                case 500:
                    msg = "";
                    break;
                case 502:
                    msg = "";
                    break;
                case 504:
                    msg = "服务器网关超时";
                    break;
            }
            // The resulting message is wrapped in an error Result and handled by ErrorCallback
            // like other business errors, with null as the second argument.
            callback.onBusinessError(error_code, null, Result.buildError(msg));
        }
    }

    /**
     * 切换横竖屏
     */
    private void toggleOrientation() {
        // Decides from the current configuration rather than a stored flag, so two calls in a row
        // return to the starting orientation.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            /** 是竖屏，切换到横屏 */
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("", "");
        } else {
            /** 是横屏，切换到竖屏 */
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("", "");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen by clearing the force-not-fullscreen flag and adding the
        // fullscreen one, portrait does the reverse, and other orientations leave the flags
        // untouched.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * 拨打电话intent
     */
    private void startDialIntent(String phone) {
        pendingPhone = phone;
        // Below Android M the permission is granted at install, so the call is placed at once; on
        // M and later a missing CALL_PHONE permission is requested with code 100, and the call
        // waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 100);
            } else {
                placeCall(phone);
            }
        } else {
            placeCall(phone);
        }
    }

    private void placeCall(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.getInstance(dfProjectActivity.this).showBottomToast(this.getString(R.string.no_user_info));
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL dials the tel: URI straight away instead of opening the dialler, which
            // is why CALL_PHONE is required.
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 100 matches the request made in startDialIntent; only the first result is
            // checked since one permission was asked for.
            case 100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //回调成功
                    placeCall(pendingPhone);
                } else {
                    Toast.makeText(this, "请您开启打电话的权限，才能使用拨号功能哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.df_project_h5_layout;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        webView.destroy();
        super.onDestroy();
    }
}
