/*
 * Connects the title holder's heading and remark TextViews by id in the header row view, and
 * clears them on unbind.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private SpecialAddDetailAdapter.ViewHolderTitle target;

  public SpecialAddDetailAdapter$ViewHolderTitle_ViewBinding(
      SpecialAddDetailAdapter.ViewHolderTitle target, View source) {
    this.target = target;

    // Both views are required; a missing id throws here rather than at first use.
    target.addoa_title = Utils.findRequiredViewAsType(source, R.id.addoa_title, "field 'addoa_title'", TextView.class);
    target.addoa_remark = Utils.findRequiredViewAsType(source, R.id.addoa_remark, "field 'addoa_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialAddDetailAdapter.ViewHolderTitle target = this.target;
    // Because target is nulled first, calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoa_title = null;
    target.addoa_remark = null;
  }
}
