/*
 * Butter Knife view binding for FunctionPersonInvitationActivity: the constructor finds each bound
 * view by id in source and assigns it to the activity's field, and unbind clears them.
 * findRequiredViewAsType fails with the given field description when a view is missing or has the
 * wrong type.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class FunctionPersonInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private FunctionPersonInvitationActivity target;

  public FunctionPersonInvitationActivity_ViewBinding(
      FunctionPersonInvitationActivity target, View source) {
    this.target = target;

    // Each lookup uses the id from the matching @BindView annotation and casts the view to that
    // field's declared type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.total_count_tv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'total_count_tv'", TextView.class);
    target.invitation_yes_layout = Utils.findRequiredViewAsType(source, R.id.invitation_yes_layout, "field 'invitation_yes_layout'", LinearLayout.class);
    target.invitation_none_layout = Utils.findRequiredViewAsType(source, R.id.invitation_none_layout, "field 'invitation_none_layout'", LinearLayout.class);
    target.invitation_yes_toggle = Utils.findRequiredViewAsType(source, R.id.invitation_yes_toggle, "field 'invitation_yes_toggle'", AppCompatCheckedTextView.class);
    target.invitation_none_toggle = Utils.findRequiredViewAsType(source, R.id.invitation_none_toggle, "field 'invitation_none_toggle'", AppCompatCheckedTextView.class);
    target.container_layout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FunctionPersonInvitationActivity target = this.target;
    // A second unbind throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.edit_search = null;
    target.total_count_tv = null;
    target.invitation_yes_layout = null;
    target.invitation_none_layout = null;
    target.invitation_yes_toggle = null;
    target.invitation_none_toggle = null;
    target.container_layout = null;
  }
}
