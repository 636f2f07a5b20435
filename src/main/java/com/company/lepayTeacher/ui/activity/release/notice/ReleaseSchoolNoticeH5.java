/*
 * Creates a new school notice through a web page. initWidget sets up the toolbar and a
 * PhotoUploader. initData then calls loadEditPage, which loads the new-notice page with
 * ReleaseNoticeWebInterface exposed as "app". The page asks the bridge for the card id, the base
 * url and the signed-in request parameters. It can also open the picture picker, report errors or
 * close the screen with RESULT_OK. A picked image returns through onSuccess and is pushed into the
 * page as Base64. onActivityResult forwards to the uploader, and onDestroy releases it.
 */
package com.company.lepayTeacher.ui.activity.release.notice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.H5View;
import com.company.lepayTeacher.presenter.ClassNoticePresenter;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.google.gson.JsonObject;

public class ReleaseSchoolNoticeH5 extends BaseBackActivity<ClassNoticePresenter> implements H5View,
        PhotoUploader.PickResultListener {
    @BindView(R.id.webview)
    WebView webView;

    private PhotoUploader imagePicker;

    private int type = 1;

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("公告");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        // Unlike the edit screen, this one needs no extras, so the picker is always initialised
        // here.
        initImagePicker(this );
    }

    /**
     * Every setting and the bridge are applied before loadUrl, so the first page load can already
     * call "app".
     */
    private void loadEditPage() {
        WebSettings webSettings = webView.getSettings();
        // 添加 js 支持
        webSettings.setJavaScriptEnabled(true);

        // No-cache mode plus clearCache(true) makes each opening fetch the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());
        // 构建 js 调用原生接口的通道
        webView.addJavascriptInterface(new ReleaseNoticeWebInterface(), "app");
        // Loads the creation template with enter=teacher and no notice id, built on
        // UrlConfig.html5Url.
        webView.loadUrl(UrlConfig.html5Url + "notice/template/school-announcement.html?enter=teacher");
    }
    @Override
    protected void initData() {
        super.initData();
        loadEditPage();
    }

    class ReleaseNoticeWebInterface {

        @JavascriptInterface
        public String getCurrentCardId() {
            return UserStore.getInstance(ReleaseSchoolNoticeH5.this).getCurrentCardId();
        }

        @JavascriptInterface
        public String getBaseUrl() {
            Log.e("", "getApiUrl======" + ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl());
            // Returns the server base url from ServerIpStore, so the page sends its requests to
            // the same server as the app.
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        @JavascriptInterface
        public void finish() {
            // RESULT_OK is set before finishing, so the caller can tell that the page closed
            // itself.
            setResult(RESULT_OK);
            ReleaseSchoolNoticeH5.this.finish();
        }

        @JavascriptInterface
        public void choosePicture() {
            if (imagePicker != null) {
                imagePicker.showPickDialog();
            }
        }

        @JavascriptInterface
        public String publicParameters() {
            JsonObject parameter = new JsonObject();

            // Seconds since the epoch. For example, 1234567890123 ms gives "1234567890".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String userId = (UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId());
            String token = (UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken());

            parameter.addProperty("uid", userId);
            parameter.addProperty("timestamp", timestamp);
            parameter.addProperty("token", token);
            parameter.addProperty("appIdentify", "10002");

            // Produces a JSON string with uid, timestamp, token and appIdentify, rebuilt on every
            // call.
            return parameter.toString();
        }

        @JavascriptInterface
        public void onResultError(int code, String pageMessage) {
            ErrorCallback<Object> errorCallback = new ErrorCallback<>(ReleaseSchoolNoticeH5.this);
            String msg;
            // Listed HTTP codes get fixed messages. Any other code, such as 401, uses the
            // pageMessage passed in by the page.
            switch (code) {
                case 400:
                    msg = "请求参数有误";
                    break;
                case 403:
                    msg = "请求被拒绝";
                    break;
                case 404:
                    msg = "资源未找到";
                    break;
                case 405:
                    msg = "请求方式不被允许";
                    break;
                case 408:
                    msg = "请求超时";
                    break;
                case 422:
                    msg = "请求语义错误";
                    break;
                case 500:
                    msg = "服务器逻辑错误";
                    break;
                case 502:
                    msg = "服务器网关错误";
                    break;
                case 504:
                    msg = "服务器网关超时";
                    break;
                default:
                    msg = pageMessage;
                    break;
            }
            // The message is wrapped with Result.buildError and passed along with the code to
            // ErrorCallback.onBusinessError.
            errorCallback.onBusinessError(code, null, Result.buildError(msg));
        }
    }

    /**
     * Registers this activity as the listener, so pick results reach onSuccess, onFail or
     * onCancel.
     */
    public void initImagePicker(Activity activity) {
        imagePicker = PhotoUploader.getOrCreateInstance(activity );
        imagePicker.setPickListener(this );
    }

    @Override
    protected void initInject() {
        mPresenter = new ClassNoticePresenter();
    }

    @Override
    public void onSuccess(String path) {
        if (imagePicker != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // The picked file is decoded and then Base64-encoded at quality 95.
            String base64 = imagePicker.bitmapToBase64(bitmap, 95 );
            // The Base64 text goes inside single quotes in a javascript: url that calls the page's
            // showImageWithBase64.
            webView.loadUrl("javascript:showImageWithBase64('" + base64 + "')");
        }
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            // Results are forwarded so that the uploader can complete a pick it started.
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imagePicker != null) {
            // The uploader is released when the screen is destroyed.
            imagePicker.release();
        }
    }

    @Override
    protected int getContentView() {
        // This layout is shared with ModifySchoolNotifyH5 and must hold a WebView with id webview.
        return R.layout.activity_release_class_notify_h5;
    }
}
