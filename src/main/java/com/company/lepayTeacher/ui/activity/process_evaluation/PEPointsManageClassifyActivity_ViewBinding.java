/*
 * Connects the category edit box to the activity's field and sends clicks on the save button to
 * the activity's onClick through a debouncing listener, so rapid repeat taps are ignored. Both
 * lookups throw if the id is missing from the layout. unbind clears the field and the listener,
 * and works only once.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PEPointsManageClassifyActivity_ViewBinding implements Unbinder {
  private PEPointsManageClassifyActivity target;

  private View saveView;

  public PEPointsManageClassifyActivity_ViewBinding(final PEPointsManageClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.channel_rank_classify = Utils.findRequiredViewAsType(source, R.id.channel_rank_classify, "field 'channel_rank_classify'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.pe_points_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PEPointsManageClassifyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channel_rank_classify = null;

    // Removing the listener stops a late click from reaching an activity that is being torn down.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
