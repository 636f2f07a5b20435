/*
 * Binds WebViewActivity's views for ButterKnife. The constructor looks up the web view, progress
 * bar and toolbar in the given root view and wires the close button to onViewClicked. unbind drops
 * those references and the click listener.
 */
package com.company.lepayTeacher.ui.activity.protocal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View finishView;

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and fails with an exception naming the field if the id is
        // missing from the layout or has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pergress, "field 'progressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
        view = Utils.findRequiredView(source, R.id.webview_finish, "method 'onViewClicked'");
        finishView = view;
        // Debouncing lets rapid repeated taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.toolbar = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
