/*
 * Fills a ViewHolderTitle's title and remark TextViews from its item view and clears them again on
 * unbind.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAAddDetailAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private generalOAAddDetailAdapter.ViewHolderTitle target;

  public generalOAAddDetailAdapter$ViewHolderTitle_ViewBinding(generalOAAddDetailAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.addoa_title = Utils.findRequiredViewAsType(source, R.id.addoa_title, "field 'addoa_title'", TextView.class);
    target.addoa_remark = Utils.findRequiredViewAsType(source, R.id.addoa_remark, "field 'addoa_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    generalOAAddDetailAdapter.ViewHolderTitle target = this.target;
    // target is nulled before the fields, so a repeated call throws instead of clearing them a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoa_title = null;
    target.addoa_remark = null;
  }
}
