/*
 * Wires StudentFeedbackActivity's eight annotated view fields to the inflated layout and releases
 * them again. The constructor finds each id in the source view. findRequiredViewAsType casts the
 * view to the declared widget type, while line1 and line stay plain Views through
 * findRequiredView. unbind clears the stored target first, so a second call throws
 * IllegalStateException. It then sets every bound field back to null so the activity no longer
 * holds the views.
 */
package com.company.lepayTeacher.ui.activity.studentfeedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class StudentFeedbackActivity_ViewBinding implements Unbinder {
  private StudentFeedbackActivity target;

  public StudentFeedbackActivity_ViewBinding(StudentFeedbackActivity target, View source) {
    this.target = target;

    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", FamiliarToolbar.class);
    target.tvExamine = Utils.findRequiredViewAsType(source, R.id.tv_examine, "field 'tvExamine'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    StudentFeedbackActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbar = null;
    target.tvExamine = null;
    target.line1 = null;
    target.layoutHead = null;
    target.line = null;
    target.recyclerView = null;
    target.srl = null;
    target.mErrorLayout = null;
  }
}
