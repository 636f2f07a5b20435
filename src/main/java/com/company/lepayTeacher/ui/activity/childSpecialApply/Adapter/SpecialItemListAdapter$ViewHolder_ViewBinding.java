/*
 * Finds the five views of an application list row (the round avatar, title, time, applicant and
 * status icon) in the inflated row and stores them on a SpecialItemListAdapter.ViewHolder; unbind
 * clears them. A binding serves one holder and can be unbound only once.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialItemListAdapter.ViewHolder target;

  public SpecialItemListAdapter$ViewHolder_ViewBinding(SpecialItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as a CircleImageView from the hdodenhof library, so the row layout
    // must use that view class for this id.
    target.special_header = Utils.findRequiredViewAsType(source, R.id.special_header, "field 'special_header'", CircleImageView.class);
    target.special_home_title = Utils.findRequiredViewAsType(source, R.id.special_home_title, "field 'special_home_title'", TextView.class);
    target.special_home_time = Utils.findRequiredViewAsType(source, R.id.special_home_time, "field 'special_home_time'", TextView.class);
    target.special_home_apply_Person = Utils.findRequiredViewAsType(source, R.id.special_home_apply_Person, "field 'special_home_apply_Person'", TextView.class);
    target.generaloaapprovaldeatil_statusimg = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_statusimg, "field 'generaloaapprovaldeatil_statusimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialItemListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.special_header = null;
    target.special_home_title = null;
    target.special_home_time = null;
    target.special_home_apply_Person = null;
    target.generaloaapprovaldeatil_statusimg = null;
  }
}
