/*
 * Looks up the four views of an approval title row by resource id in the given root view and
 * stores them in the TitleViewHolder's fields, casting each to its expected widget type and
 * failing if a view is missing or of another type. The constructor does all the binding, and
 * unbind reverses it by nulling those fields.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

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

    target.generaloaapprovaldeatil_statusimg = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_statusimg, "field 'generaloaapprovaldeatil_statusimg'", ImageView.class);
    target.generaloaapprovaldeatil_title = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_title, "field 'generaloaapprovaldeatil_title'", TextView.class);
    target.generaloaapprovaldeatil_applydate = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applydate, "field 'generaloaapprovaldeatil_applydate'", TextView.class);
    target.generaloaapprovaldeatil_applyperson = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applyperson, "field 'generaloaapprovaldeatil_applyperson'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildSpecialApprovaDetailAdapter.TitleViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the stored target before clearing the fields means a second unbind call hits the
    // null check above and throws, rather than clearing again.
    this.target = null;

    target.generaloaapprovaldeatil_statusimg = null;
    target.generaloaapprovaldeatil_title = null;
    target.generaloaapprovaldeatil_applydate = null;
    target.generaloaapprovaldeatil_applyperson = null;
  }
}
