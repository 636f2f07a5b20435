/*
 * Shows the H5 page whose address comes from the "notice" extra in a WebView and gives it a
 * JavaScript bridge named vanlonApp. Through the bridge the page can scan QR codes, pick pictures,
 * dial numbers, open chats, change the toolbar and read session values. Results go back into the
 * page by loading javascript: URLs that call returnQRcodeData or showImageWithBase64. The back key
 * and the toolbar's left button share one order of checks: a landscape screen first returns to
 * portrait, then WebView history is used, then the activity closes. Full-screen video swaps the
 * WebView for flVideoContainer and rotates the screen.
 */
package com.company.lepayTeacher.ui.activity.vanlonH5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.common.H5DetailActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.net.HttpURLConnection;

import org.greenrobot.eventbus.EventBus;

public class vanlonH5Activity extends BaseActivity implements PhotoUploader.PickResultListener {

    /**
     * Held so the anonymous Runnable in JsBridge.scanQRcode can start the scanner for a result
     * without qualifying the outer class.
     */
    public Activity activity = this;
    /**
     * While this is null, getCurrentCardId falls back to the card id kept in UserStore.
     */
    public Card currentCard = null;

    /**
     * Created in initWidget; openChat replaces each contact's cached entry here before a chat
     * starts.
     */
    private ContactCache contactStore = null;

    private PhotoUploader imagePicker;

    /**
     * Read from the intent in initBundle. initWidget closes the activity when it is missing, and
     * initData loads its h5url.
     */
    private MainTitleModel notice = null;

    /**
     * Keeps the number while the CALL_PHONE permission request (code 100) is pending, so
     * onRequestPermissionsResult can dial it afterwards.
     */
    private String pendingPhone = "";

    // 本界面打开的页面的域名与当前页面的域名，公共参数只交给同一域名的页面
    private volatile String appHost;
    /**
     * pageHost is written on the UI thread by onPageStarted and read by publicParameters on the
     * WebView's bridge thread, hence volatile.
     */
    private volatile String pageHost;

    @BindView(R.id.webview)
    public WebView                                  webView;
    @BindView(R.id.flVideoContainer)
    public FrameLayout flVideoContainer;

    @Override
    protected int getContentView() {
        return R.layout.activity_release_class_notify_h5;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            notice = (MainTitleModel) intent.getSerializableExtra("notice");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Turns off the swipe-back gesture, so the page can only be left through the back paths
        // below, which first deal with orientation and WebView history.
        setSwipeBackEnable(false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initImagePicker(this);
        contactStore = new ContactCache(this);

        if (notice != null) {
            // Uses the notice's name as the title, falling back to a fixed title when the name is
            // empty.
            mToolbar.setTitleText(TextUtils.isEmpty(notice.getName()) ? "凡龙教学视频" : notice.getName());
        } else {
            ToastHelper.getInstance(this).showBottomToast("");
            finish();
        }
    }

    @Override
    protected void onClickLeft() {
        // In landscape (full-screen video), the first tap only rotates back to portrait and does
        // not navigate.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            toggleOrientation();
            return;
        }
        // A URL containing "#tab1" counts as the root page, so the activity closes instead of
        // going back. Switching to LOAD_CACHE_ELSE_NETWORK lets the previous page come from cache,
        // because initWebView starts with LOAD_NO_CACHE.
        if (webView.canGoBack() && (!webView.getUrl().contains("#tab1"))) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Hardware back follows the same order as onClickLeft. Returning true consumes the key, so
        // BaseActivity does not also handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            toggleOrientation();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack() && (!webView.getUrl().contains("#tab1"))) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.goBack();
                return true;
            } else {
                // At the root page or with no history left, BaseActivity's handling takes over.
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //初始化WebView
    private void initWebView() {
        // Sets up the WebView. It must run before the first loadUrl so that the clients and the
        // vanlonApp bridge are already attached.
        WebSettings webSettings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some HTTP subresources load inside HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBlockNetworkImage(false);
        // This is the same WebSettings object as webSettings; both names change one configuration.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The first load skips the cache, and clearCache(true) drops older entries. Back
        // navigation later switches the mode to cache-first.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        webView.clearCache(true);
        // Remote debugging of page contents is enabled only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the host of every page that starts loading, including redirects and
                // in-page navigation. publicParameters compares it with appHost.
                pageHost = Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }
        });
        // This later call overrides the earlier setBuiltInZoomControls(true), so zoom controls end
        // up off.
        webSettings.setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        //设置js可以直接打开窗口，如window.open()
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        //设置DOM存储已启用，现在web工程才能使用html5的sessionStorage与localStorage
        webView.getSettings().setDomStorageEnabled(true);

        // 设置缓存大小8M
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        WebChromeClient chromeClient = new FullscreenChromeClient();
        webView.setWebChromeClient(chromeClient);
        // Exposes JsBridge to page scripts as window.vanlonApp; only its @JavascriptInterface
        // methods can be called.
        webView.addJavascriptInterface(new JsBridge(), "vanlonApp");
    }

    @Override
    protected void initData() {
        super.initData();
        initWebView();
        // appHost is fixed before the first load. With a null h5url it stays null,
        // equalsIgnoreCase(null) is false, and publicParameters then never adds uid or token.
        appHost = notice.h5url == null ? null : Uri.parse(notice.h5url).getHost();
        webView.loadUrl(notice.h5url);
    }


    public void initImagePicker(Activity context) {
        // Registers this activity as the PickResultListener, so a chosen image arrives in
        // onSuccess.
        imagePicker = PhotoUploader.getOrCreateInstance(context);
        imagePicker.setPickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 701 comes from JsBridge.scanQRcode. Any result that carries an intent is
        // passed to the page's returnQRcodeData, whatever its result code. All other requests go
        // to the image picker.
        if (requestCode == 701 && data != null) {
            String resultString = data.getStringExtra("result_string");
            webView.loadUrl("javascript:returnQRcodeData('" + escapeForJs(resultString) + "')");
        } else {
            if (imagePicker != null) {
                imagePicker.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // 转义文本，使其只能作为 javascript: 地址中单引号字符串的内容
    private static String escapeForJs(String value) {
        StringBuilder escaped = new StringBuilder();
        for (char ch : String.valueOf(value).toCharArray()) {
            if (ch == '\\' || ch == '\'' || ch == '%' || ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                escaped.append(String.format("\\u%04x", (int) ch));
            } else {
                escaped.append(ch);
            }
        }
        return escaped.toString();
    }

    @Override
    public void onSuccess(String imagePath) {
        if (imagePicker != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            String base64 = imagePicker.bitmapToBase64(bitmap, 95);
            webView.loadUrl("javascript:showImageWithBase64('" + base64 + "')");
        }
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Handles HTML5 full-screen video by moving the player view into flVideoContainer and rotating
     * the screen.
     */
    private class FullscreenChromeClient extends WebChromeClient {

        WebChromeClient.CustomViewCallback callback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback _callback) {
            Log.i("", "onShowCustomView");
            // Called from portrait, so this switches to landscape. The video view is shown in
            // place of the hidden WebView.
            toggleOrientation();
            webView.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            callback = _callback;
            super.onShowCustomView(view, _callback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("", "onHideCustomView");
            // Rotates only when still in landscape, because the back paths may already have turned
            // the screen to portrait.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
                toggleOrientation();
            webView.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Removing the player view empties the container for the next full-screen request.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar for video, and portrait brings it back. Each case clears
        // the opposite flag so the two flags are never set together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    private void toggleOrientation() {
        // Requests the opposite of the current orientation as a fixed one, so the screen stays
        // there until the next toggle.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("", "");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("", "");
        }
    }

    //开启融云聊天
    private void openChat(String userId, String name, String avatar) {
        // Ignores rapid repeat calls. An empty userId only shows the no-user-info toast.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }

        if (!TextUtils.isEmpty(userId)) {
            try {
                if (contactStore != null) {
                    // Deletes any existing entry for userId before the insert, so the cache keeps
                    // one entry per user with the latest name and avatar. An empty name falls back
                    // to userId, and an empty avatar falls back to a default portrait URL.
                    ContactBaseInfo baseInfo = contactStore.findByKey(userId);
                    if (baseInfo != null) {
                        contactStore.deleteByKey(userId);
                    }
                }
                contactStore.insert(new ContactBaseInfo(userId,
                        TextUtils.isEmpty(name) ? userId : name,
                        TextUtils.isEmpty(avatar) ?
                                "http://portrait-cdn.example/default_portrait.png" : avatar,
                        TextUtils.isEmpty(UserStore.getInstance(this).getUser().getName()) ? "" :
                                UserStore.getInstance(this).getUser().getName()));
                // Posted as a sticky event, so a subscriber that registers after this call still
                // receives it.
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {
                e.printStackTrace();
            }

            UserInfo userInfo = new UserInfo(userId, TextUtils.isEmpty(name) ? userId : name, Uri.parse(TextUtils.isEmpty(avatar) ?
                    "http://portrait-cdn.example/default_portrait.png" : avatar));
            // Refreshes RongIM's cached user info first, so the chat opens with the same name and
            // avatar that were just stored.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            RongIM.getInstance().startPrivateChat(this, userId, TextUtils.isEmpty(name) ? userId : name);
        } else {
            ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
        }
    }

    //拨打电话
    private void callPhone(String phone) {
        // Saved before the permission check, because a granted request resumes in
        // onRequestPermissionsResult and dials from this field.
        pendingPhone = phone;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 没有获得授权，申请授权
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 must match the case in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        100);
            } else {
                // 有权限，直接拨号
                dialPhone(phone);
            }
        } else {
            dialPhone(phone);
        }

    }

    private void dialPhone(String phone) {
        // An empty number shows the no-user-info toast instead of an intent with a bare "tel:".
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
            return;
        }

        Intent intent = new Intent();
        // ACTION_CALL places the call directly, without a dialer screen; this is why CALL_PHONE is
        // requested first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 申请授权被允许的回调方法
     * 如果获得了拨号的权根据requestCode
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // Only code 100, from callPhone, is handled here; every other code goes to the superclass.
        switch (requestCode) {
            case 100:
                // requestCode即所声明的权限获取码，在requestPermissions时传入
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone(pendingPhone);
                } else {
                    // 没有获得授权，做以提示
                    Toast.makeText(this, "请您开启打电话的权限，才能使用拨号功能哦！",
                            Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView and releases the image picker before the superclass teardown.
        webView.destroy();
        if (imagePicker != null) imagePicker.release();
        super.onDestroy();

    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread. Methods
     * that touch views or start activities for a result post their work through runOnUiThread or
     * mToolbar.post.
     */
    public class JsBridge {

        @JavascriptInterface
        public void scanQRcode() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, vanlonZXingResultActivity.class);
                    // Starts the scanner with request code 701; its scanned text returns through
                    // onActivityResult.
                    activity.startActivityForResult(intent, 701);
                }
            });
        }

        @JavascriptInterface
        public void choosePicture() {
            if (imagePicker != null) {
                // The chosen image comes back asynchronously through onSuccess and
                // showImageWithBase64.
                imagePicker.showPickDialog();
            }
        }

        //拨打电话
        @JavascriptInterface
        public void callLocalPhone(String phoneNumber) {
            // An empty number is rejected here as well as in dialPhone.
            if (!TextUtils.isEmpty(phoneNumber)) {
                callPhone(phoneNumber);
            } else {
                ToastHelper.getInstance(vanlonH5Activity.this).showBottomToast(getString(R.string.no_user_info));
            }
        }

        /**
         * Opens the given address in a separate H5DetailActivity, passing "url" and "title" as
         * extras.
         */
        @JavascriptInterface
        public void goWebPage(String url, String title) {
            Intent intent = new Intent(vanlonH5Activity.this, H5DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            vanlonH5Activity.this.startActivity(intent);
        }

        /*h5 点击title左侧关闭*/
        @JavascriptInterface
        public void clickLeftFinish() {
            // JsBridge declares its own finish(), so this unqualified call runs JsBridge.finish().
            // The activity therefore also sets RESULT_OK before it closes.
            EventBus.getDefault().post(new EventBusMsg("PaymentH5Activity", true));
            finish();
        }

        //微信支付判断用户是否安装微信
        @JavascriptInterface
        public boolean isWXInstallAndSupport() {
            // Returns true only when the named package is installed; a NameNotFoundException
            // results in false.
            try {
                PackageInfo pi = getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_PERMISSIONS);
                if (null != pi) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        }

        //    开启融云聊天
        @JavascriptInterface
        public void sendLocalMessage(String userId, String nickName, String avatar) {
            // The page supplies the peer's id, nickname and avatar; empty values get the defaults
            // in openChat.
            openChat(userId, nickName, avatar);
        }

        /*点击成功后关闭当前界面*/
        @JavascriptInterface
        public void finish() {
            // Reports RESULT_OK to the caller and closes. The outer class is named explicitly
            // because this method shadows Activity.finish.
            setResult(RESULT_OK);
            vanlonH5Activity.this.finish();
        }

        /* 是否显示右侧按钮*/
        @JavascriptInterface
        public void showRightToolBar(final boolean visible) {
            // Passes 1 to showRightNav when visible is true and 2 otherwise.
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (visible) {
                        mToolbar.showRightNav(1);
                    } else {
                        mToolbar.showRightNav(2);
                    }

                }
            });
        }

        /**
         * Null or empty text clears the right-hand label.
         */
        @JavascriptInterface
        public void setRightToolBarContent(final String text) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(text)) {
                        mToolbar.setNormalRightText("");
                    } else {
                        mToolbar.setNormalRightText(text);
                    }

                }
            });
        }

        /**
         * Null or empty text gives an empty title.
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
         * A type of 2 selects the add icon. Every other value, including 1, selects the screen
         * icon.
         */
        @JavascriptInterface
        public void setToolBarRight(final String rightTitle, final int type) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(rightTitle)) {
                        mToolbar.setNormalRightText("");
                    } else {
                        mToolbar.setNormalRightText(rightTitle);
                    }

                    // 设置图片 1、筛选 2、添加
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
         * Hands the URL to whichever app handles ACTION_VIEW for it.
         */
        @JavascriptInterface
        public void openClientUrl(String url) {
            Intent intent = new Intent();
            intent.setAction( Intent.ACTION_VIEW );
            intent.setData( Uri.parse(url) );
            startActivity(intent);
        }

        /**
         * Returns a JSON string. The timestamp is in seconds, so 12345678 ms becomes "12345". uid
         * and token are added only when the current page's host equals the host of the first URL,
         * ignoring case; a page on another host receives just timestamp and appIdentify.
         */
        @JavascriptInterface
        public String publicParameters() {
            JsonObject postParam = new JsonObject();
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String uId = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUserInfo()
                    .getId();
            String token = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken();

            postParam.addProperty("timestamp", timestamp);
            if (pageHost != null && pageHost.equalsIgnoreCase(appHost)) {
                postParam.addProperty("uid", uId);
                postParam.addProperty("token", token);
            }
            postParam.addProperty("appIdentify", "10002");

            return postParam.toString();
        }

        /**
         * Returns the server base URL stored in ServerIpStore.
         */
        @JavascriptInterface
        public String getBaseUrl() {
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        /**
         * Prefers currentCard and otherwise returns the card id stored for the user.
         */
        @JavascriptInterface
        public String getCurrentCardId() {
            if (currentCard != null) {
                return currentCard.getId();
            } else {
                return UserStore.getInstance(vanlonH5Activity.this).getCurrentCardId();
            }
        }

        /**
         * Replaces the page's message for the listed HTTP codes; some get fixed text and others an
         * empty one. Codes not listed keep the page's message: 400 becomes "请求参数有误", while 401
         * passes through unchanged. The result goes to ErrorCallback as a business error.
         */
        @JavascriptInterface
        public void onResultError(int code, String message) {
            ErrorCallback callback = new ErrorCallback<>(vanlonH5Activity.this);
            Log.e("", "object======code====" + code);
            switch (code) {
                case HttpURLConnection.HTTP_BAD_REQUEST:   //参数有误
                    message = "请求参数有误";
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    message = "";
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    message = "";
                    break;
                case HttpURLConnection.HTTP_BAD_METHOD:
                    message = "请求方式不被允许";
                    break;
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                    message = "";
                    break;
                case 422:
                    message = "";
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    message = "";
                    break;
                case HttpURLConnection.HTTP_BAD_GATEWAY:
                    message = "";
                    break;
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                    message = "服务器网关超时";
                    break;
            }
            callback.onBusinessError(code, null, Result.buildError(message));
        }
    }


}
