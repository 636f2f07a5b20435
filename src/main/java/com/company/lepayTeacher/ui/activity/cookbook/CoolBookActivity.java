/*
 * Opens an H5 page in a WebView and gives the page a small native bridge; the page address comes
 * from the MainTitleModel passed as the "model" extra. initWidget reads the model and titles the
 * toolbar with its name, or shows a toast and closes the screen if the extra is absent. initData
 * then configures the WebView and loads the page. Links on the page's own host stay in the WebView
 * and other links are handed to the system. Scripts reach the app through the JsInterface object
 * registered as "app".
 */
package com.company.lepayTeacher.ui.activity.cookbook;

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
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.google.gson.JsonObject;

public class CoolBookActivity
    extends BaseBackActivity<DefaultPresenter>
    implements PageViewContract {

  @BindView(R.id.webview) WebView webView;
  MainTitleModel model = null;

  @Override protected void initWidget() {
    super.initWidget();
    model = (MainTitleModel) getIntent().getSerializableExtra("model");
    if (model == null) {
      ToastHelper.getInstance(this).showBottomToast("跳转失败");
      finish();
      return;
    }

    mToolbar.setTitleText(model.getName());
    mToolbar.showRightNav(2);
    mToolbar.setNormalRightText("");
  }

  @Override protected boolean initBundle(Bundle bundle) {
    return super.initBundle(bundle);
  }

  private void initWebView() {
    WebSettings s = webView.getSettings();
    // JavaScript must be on for the page to run and to call the "app" bridge.
    s.setJavaScriptEnabled(true);
    // 不使用缓存
    s.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // 缩放操作
    s.setBuiltInZoomControls(true);
    // The host is re-read from model on every navigation. Returning false lets the WebView load
    // same-host links itself. Any other host, including the case where the page host cannot be
    // parsed, goes to an ACTION_VIEW intent, and returning true keeps the WebView on the current
    // page even when no app can open the link.
    webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String host = Uri.parse(model.getH5url()).getHost();
        if (host != null && host.equals(Uri.parse(url).getHost())) {
          return false;
        }
        try {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
          // no application can open this link
        }
        return true;
      }
    });
    // Only methods marked @JavascriptInterface are callable from the page, as app.finish(),
    // app.publicParameters() and so on.
    webView.addJavascriptInterface(new JsInterface(), "app");
    webView.loadUrl(model.getH5url());
  }

  @Override protected void initData() {
    super.initData();
    initWebView();
  }

  @Override protected void initInject() {
    mPresenter = new DefaultPresenter();
  }

  @Override protected int getContentView() {
    return R.layout.activity_release_class_notify_h5;
  }

  class JsInterface {

    @JavascriptInterface public void finish() {
      CoolBookActivity.this.finish();
    }

    /**
     * Returns a JSON string with the user id, the token, a fixed appIdentify and the current time
     * in whole seconds. For example, 12345678 ms becomes "12345", and the timestamp is sent as a
     * string, not a number.
     */
    @JavascriptInterface public String publicParameters() {
      JsonObject json = new JsonObject();
      // 当前时间戳
      long unixTs = System.currentTimeMillis() / 1000L;
      String timestamp = String.valueOf(unixTs);
      String uid = UserStore.getInstance(AppController.getInstance().getApplicationContext())
          .getUser().getId();
      String token =
          UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken();
      json.addProperty("uid", uid);
      json.addProperty("timestamp", timestamp);
      json.addProperty("token", token);
      json.addProperty("appIdentify", "10001");
      return json.toString();
    }

    @JavascriptInterface public String getBaseUrl() {
      return ServerIpStore.getInstance(AppController.getInstance().getApplicationContext())
          .getBaseUrl();
    }

    @JavascriptInterface public String getCurrentCardId() {
      return UserStore.getInstance(CoolBookActivity.this).getCurrentCardId();
    }

    /**
     * Known HTTP status codes get a fixed message and the page's own text is dropped; any other
     * code, such as 401, keeps the page's error text. The chosen message is wrapped by
     * Result.buildError and reported through ErrorCallback.onBusinessError with the same code.
     */
    @JavascriptInterface public void onResultError(int code, String error) {
      ErrorCallback errorCallback = new ErrorCallback<>(CoolBookActivity.this);
      String errorMsg;
      switch (code) {
        case 400:
          errorMsg = "请求参数有误";
          break;
        case 403:
          errorMsg = "请求被拒绝";
          break;
        case 404:
          errorMsg = "资源未找到";
          break;
        case 405:
          errorMsg = "请求方式不被允许";
          break;
        case 408:
          errorMsg = "请求超时";
          break;
        case 422:
          errorMsg = "请求语义错误";
          break;
        case 500:
          errorMsg = "服务器逻辑错误";
          break;
        case 502:
          errorMsg = "服务器网关错误";
          break;
        case 504:
          errorMsg = "服务器网关超时";
          break;
        default:
          errorMsg = error;
          break;
      }
      errorCallback.onBusinessError(code, null, Result.buildError(errorMsg));
    }
  }
}
