/*
 * Binds the WebView with id webview into GradeScoreIndexH5.webView and fails if the layout lacks
 * one. unbind clears the field and the target.
 */
package com.company.lepayTeacher.ui.activity.gradeScoring;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GradeScoreIndexH5_ViewBinding implements Unbinder {
    private GradeScoreIndexH5 target;

    public GradeScoreIndexH5_ViewBinding(GradeScoreIndexH5 gradeScoreIndexH5, View view) {
        this.target = gradeScoreIndexH5;
        gradeScoreIndexH5.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GradeScoreIndexH5 gradeScoreIndexH5 = this.target;
        // Unbinding a second time throws IllegalStateException.
        if (gradeScoreIndexH5 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        gradeScoreIndexH5.webView = null;
    }
}
