/*
 * ButterKnife binding that, on construction, finds the view with id webview in source and assigns
 * it to the activity's webView field. unbind clears that field and drops the target.
 */
package com.company.lepayTeacher.ui.activity.message;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class MessageDetailsH5_ViewBinding implements Unbinder {
  private MessageDetailsH5 target;

  @UiThread
  public MessageDetailsH5_ViewBinding(MessageDetailsH5 target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsH5 target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
