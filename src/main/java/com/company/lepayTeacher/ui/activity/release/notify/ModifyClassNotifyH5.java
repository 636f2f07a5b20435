/*
 * Hosts a class notice editor page in a WebView and exposes a JavaScript bridge named "app".
 * Through it the page can pick a photo, close the screen with RESULT_OK, and fetch request
 * parameters, the base URL and the card id, and it can report errors. A picked photo comes back
 * through the PhotoUploader listener, is Base64-encoded and is handed to the page's
 * showImageWithBase64. needsDetail and pageUrl are protected hooks, so a subclass can load another
 * page, including one that needs no id.
 */
package com.company.lepayTeacher.ui.activity.release.notify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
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
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.google.gson.JsonObject;

public class ModifyClassNotifyH5 extends BaseBackActivity<ClassNoticePresenter> implements H5View, PhotoUploader.PickResultListener{

    /**
     * detailId is -1 when the intent lacks the extra.
     */
    private int detailId, mode = 1;

    private String personId;

    @BindView(R.id.webview)
    WebView webView;

    private PhotoUploader imagePicker;

    @Override
    protected void initWidget() {
        super.initWidget();
        detailId = getIntent().getIntExtra("detailId", -1);
        personId = getIntent().getStringExtra("personId");
        // Leaves only when an id is required; if needsDetail returns false, the page opens with -1
        // in its URL.
        if (detailId == -1 && needsDetail()) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            navigateFinish(this);
            return;
        }
        mToolbar.setTitleText("班级通知");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        // The picker is set up here; until it exists, the page's choosePicture call does nothing.
        initImagePicker(this);
    }


    private void initWebView(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webSettings.setBuiltInZoomControls(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsInterface(), "app");
        webView.loadUrl(pageUrl());
    }

    /**
     * Hook that decides whether a missing detailId aborts the screen.
     */
    protected boolean needsDetail() {
        return true;
    }

    /**
     * Hook that builds the page URL from detailId.
     */
    protected String pageUrl() {
        return UrlConfig.html5Url+"notice-new/template/class-notice-edit.html?enter=teacher&id=" + detailId;
    }

    @Override
    protected void initData() {
        super.initData();
        initWebView();
    }

    class JsInterface {
        //选择图片
        @JavascriptInterface
        public void choosePicture() {
            // Ignores the call when the picker has not been created.
            if(imagePicker != null){
                imagePicker.showPickDialog();
            }
        }

        //关闭
        @JavascriptInterface
        public void finish(){
            // RESULT_OK is what ClassNotifyDetailH5 checks before closing itself.
            ModifyClassNotifyH5.this.setResult(RESULT_OK);
            ModifyClassNotifyH5.this.finish();
        }

        //网络请求公共参数
        @JavascriptInterface
        public String publicParameters() {
            JsonObject jsonObject = new JsonObject();
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String uid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();
            String token = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken2();

            jsonObject.addProperty("uid", uid);
            jsonObject.addProperty("timestamp", timestamp);
            jsonObject.addProperty("token", token);
            jsonObject.addProperty("appIdentify", "10002");
            return jsonObject.toString();
        }

        //获取baseurl
        @JavascriptInterface
        public String getBaseUrl(){
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        //获取currentCardId
        @JavascriptInterface
        public String getCurrentCardId() {
            // A non-empty personId from the intent wins over the stored card id.
            if (!TextUtils.isEmpty(personId)) {
                return personId;
            }
            return UserStore.getInstance(ModifyClassNotifyH5.this).getCurrentCardId();
        }

        //错误处理
        @JavascriptInterface
        public void onResultError(int code,  String errMsg) {
            ErrorCallback errorCallback = new ErrorCallback<>(ModifyClassNotifyH5.this);
            // Listed HTTP statuses get a fixed message, and other codes keep the page's errMsg.
            switch (code) {
                case 400:
                    errMsg="请求参数有误";
                    break;

                case 403:
                    errMsg="请求被拒绝";
                    break;

                case 404:
                    errMsg="资源未找到";
                    break;

                case 405:
                    errMsg="请求方式不被允许";
                    break;

                case 408:
                    errMsg="请求超时";
                    break;

                case 422:
                    errMsg="请求语义错误";
                    break;

                case 500:
                    errMsg="服务器逻辑错误";
                    break;

                case 502:
                    errMsg="服务器网关错误";
                    break;

                case 504:
                    errMsg="服务器网关超时";
                    break;
            }
            errorCallback.onBusinessError(code, null, Result.buildError(errMsg));
        }
    }

    @Override
    protected void initInject() {
        mPresenter = new ClassNoticePresenter();
    }


    public void initImagePicker(Activity mActivity) {
        // The picker may be shared, and onDestroy releases it. Registering this activity routes
        // picks to onSuccess, onCancel and onFail.
        imagePicker = PhotoUploader.getOrCreateInstance(mActivity);
        imagePicker.setPickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            // Forwards every activity result unfiltered, together with its request code, to the
            // picker.
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onSuccess(String result) {
        if(imagePicker != null){
            // Treats the result as a file path, decodes it to a bitmap and encodes that as Base64.
            String base64 = imagePicker.bitmapToBase64(BitmapFactory.decodeFile(result), 95);
            // The Base64 text is placed inside single quotes in a javascript: URL that calls the
            // page's showImageWithBase64.
            webView.loadUrl("javascript:showImageWithBase64('" + base64 + "')");
        }
    }

    /**
     * Cancel and failure leave the page unchanged.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String error) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imagePicker != null) {
            // Releases the picker obtained in initImagePicker.
            imagePicker.release();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_release_class_notify_h5;
    }
}
