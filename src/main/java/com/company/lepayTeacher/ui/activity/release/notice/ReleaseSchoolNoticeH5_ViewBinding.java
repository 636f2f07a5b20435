/*
 * Generated view binding that looks up the WebView with id webview and assigns it to
 * ReleaseSchoolNoticeH5.webView. unbind nulls that field.
 */
package com.company.lepayTeacher.ui.activity.release.notice;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ReleaseSchoolNoticeH5_ViewBinding implements Unbinder {
  private ReleaseSchoolNoticeH5 target;

  public ReleaseSchoolNoticeH5_ViewBinding(ReleaseSchoolNoticeH5 target, View source) {
    this.target = target;

    // Throws if there is no view with id webview or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ReleaseSchoolNoticeH5 target = this.target;
    // Calling unbind a second time throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
