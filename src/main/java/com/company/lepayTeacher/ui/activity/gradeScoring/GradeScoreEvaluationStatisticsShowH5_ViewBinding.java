/*
 * Binds the WebView with id webview from the given root view into the statistics-show activity's
 * webView field. unbind clears that field and drops the target.
 */
package com.company.lepayTeacher.ui.activity.gradeScoring;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GradeScoreEvaluationStatisticsShowH5_ViewBinding implements Unbinder {
    private GradeScoreEvaluationStatisticsShowH5 target;

    public GradeScoreEvaluationStatisticsShowH5_ViewBinding(GradeScoreEvaluationStatisticsShowH5 gradeScoreEvaluationStatisticsShowH5, View view) {
        this.target = gradeScoreEvaluationStatisticsShowH5;
        // The lookup is required, so a layout without a WebView under this id fails here instead
        // of leaving the field null.
        gradeScoreEvaluationStatisticsShowH5.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GradeScoreEvaluationStatisticsShowH5 gradeScoreEvaluationStatisticsShowH5 = this.target;
        if (gradeScoreEvaluationStatisticsShowH5 == null) {
            // Each binding can be unbound once; a second unbind throws instead of clearing
            // silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        gradeScoreEvaluationStatisticsShowH5.webView = null;
    }
}
