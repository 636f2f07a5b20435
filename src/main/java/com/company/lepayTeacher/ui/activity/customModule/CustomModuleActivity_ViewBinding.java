/*
 * Binds CustomModuleActivity to its layout. Each of the two entry rows is looked up once and cast
 * to LinearLayout for the activity's field. Each row also gets a debouncing click listener that
 * calls onViewClicked. The same views are kept here so unbind, which may run only once, can remove
 * the listeners and clear the activity's fields.
 */
package com.company.lepayTeacher.ui.activity.customModule;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CustomModuleActivity_ViewBinding implements Unbinder {
  private CustomModuleActivity target;

  private View enterTestScoresView;

  private View uploadPicturesResultsView;

  public CustomModuleActivity_ViewBinding(final CustomModuleActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both;
    // castView fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_cml_enter_test_scores, "field 'llCmLEnterTestScores' and method 'onViewClicked'");
    target.llCmLEnterTestScores = Utils.castView(view, R.id.ll_cml_enter_test_scores, "field 'llCmLEnterTestScores'", LinearLayout.class);
    enterTestScoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cml_upload_pictures_results, "field 'llCmlUploadPicturesResults' and method 'onViewClicked'");
    target.llCmlUploadPicturesResults = Utils.castView(view, R.id.ll_cml_upload_pictures_results, "field 'llCmlUploadPicturesResults'", LinearLayout.class);
    uploadPicturesResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomModuleActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCmLEnterTestScores = null;
    target.llCmlUploadPicturesResults = null;

    enterTestScoresView.setOnClickListener(null);
    enterTestScoresView = null;
    uploadPicturesResultsView.setOnClickListener(null);
    uploadPicturesResultsView = null;
  }
}
