/*
 * Connects OffCampusApprovalDeatilActivity's process list and empty layout to views found under
 * source, failing immediately if either id is missing or has the wrong type. unbind clears both
 * fields so the activity stops holding those views.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class OffCampusApprovalDeatilActivity_ViewBinding implements Unbinder {
  private OffCampusApprovalDeatilActivity target;

  public OffCampusApprovalDeatilActivity_ViewBinding(OffCampusApprovalDeatilActivity target,
      View source) {
    this.target = target;

    target.generaloaapprovaldeatil_applylist = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applylist, "field 'generaloaapprovaldeatil_applylist'", RecyclerView.class);
    target.generaloaapprovaldeatil_emptylayout = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_emptylayout, "field 'generaloaapprovaldeatil_emptylayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    OffCampusApprovalDeatilActivity target = this.target;
    // target is nulled after this check, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generaloaapprovaldeatil_applylist = null;
    target.generaloaapprovaldeatil_emptylayout = null;
  }
}
