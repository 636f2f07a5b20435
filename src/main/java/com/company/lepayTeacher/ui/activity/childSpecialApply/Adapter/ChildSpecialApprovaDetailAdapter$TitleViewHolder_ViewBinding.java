/*
 * Looks up the four header views of a TitleViewHolder in an inflated layout and stores them in its
 * fields, then clears them again on unbind. Construction binds and unbind releases the references.
 * Each binding is meant to be unbound once, and a second unbind call fails.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ChildSpecialApprovaDetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ChildSpecialApprovaDetailAdapter.TitleViewHolder target;

  public ChildSpecialApprovaDetailAdapter$TitleViewHolder_ViewBinding(
      ChildSpecialApprovaDetailAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife, which fails with an error naming the quoted field if
    // the id is missing from source or the view has a different type, so a layout change shows up
    // at bind time.
    target.generaloaapprovaldeatil_statusimg = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_statusimg, "field 'generaloaapprovaldeatil_statusimg'", ImageView.class);
    target.generaloaapprovaldeatil_title = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_title, "field 'generaloaapprovaldeatil_title'", TextView.class);
    target.generaloaapprovaldeatil_applydate = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applydate, "field 'generaloaapprovaldeatil_applydate'", TextView.class);
    target.generaloaapprovaldeatil_applyperson = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applyperson, "field 'generaloaapprovaldeatil_applyperson'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildSpecialApprovaDetailAdapter.TitleViewHolder target = this.target;
    // A null target means unbind already ran, and throwing here keeps a double release from
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.generaloaapprovaldeatil_statusimg = null;
    target.generaloaapprovaldeatil_title = null;
    target.generaloaapprovaldeatil_applydate = null;
    target.generaloaapprovaldeatil_applyperson = null;
  }
}
