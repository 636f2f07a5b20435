package com.company.lepayTeacher.ui.activity.release.notify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ClassNotifyDetail;
import com.company.lepayTeacher.model.entity.ReadUnread;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.adapter.homework.ReadUnreadAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.google.gson.JsonObject;

import okhttp3.Headers;

public class ClassNotifyDetailH5 extends BaseBackActivity<DefaultPresenter> implements PageViewContract {

    private int detailId;
    private String notifyDetailId;
    private String title;
    private String personId;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.recycler_view_read)
    RecyclerView recyclerViewRead;

    @BindView(R.id.layout_read_title)
    LinearLayout layoutTitle;

    private ReadUnreadAdapter readUnreadAdapter;
    // 当前页面的域名，公共参数只交给 html5Url 域名下的页面
    private volatile String pageHost;
    @Override
    protected boolean initBundle(Bundle bundle) {
        detailId = getIntent().getIntExtra("detailId", -1);
        personId = getIntent().getStringExtra("personId");
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_release_class_notify_h5;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        if(title == null) {
            mToolbar.setTitleText("班级通知");
        } else {
            mToolbar.setTitleText(title);
        }
        if (detailId == -1) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            navigateFinish(this);
            return;
        }
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        readUnreadAdapter = new ReadUnreadAdapter(this);
        recyclerViewRead.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRead.setAdapter(readUnreadAdapter);

        recyclerViewRead.setNestedScrollingEnabled(false);

        readUnreadAdapter.setOnItemClickListener(new ReadUnreadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReadUnread readUnread = readUnreadAdapter.getReadUnreadList().get(position);
                Intent intent = new Intent();
                intent.putExtra("data", readUnread);
                intent.putExtra("detailId", notifyDetailId);
                intent.putExtra("personId", personId);
                navigateTo(NotifyReadUnreadActivity.class.getName(), intent);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        initWebView();
    }

    private void initWebView(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageHost = Uri.parse(url).getHost();
                if(webView != null){
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(webView != null){
                    webView.setVisibility(View.VISIBLE);
                    loadReadList();
                }
            }
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else{
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.addJavascriptInterface(new JsInterface(), "app");
        webView.loadUrl(UrlConfig.html5Url+"notice-new/template/class-notice-detail.html?enter=teacher&id=" + detailId);
    }


    private void loadReadList(){
        RetrofitClients.authService
                .getClassNoticeDetail(personId, detailId)
                .enqueue(new ErrorCallback<Result<ClassNotifyDetail>>(this){

                    @Override
                    public boolean onResultSuccess(int code, Headers response, Result<ClassNotifyDetail> result) {
                        if(result.getDetail() != null && result.getDetail().getReadShow() != null
                                && result.getDetail().getReadShow().size() > 0){
                            notifyDetailId = result.getDetail().getId();
                            readUnreadAdapter.setReadUnreadList(result.getDetail().getReadShow());
                            layoutTitle.setVisibility(View.VISIBLE);
                        } else {
                            layoutTitle.setVisibility(View.GONE);
                        }
                        return super.onResultSuccess(code, response, result);
                    }

                    @Override
                    public boolean handleGeneralError(int code, Headers response, Result.Error errorResult) {
                        layoutTitle.setVisibility(View.GONE);
                        return super.handleGeneralError(code, response, errorResult);
                    }

                    @Override
                    public boolean onRequestFailed(Throwable t, Result.Error e) {
                        layoutTitle.setVisibility(View.GONE);
                        return super.onRequestFailed(t, e);
                    }

                    @Override
                    public void onUnhandled() {
                        super.onUnhandled();
                    }
                });
    }


    @Override
    protected void onClickRight() {
        super.onClickRight();
        Intent intent = new Intent(this, ModifyClassNotifyH5.class);
        intent.putExtra("detailId", detailId);
        intent.putExtra("personId", personId);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    class JsInterface {
        //编辑按钮是否显示
        @JavascriptInterface
        public void showEdit(boolean isShow) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if(isShow) {
                        mToolbar.showRightNav(1);
                        mToolbar.setNormalRightText("编辑");
                    } else {
                        mToolbar.showRightNav(2);
                        mToolbar.setNormalRightText("");
                    }
                }
            });
        }

        //关闭
        @JavascriptInterface
        public void finish(){
            ClassNotifyDetailH5.this.finish();
        }

        //网络请求公共参数
        @JavascriptInterface
        public String publicParameters() {
            JsonObject jsonObject = new JsonObject();
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String uid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();
            String token = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken2();

            jsonObject.addProperty("timestamp", timestamp);
            if (pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(UrlConfig.html5Url).getHost())) {
                jsonObject.addProperty("uid", uid);
                jsonObject.addProperty("token", token);
            }
            jsonObject.addProperty("appIdentify", "10002");
            return jsonObject.toString();
        }

        //获取baseUrl
        @JavascriptInterface
        public String getBaseUrl(){
            return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl();
        }

        //获取currentCardId
        @JavascriptInterface
        public String getCurrentCardId() {
            if (!TextUtils.isEmpty(personId)) {
                return personId;
            }
            return UserStore.getInstance(ClassNotifyDetailH5.this).getCurrentCardId();
        }

        //错误处理
        @JavascriptInterface
        public void onResultError(int code,  String errMsg) {
            ErrorCallback errorCallback = new ErrorCallback<>(ClassNotifyDetailH5.this);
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



}
