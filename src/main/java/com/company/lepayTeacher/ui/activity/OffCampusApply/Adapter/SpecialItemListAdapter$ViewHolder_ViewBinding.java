package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the list row's five views from its item view, failing at once on a missing id or a wrong
 * view type.
 */
public class SpecialItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialItemListAdapter.ViewHolder target;

  public SpecialItemListAdapter$ViewHolder_ViewBinding(SpecialItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.special_header = Utils.findRequiredViewAsType(source, R.id.special_header, "field 'special_header'", CircleImageView.class);
    target.special_home_title = Utils.findRequiredViewAsType(source, R.id.special_home_title, "field 'special_home_title'", TextView.class);
    target.special_home_time = Utils.findRequiredViewAsType(source, R.id.special_home_time, "field 'special_home_time'", TextView.class);
    target.special_home_apply_Person = Utils.findRequiredViewAsType(source, R.id.special_home_apply_Person, "field 'special_home_apply_Person'", TextView.class);
    target.generaloaapprovaldeatil_statusimg = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_statusimg, "field 'generaloaapprovaldeatil_statusimg'", ImageView.class);
  }

  /**
   * May run only once per binding; a second call throws.
   */
  @Override
  public void unbind() {
    SpecialItemListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared before the fields so later calls are refused.
    this.target = null;

    target.special_header = null;
    target.special_home_title = null;
    target.special_home_time = null;
    target.special_home_apply_Person = null;
    target.generaloaapprovaldeatil_statusimg = null;
  }
}
