/*
 * Hosts the top-up web page inside a WebView and hands payment-app links to the system. The amount
 * comes from the launching intent and is appended to the page URL that initData loads once the
 * base class has set up the view. The custom WebViewClient keeps http(s) pages inside the WebView,
 * and sends weixin and alipay scheme links out through ACTION_VIEW intents. Back presses from the
 * toolbar or the hardware key post an EventBusMsg whenever the web history can go back.
 */
package com.company.lepayTeacher.ui.activity.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseH5Activity;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值入口
 */

public class PaymentH5Activity extends BaseH5Activity<DefaultPresenter> implements PageViewContract {

  /**
   * Set only from the "amount" intent extra and used verbatim as the last path segment of the
   * loaded URL.
   */
  private String amount;

  @Override protected void initInject() {
    mPresenter = new DefaultPresenter();
  }

  /**
   * An empty or missing amount shows a toast and requests finish, but the super result is still
   * returned, so later init steps may run before the activity closes.
   */
  @Override protected boolean initBundle(Bundle bundle) {
    Intent intent = getIntent();
    if (intent != null) {
      amount = intent.getStringExtra("amount");
      currentCard = (Card) intent.getSerializableExtra("card");
    }
    if (TextUtils.isEmpty(amount)) {
      ToastHelper.getInstance(this).showBottomToast("获取金额失败");
      navigateFinish(this);
    }

    return super.initBundle(bundle);
  }

  @Override protected void initWidget() {
    super.initWidget();
    mToolbar.setTitleText("充值");
  }

  @Override protected void initData() {
    super.initData();
    // Replaces any client the base class installed, so every page start is passed to recordPage
    // before default handling.
    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        recordPage(url);
        super.onPageStarted(view, url, favicon);
      }
      // 重写 shouldOverrideUrlLoading 方法，使点击链接后不使用其他的浏览器打开。
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //如果 url 是 weixin://wap/pay? 打头，说明是微信支付界面，startActivity 跳转到微信
        if (url.startsWith("weixin://wap/pay?")) {
          // Passes the weixin pay URL to the system; as in the alipay branch, a missing handler
          // is caught.
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          try {
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Returning true stops the WebView from trying to load the weixin scheme itself.
          return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
          //alipays:  支付宝支付界面的打头
          if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // Covers both "alipays:" and any URL starting with "alipay"; a missing handler only
            // prints the stack trace.
            try {
              startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
              e.printStackTrace();
            }
            return true;
          }
          // Non-http schemes other than the payment ones get the default WebViewClient decision.
          return super.shouldOverrideUrlLoading(view, url);
        }
        // False lets the WebView load http(s) links itself instead of opening an outside browser.
        return false;
      }
    });

    // For example, amount "50" makes the URL end in ".../detail-waiting-charge-teacher/50".
    webView.loadUrl(UrlConfig.html5Url + "charge-pay-all/index.html#/detail-waiting-charge-teacher/" + amount);
  }

  @Override protected void onClickLeft() {
    // The message is posted only when the WebView has history; back handling follows in every
    // case.
    if (getApplicationInfo().targetSdkVersion >= 5 && webView.canGoBack()) {
      EventBus.getDefault().post(new EventBusMsg("PaymentH5Activity", true));
    }
    onBackPressed();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // When targetSdkVersion is at least 5, the key is only tracked, leaving the actual back step
      // to key-up handling; otherwise onBackPressed runs at once.
      if (getApplicationInfo().targetSdkVersion >= 5) {
        if (webView.canGoBack()) {
          EventBus.getDefault().post(new EventBusMsg("PaymentH5Activity", true));
        }
        event.startTracking();
      } else {
        onBackPressed();
      }
      // The back key is always consumed here; every other key returns false without calling super.
      return true;
    }

    return false;
  }
}
