/*
 * Fills the title row holder with its activity name input, type, leader and group name texts and
 * its radio group, and empties those fields on unbind. The constructor runs from the holder's own
 * constructor, so the fields are set before any code reads them.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * 标题的View Holder(用于初始化标题布局子view的内容)(Holder的薄绑定)
 */

public class technologyMuseumEditAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private technologyMuseumEditAdapter.ViewHolderTitle target;

  public technologyMuseumEditAdapter$ViewHolderTitle_ViewBinding(technologyMuseumEditAdapter.ViewHolderTitle target, View source) {
    this.target = target;

    // Only the activity name is looked up as an EditText. Each lookup throws with the field name
    // if the view is missing or of another type.
    target.technologymuseum_edit_title_activityname = Utils.findRequiredViewAsType(source, R.id.technologymuseum_edit_title_activityname, "field 'technologymuseum_edit_title_activityname'", EditText.class);
    target.technologymuseum_edit_title_activitytype = Utils.findRequiredViewAsType(source, R.id.technologymuseum_edit_title_activitytype, "field 'technologymuseum_edit_title_activitytype'", TextView.class);
    target.technologymuseum_edit_title_leader = Utils.findRequiredViewAsType(source, R.id.technologymuseum_edit_title_leader, "field 'technologymuseum_edit_title_leader'", TextView.class);
    target.technologymuseum_edit_title_groupname = Utils.findRequiredViewAsType(source, R.id.technologymuseum_edit_title_groupname, "field 'technologymuseum_edit_title_groupname'", TextView.class);
    target.technologymuseum_edit_title_group = Utils.findRequiredViewAsType(source, R.id.technologymuseum_edit_title_group, "field 'technologymuseum_edit_title_group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    technologyMuseumEditAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.technologymuseum_edit_title_activityname = null;
    target.technologymuseum_edit_title_activitytype = null;
    target.technologymuseum_edit_title_leader = null;
    target.technologymuseum_edit_title_groupname = null;
    target.technologymuseum_edit_title_group = null;
  }
}
