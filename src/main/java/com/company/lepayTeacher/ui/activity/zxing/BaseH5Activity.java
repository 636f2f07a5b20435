/*
 * Hosts one WebView for screens built from web pages and gives those pages a JavaScript bridge
 * named "app". initData applies the WebView settings, installs a WebViewClient that records the
 * origin of the first page and of the current page, and registers JsInterface, so subclasses
 * should load pages only after super.initData. Bridge calls arrive off the UI thread, which is why
 * toolbar changes are posted to it and the origin fields are volatile. Back presses walk the
 * WebView history before leaving the activity, and publicParameters hands out the user id and
 * token only while the current page shares the first page's origin.
 */
package com.company.lepayTeacher.ui.activity.zxing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.common.H5DetailActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseH5Activity<T extends BasePresenter> extends BaseBackActivity<T> {
    @BindView(R.id.webview)
    public WebView webView;

    /**
     * Used by getCurrentCardId ahead of the stored card id. When it is null, the stored id is
     * returned instead.
     */
    public Card currentCard = null;

    // 本界面打开的第一个页面的来源与当前页面的来源，公共参数只交给同一来源的页面
    private volatile String appOrigin;
    private volatile String pageOrigin;

    @Override
    protected void initWindow() {
        super.initWindow();
        // 禁止侧滑退出
        setSwipeBackEnable(false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onClickLeft() {
        // The toolbar back button follows the same rule as the hardware back key: step back in the
        // page history when possible, otherwise leave the activity.
        int mTargetSdkVersion = getApplicationInfo().targetSdkVersion;
        if (mTargetSdkVersion >= 5) {
            if (webView.canGoBack()) {
                // Going back prefers the cached copy of the previous page over the no-cache mode
                // set in initWebSettings. This mode stays in place for later loads.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.goBack();
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }

    //改写物理返回键的逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int mTargetSdkVersion = getApplicationInfo().targetSdkVersion;
            if (mTargetSdkVersion >= 5) {
                if (webView.canGoBack()) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    webView.goBack();
                    return true;
                } else {
                    // Tracking the key-down lets the framework's key-up handling complete the back
                    // press, so the activity is left when there is no page history.
                    event.startTracking();
                }
            } else {
                this.onBackPressed();
            }
            // Every back key is reported as handled, so super.onKeyDown never sees it.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    private void initWebSettings() {
        WebSettings settings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //https 页面可加载 http 图片等，不加载 http 脚本
        }
        //不阻塞网络图片
        settings.setBlockNetworkImage(false);
        //设置启用javascript
        settings.setJavaScriptEnabled(true);
        //设置不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置启用内置的缩放控制
        settings.setBuiltInZoomControls(true);
        // Clears the cache, including files on disk, before the first page loads.
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Uri page = Uri.parse(url);
                pageOrigin = page.getScheme() + "://" + page.getAuthority();
                if (appOrigin == null) {
                    // Only the first page to start loading sets appOrigin. Later navigations
                    // update pageOrigin alone.
                    appOrigin = pageOrigin;
                }
                super.onPageStarted(view, url, favicon);
            }
        });
        //设置为false禁用内置缩放机制
        settings.setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//启用或禁用JavaScript在窗口中自动打开window.open（）

        if (Build.VERSION.SDK_INT >= 19) {
            //适应内容的大小并排列成一列
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        // Remote debugging of web contents is turned on only for debuggable builds from API 19 on.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // 调试WebView
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.getSettings().setDomStorageEnabled(true);
        // 8 × 1024 × 1024 bytes, i.e. 8 MiB, for the application cache, kept in the app's cache
        // directory.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        //启用缓存的api
        //          配置为启用缓存
        webView.getSettings().setAppCacheEnabled(true);

        //桥接通信相关
        webView.addJavascriptInterface(new JsInterface(), "app");
    }


    @Override
    protected void initData() {
        super.initData();
        // The settings and the bridge are in place once this returns, so subclasses load URLs
        // after calling super.initData.
        initWebSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_release_class_notify_h5;
    }

    public class JsInterface {
        /**
         * 跳转Activity
         */
        @JavascriptInterface
        public void goWebPage(String url, String title) {
            // Opens H5DetailActivity with the page's url and title as extras.
            Intent intent = new Intent(BaseH5Activity.this, H5DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 点击关闭
         */
        @JavascriptInterface
        public void clickLeftFinish() {
            // Notifies EventBus subscribers, such as WristBandsMyPurchaseFragment, before closing.
            // The unqualified finish() resolves to this class's finish(), so the activity also
            // returns RESULT_OK.
            EventBusMsg msg = new EventBusMsg("PaymentH5Activity", true);
            EventBus.getDefault().post(msg);
            finish();
        }

        /**
         * 判断是否安装微信
         */
        @JavascriptInterface
        public boolean isWXInstallAndSupport() {
            Boolean isWXInstallAndSupport = false;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which leaves the result false.
                PackageInfo info = getPackageManager().getPackageInfo(
                        "com.tencent.mm", PackageManager.GET_PERMISSIONS);
                if (info != null)
                    isWXInstallAndSupport = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return isWXInstallAndSupport;
        }

        /**
         * h5关闭重置返回列表返回结果标示
         */
        @JavascriptInterface
        public void finish() {
            // Reports RESULT_OK to the activity that started this one for a result, then closes
            // it.
            BaseH5Activity.this.setResult(Activity.RESULT_OK);
            BaseH5Activity.this.finish();
        }

        /**
         * 显示隐藏右侧工具栏
         */
        @JavascriptInterface
        public void showRightToolBar(final boolean show) {
            // Posted because this method runs on a bridge thread and the toolbar must be changed
            // on the UI thread.
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    // Showing picks right-nav mode 1, hiding picks mode 2.
                    if (show) {
                        mToolbar.showRightNav(1);
                    } else {
                        mToolbar.showRightNav(2);
                    }
                }
            });
        }

        /**
         * 设置右侧文字内容显示
         */
        @JavascriptInterface
        public void setRightToolBarContent(final String content) {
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
         * 设置导航标题
         */
        @JavascriptInterface
        public void setToolBarTitle(final String title) {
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
         * 设置工具栏按钮及标题
         *
         * @param content 标题
         * @param type    类型--1--筛选--2--添加
         */
        @JavascriptInterface
        public void setToolBarRight(final String content, final int type) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(content)) {
                        mToolbar.setNormalRightText("");
                    } else {
                        mToolbar.setNormalRightText(content);
                    }
                    // Type 2 shows thing_icon_add. Type 1 and every other value show
                    // statistics_icon_screen.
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
         * 调用外部网页(默认浏览器)
         */
        @JavascriptInterface
        public void openClientUrl(String url) {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            // If no installed app can view the URI, startActivity throws
            // ActivityNotFoundException.
            it.setData(Uri.parse(url));
            startActivity(it);
        }

        /**
         * 获取公共参数
         * uid、timestamp、token、appIdentify（uid、token 只给与本界面第一个页面同一来源的页面）
         *
         * @return 返回相关参数
         */
        @JavascriptInterface
        public String publicParameters() {
            JsonObject json = new JsonObject();

            // Seconds since the epoch, truncated. For example, 12,345 ms gives "12".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String uid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();
            String token2 = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken2();

            json.addProperty("timestamp", timestamp);
            // uid and token go only to a page whose origin matches the first page's, ignoring
            // case. Before any page has started, appOrigin is null and both are left out.
            if (appOrigin != null && appOrigin.equalsIgnoreCase(pageOrigin)) {
                json.addProperty("uid", uid);
                json.addProperty("token", token2);
            }
            // timestamp and appIdentify are included on every call, whatever the origin.
            json.addProperty("appIdentify", "10002");
            return json.toString();
        }

        @JavascriptInterface
        public String getBaseUrl() {
            // Returns the server base URL held by ServerIpStore.
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        @JavascriptInterface
        public String getCurrentCardId() {
            Log.e("", "object==========" + UserStore.getInstance(BaseH5Activity.this).getCurrentCardId());
            // A card set on this activity wins over the stored current card id.
            if (currentCard != null) {
                Log.e("", "object==========" + currentCard.getId());
                return currentCard.getId();
            } else {
                return UserStore.getInstance(BaseH5Activity.this).getCurrentCardId();
            }
        }

        @JavascriptInterface
        public void onResultError(int th, String msg) {
            ErrorCallback ecallback = new ErrorCallback(BaseH5Activity.this);
            Log.e("", "object======code====" + th);

            // Each code listed in the switch replaces the page's msg with a fixed text; any other
            // code keeps the msg the page sent. The result is then handed to ErrorCallback as a
            // business error.
            switch (th) {
                case 400:
                    msg = "请求参数有误";
                    break;
                case 403:
                    msg = "";

                    break;
                case 405:
                    msg = "请求方式不被允许";
                    break;
                case 404:
                    msg = "";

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
                case 504:
                    msg = "服务器网关超时";
                    break;
                case 502:
                    msg = "";
                    break;
                default:


                    break;
            }
            ecallback.onBusinessError(th, null,
                    Result.buildError(msg));
        }

    }
}
