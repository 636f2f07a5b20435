/*
 * Connects DetentionDetailActivity's annotated view fields to the views under the given root and
 * routes taps on btn_modify to onViewClicked. Every lookup is required, so a missing id or a view
 * of the wrong type fails while this object is being built. unbind undoes the binding and can only
 * run once.
 */
package com.company.lepayTeacher.ui.activity.detention;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DetentionDetailActivity_ViewBinding implements Unbinder {
  private DetentionDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View btnModifyView;

  public DetentionDetailActivity_ViewBinding(final DetentionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
    btnModifyView = view;
    // The debouncing listener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetentionDetailActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClass = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.editReason = null;
    target.recyclerView = null;
    target.tvCount = null;
    target.layoutButton = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous listener.
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
