/*
 * Connects a DownloadWebViewActivity to its layout. The constructor looks up the web view,
 * progress bar and toolbar by id and stores them in the activity's fields, and sends clicks on the
 * finish view to onViewClicked. unbind releases those references and may run only once.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.tencent.smtt.sdk.WebView;

public class DownloadWebViewActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which checks it to refuse a second call.
     */
    private DownloadWebViewActivity target;

    private View finishView;

    public DownloadWebViewActivity_ViewBinding(final DownloadWebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pergress, "field 'progressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);

        // Kept in a field so unbind can detach the click listener later.
        finishView = Utils.findRequiredView(source, R.id.webview_finish, "method 'onViewClicked'");
        // DebouncingOnClickListener lets a burst of rapid taps reach onViewClicked only once.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.toolbar = null;

        finishView.setOnClickListener(null);
        finishView = null;

    }
}
