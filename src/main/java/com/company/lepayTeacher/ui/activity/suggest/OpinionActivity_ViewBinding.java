/*
 * Binds OpinionActivity's input, counter and commit button from the given root view and routes
 * clicks on the commit button to its commit method. The constructor fills the fields and wires the
 * listener; unbind reverses both and may run only once.
 */
package com.company.lepayTeacher.ui.activity.suggest;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View viewRepairEvaluateCommit;

  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.repairEvaluateContent = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_content, "field 'repairEvaluateContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_evaluate_commit, "field 'mCommitBtn' and method 'commit'");
    target.mCommitBtn = Utils.castView(view, R.id.repair_evaluate_commit, "field 'mCommitBtn'", AppCompatButton.class);
    viewRepairEvaluateCommit = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // commit runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // A second unbind finds target null and throws instead of working on views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairEvaluateContent = null;
    target.tvCount = null;
    target.mCommitBtn = null;

    viewRepairEvaluateCommit.setOnClickListener(null);
    viewRepairEvaluateCommit = null;
  }
}
