/*
 * Links the activity's webView field to the WebView with id webview in the given root and throws
 * if that view is missing or of another type. unbind clears the field and the target, and it may
 * run only once.
 */
package com.company.lepayTeacher.ui.activity.gradeScoring;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GradeScoreEvaluationStatisticsH5_ViewBinding implements Unbinder {
  private GradeScoreEvaluationStatisticsH5 target;

  public GradeScoreEvaluationStatisticsH5_ViewBinding(GradeScoreEvaluationStatisticsH5 target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GradeScoreEvaluationStatisticsH5 target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
