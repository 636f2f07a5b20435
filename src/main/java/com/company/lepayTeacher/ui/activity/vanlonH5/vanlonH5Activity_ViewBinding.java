/*
 * Butter Knife binding for vanlonH5Activity. The constructor finds webview and flVideoContainer in
 * the given view and stores them in the activity's fields, and fails if either is missing or of
 * the wrong type. unbind clears both fields and the target; calling it a second time throws.
 */
package com.company.lepayTeacher.ui.activity.vanlonH5;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class vanlonH5Activity_ViewBinding implements Unbinder {
  private vanlonH5Activity target;

  public vanlonH5Activity_ViewBinding(vanlonH5Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    vanlonH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.flVideoContainer = null;
  }
}
