/*
 * Binds the WebView with id webview into CoolBookActivity.webView and fails if the layout lacks
 * it; unbind clears that field once and throws if called again.
 */
package com.company.lepayTeacher.ui.activity.cookbook;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CoolBookActivity_ViewBinding implements Unbinder {
  private CoolBookActivity target;

  public CoolBookActivity_ViewBinding(CoolBookActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CoolBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
