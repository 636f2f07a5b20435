/*
 * Fills the photo-question row holder with its title, photo grid, resource button, resource list
 * and two resource layouts, looked up by id in the given row view, and empties those fields again
 * in unbind(). The four resource fields use the same ids as the choice row's binding, so both row
 * layouts must contain them.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreamDoorApplyFormListAdapter$ViewHolderPicImg_ViewBinding implements Unbinder {
  private DreamDoorApplyFormListAdapter.ViewHolderPicImg target;

  public DreamDoorApplyFormListAdapter$ViewHolderPicImg_ViewBinding(DreamDoorApplyFormListAdapter.ViewHolderPicImg target,
      View source) {
    // Kept so unbind() knows which holder to clear; null after the first unbind.
    this.target = target;

    // A missing id, or a view of another class, throws here and names the field in the message.
    target.questionnaire_detail_picimg_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_title, "field 'questionnaire_detail_picimg_title'", TextView.class);
    target.questionnaire_detail_picimg_addimgslist = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_addimgslist, "field 'questionnaire_detail_picimg_addimgslist'", RecyclerView.class);
    target.dream_door_add_resource_btn = Utils.findRequiredViewAsType(source, R.id.dream_door_add_resource_btn, "field 'dream_door_add_resource_btn'", TextView.class);
    target.dream_door_add_resource = Utils.findRequiredViewAsType(source, R.id.dream_door_add_resource, "field 'dream_door_add_resource'", RecyclerView.class);
    target.pull_resource_layout = Utils.findRequiredViewAsType(source, R.id.pull_resource_layout, "field 'pull_resource_layout'", LinearLayout.class);
    target.pull_resource_tips_layout = Utils.findRequiredViewAsType(source, R.id.pull_resource_tips_layout, "field 'pull_resource_tips_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DreamDoorApplyFormListAdapter.ViewHolderPicImg target = this.target;
    // A second unbind() on the same binding fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_picimg_title = null;
    target.questionnaire_detail_picimg_addimgslist = null;
    target.dream_door_add_resource_btn = null;
    target.dream_door_add_resource = null;
    target.pull_resource_layout = null;
    target.pull_resource_tips_layout = null;
  }
}
