/*
 * ButterKnife binding for PrintApplyActivity. The constructor finds each required view by id in
 * the source view, casts it and stores it in the activity's field. A missing or wrongly typed view
 * throws at once. The commit button also gets a debounced click listener that calls commitComment.
 * unbind clears the fields and the listener and may run only once.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PrintApplyActivity_ViewBinding implements Unbinder {
  private PrintApplyActivity target;

  private View commitView;

  public PrintApplyActivity_ViewBinding(final PrintApplyActivity target, View source) {
    this.target = target;

    View view;
    target.repairEvaluateContent = Utils.findRequiredViewAsType(source, R.id.print_apply_content, "field 'repairEvaluateContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The commit button view is found once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.print_apply_commit, "field 'repairEvaluateCommit' and method 'commitComment'");
    target.repairEvaluateCommit = Utils.castView(view, R.id.print_apply_commit, "field 'repairEvaluateCommit'", AppCompatButton.class);
    commitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls commitComment
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitComment(p0);
      }
    });
    target.mPagerNumber = Utils.findRequiredViewAsType(source, R.id.print_apply_pager_num, "field 'mPagerNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    PrintApplyActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairEvaluateContent = null;
    target.tvCount = null;
    target.repairEvaluateCommit = null;
    target.mPagerNumber = null;

    // Detaching the listener stops later taps from reaching a destroyed activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
