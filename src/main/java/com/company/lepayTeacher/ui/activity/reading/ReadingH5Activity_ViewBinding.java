/*
 * Generated view binding that finds the WebView with id webview in the layout and stores it in
 * ReadingH5Activity.webView. unbind clears that field again.
 */
package com.company.lepayTeacher.ui.activity.reading;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ReadingH5Activity_ViewBinding implements Unbinder {
  private ReadingH5Activity target;

  public ReadingH5Activity_ViewBinding(ReadingH5Activity target, View source) {
    this.target = target;

    // Throws if the layout has no view with id webview or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ReadingH5Activity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
