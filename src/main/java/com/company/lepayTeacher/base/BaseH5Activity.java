/*
 * Hosts a WebView page and a JavaScript bridge through which the page drives the native screen.
 * initData configures the web view and registers JsBridge under the name app. Bridge calls then
 * update the toolbar, open other screens, place calls, start chats or ask for a picture. A picked
 * picture comes back through onSuccess and is pushed into the page as base64. Each page start
 * records its origin, and publicParameters hands out the user id and token only while the current
 * page shares the first page's origin.
 */
package com.company.lepayTeacher.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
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

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * H5页面
 */
public abstract class BaseH5Activity<T extends BasePresenter> extends BaseBackActivity<T> implements PhotoUploader.PickResultListener {
    /**
     * When set, getCurrentCardId answers with this card's id instead of the stored current card.
     */
    public Card currentCard = null;
    @BindView(R.id.webview)
    public WebView webView;
    private PhotoUploader imagePicker;
    private int sourceType = 1;
    private ContactCache contactStore = null;
    /**
     * Holds the number from dialPhone so the call can still be placed when the asynchronous
     * permission answer arrives in onRequestPermissionsResult.
     */
    private String tempPhoneNumber = "";
    // 本界面打开的第一个页面的来源与当前页面的来源，公共参数只交给同一来源的页面；
    // 子类换掉下面的 WebViewClient 时须在其 onPageStarted 里调用 recordPage，否则公共参数照旧给出
    private volatile String appOrigin;
    /**
     * Both origin fields are volatile because recordPage writes them on the UI thread while bridge
     * methods read them on the WebView's bridge thread.
     */
    private volatile String pageOrigin;

    @Override
    protected int getContentView() {
        return R.layout.activity_release_class_notify_h5;
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        setSwipeBackEnable(false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registers this activity as the picker's listener, so choosePicture results come back to
        // onSuccess, onCancel or onFail.
        initImagePicker(this);
        contactStore = new ContactCache(this);
    }

    @Override
    protected void onClickLeft() {
        if (((Build.VERSION.SDK_INT >= 5) && this.getApplicationInfo().targetSdkVersion >= 5)) {
            if (webView.canGoBack()) {//判断webview是否可以返回
                // Going back switches to LOAD_CACHE_ELSE_NETWORK so the previous page can come
                // from cache instead of being refetched under the LOAD_NO_CACHE mode set in
                // configureWebView.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.goBack();
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in every branch: it walks the page history first, and with no
        // history it does not finish the screen here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((Build.VERSION.SDK_INT >= 5) && this.getApplicationInfo().targetSdkVersion >= 5) {
                if (webView.canGoBack()) {//判断webview是否可以返回
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    webView.goBack();
                    return true;
                }
                // Tracking marks this press so a key-up handler can treat it as a completed back
                // press.
                event.startTracking();

            } else {
                onBackPressed();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        // 支持https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);

        settings.setJavaScriptEnabled(true);

        // 不加载缓存，只从网络获取数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        // Passing true also removes disk-cached files, so the first load comes from the network.
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient());
        settings.setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        webView.getSettings().setDomStorageEnabled(true);
        //H5缓存

        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Exposes JsBridge to page scripts as the global object app, so a page calls for example
        // app.setToolBarTitle("...").
        webView.addJavascriptInterface(
                new JsBridge(), "app");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("MyApplication", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + "" + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // This client replaces the plain one set above; its onPageStarted feeds recordPage, which
        // the credential check in publicParameters depends on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("chromium", "onPageStarted:" + url);
                recordPage(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("chromium", "onPageFinished:" + url);
            }
        });
    }

    /** Records the page that starts showing; the first one is the screen's own origin. */
    protected void recordPage(String url) {
        pageOrigin = url == null ? null : Uri.parse(url).getScheme() + "://" + Uri.parse(url).getAuthority();
        // Only the first non-null origin becomes appOrigin; a null first URL leaves it unset, so
        // the next started page claims it.
        if (appOrigin == null) {
            appOrigin = pageOrigin;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Until this runs, no bridge or page-start hook is installed, so appOrigin stays null.
        configureWebView();
    }

    public void initImagePicker(Activity activity) {
        // Takes the picker from getOrCreateInstance and makes this activity its result listener.
        imagePicker = PhotoUploader.getOrCreateInstance(activity);
        imagePicker.setPickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            // Forwards camera and gallery results so the picker can finish its flow and call back
            // onSuccess.
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(String outPutPath) {
        if (imagePicker != null) {
            // Decodes the picked file and encodes it as base64 at quality 95, then calls the page
            // function showImageWithBase64, which the page must define; the string sits inside
            // single quotes in a javascript: URL.
            Bitmap bitmap = BitmapFactory.decodeFile(outPutPath);
            String imgbase64 = imagePicker.bitmapToBase64(bitmap, 95);
            webView.loadUrl("javascript:showImageWithBase64('" + imgbase64 + "')");
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imagePicker != null) {
            imagePicker.release();
        }
    }

    /**
     * JavascriptInterface methods are called from page scripts on a WebView background thread, not
     * the UI thread, which is why the toolbar changes below are posted to mToolbar.
     */
    public class JsBridge {

        /**
         * 从手机中,本地相册选择图片或相机拍摄照片 webview传base64
         */
        @JavascriptInterface
        public void choosePicture() {
            if (imagePicker != null) {
                imagePicker.showPickDialog();
            }
        }

        @JavascriptInterface
        public void callLocalPhone(String phoneNumber) {
            // An empty or null number shows a toast instead of dialing.
            if (!TextUtils.isEmpty(phoneNumber)) {
                dialPhone(phoneNumber);
            } else {
                ToastHelper.getInstance(BaseH5Activity.this).showBottomToast(getString(R.string.no_user_info));
            }
        }

        @JavascriptInterface
        public void goWebPage(String url, String title) {
            // Opens the URL in a separate H5DetailActivity with url and title as bundle extras;
            // this screen stays on the back stack.
            Intent intent = new Intent(BaseH5Activity.this, H5DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void clickLeftFinish() {
            // Notifies subscribers through EventBus before closing, and unlike finish() below sets
            // no result code.
            EventBus.getDefault().post(new EventBusMsg("PaymentH5Activity", true));
            finish();
        }

        @JavascriptInterface
        public boolean isWXInstallAndSupport() {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent; the
                // catch prints it and the method returns false.
                if (getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_PERMISSIONS) != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        }

        @JavascriptInterface
        public void sendLocalMessage(String userId, String userName, String portraitUri) {
            openPrivateChat(userId, userName, portraitUri);
        }

        @JavascriptInterface
        public void finish() {
            // RESULT_OK lets a caller that started this screen for a result see that the page
            // closed it.
            setResult(RESULT_OK);
            BaseH5Activity.this.finish();
        }


        @JavascriptInterface
        public void showRightToolBar(boolean isShow) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    // Passes 1 to showRightNav for true and 2 for false.
                    if (isShow) {
                        mToolbar.showRightNav(1);
                    } else {
                        mToolbar.showRightNav(2);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setRightToolBarContent(final String content) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    // Null and empty content both clear the right text.
                    if (TextUtils.isEmpty(content)) {
                        mToolbar.setNormalRightText("");
                    } else {
                        mToolbar.setNormalRightText(content);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setToolBarTitle(final String content) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(content)) {
                        mToolbar.setTitleText("");
                    } else {
                        mToolbar.setTitleText(content);
                    }
                }
            });
        }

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
                    // Type 2 selects the add icon; 1 and any other value use the screen icon.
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
         * 打开system浏览器客户端,的能够跳转的链接
         *
         * @param url
         */
        @JavascriptInterface
        public void openClientUrl(String url) {
            // Hands the URL to whatever app the system picks for ACTION_VIEW, outside this
            // WebView.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        }

        @JavascriptInterface
        public String publicParameters() {

            JsonObject jsonObject = new JsonObject();

            // Seconds since the epoch, e.g. 1234567890123 ms becomes "1234567890".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

            String uid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();
            String token = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken();

            jsonObject.addProperty("timestamp", timestamp);
            // uid and token are added only before any page has started (appOrigin null) or when
            // the current origin equals the first one, ignoring case; a page from another host
            // gets only timestamp and appIdentify.
            if (appOrigin == null || appOrigin.equalsIgnoreCase(pageOrigin)) {
                jsonObject.addProperty("uid", uid);
                jsonObject.addProperty("token", token);
            }
            jsonObject.addProperty("appIdentify", "10002");

            return jsonObject.toString();
        }

        @JavascriptInterface
        public String getBaseUrl() {
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        @JavascriptInterface
        public String getCurrentCardId() {
            // A card set on this screen takes precedence over the card stored in UserStore.
            if (currentCard != null) {
                return currentCard.getId();
            } else {
                return UserStore.getInstance(BaseH5Activity.this).getCurrentCardId();
            }
        }

        @JavascriptInterface
        public void onResultError(int statusCode, String content) {

            ErrorCallback<Result<List<String>>> callback = new ErrorCallback<>(BaseH5Activity.this);
            Log.e("", "object======code====" + statusCode);

            // Listed status codes replace the page's content with a fixed message, several of them
            // empty; any other code keeps the content the page sent.
            switch (statusCode) {

                case 400:
                    content = "\u8bf7\u6c42\u53c2\u6570\u6709\u8bef";

                    break;
                case 403:
                    content = "";
                    break;
                case 404:
                    content = "";

                    break;
                case 405:
                    content = "\u8bf7\u6c42\u65b9\u5f0f\u4e0d\u88ab\u5141\u8bb8";

                    break;
                case 408:
                    content = "";
                    break;
                case 422:
                    content = "";
                    break;
                case 500:
                    content = "";
                    break;
                case 502:
                    content = "";

                    break;
                case 504:
                    content = "\u670d\u52a1\u5668\u7f51\u5173\u8d85\u65f6";

                    break;
            }

            // Passes the code and message with null headers into ErrorCallback's business-error
            // handling.
            callback.onBusinessError(statusCode, null, Result.buildError(content));
        }
    }

    private void openPrivateChat(final String userId, final String userName, final String portraitUri) {

        // Repeated calls inside ClickThrottle's window are dropped, so one tap opens one chat.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        if (!TextUtils.isEmpty(userId)) {
            try {
                // An existing entry is deleted before the insert, so the cache holds the latest
                // name and portrait for this user.
                if (contactStore != null && contactStore.findByKey(userId) != null) {
                    contactStore.deleteByKey(userId);
                }
                // The name falls back to the user id and the portrait to a default URL; the last
                // field is the current card's name or empty.
                contactStore.insert(new ContactBaseInfo(
                        userId,
                        TextUtils.isEmpty(userName) ? userId : userName,
                        TextUtils.isEmpty(portraitUri) ? "http://static.example/default_portrait.png" : portraitUri,
                        TextUtils.isEmpty(UserStore.getInstance(BaseH5Activity.this).getCurrentCard().getName()) ? "" : UserStore.getInstance(BaseH5Activity.this).getCurrentCard().getName()
                ));
                // A sticky post keeps the message for subscribers that register later.
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {
                // A cache failure is only printed; the chat below still opens.
                e.printStackTrace();
            }
            UserInfo userInfo = new UserInfo(userId, TextUtils.isEmpty(userName) ? userId : userName, Uri.parse(TextUtils.isEmpty(portraitUri) ? "http://static.example/default_portrait.png" : portraitUri));
            // Refreshes the IM user cache so the chat shows this name and portrait, then opens the
            // private chat.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            RongIM.getInstance().startPrivateChat(this, userId, TextUtils.isEmpty(userName) ? userId : userName);
        } else {
            ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
        }
    }

    private void dialPhone(String phoneNumber) {
        tempPhoneNumber = phoneNumber;
        // From API 23, CALL_PHONE is a runtime permission; request code 100 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(BaseH5Activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(BaseH5Activity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                startDialIntent(phoneNumber);
            }
        } else {
            startDialIntent(phoneNumber);
        }
    }

    private void startDialIntent(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent();
            // ACTION_CALL places the call directly rather than opening the dialer.
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } else {
            ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // grantResults is empty when the request is interrupted, and that case is treated
                // as a denial and shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDialIntent(tempPhoneNumber);
                } else {
                    Toast.makeText(BaseH5Activity.this, "\u8bf7\u60a8\u5f00\u542f\u6253\u7535\u8bdd\u7684\u6743\u9650\uff0c\u624d\u80fd\u4f7f\u7528\u62e8\u53f7\u529f\u80fd\u54e6\uff01", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
