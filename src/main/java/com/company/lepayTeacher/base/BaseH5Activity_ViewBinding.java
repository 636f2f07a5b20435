/*
 * Fills BaseH5Activity's webView field from the webview view on construction and nulls it on
 * unbind; findRequiredViewAsType fails if the layout lacks that view.
 */
package com.company.lepayTeacher.base;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class BaseH5Activity_ViewBinding implements Unbinder {
    private BaseH5Activity target;

    public BaseH5Activity_ViewBinding(BaseH5Activity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        BaseH5Activity target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
    }
}
