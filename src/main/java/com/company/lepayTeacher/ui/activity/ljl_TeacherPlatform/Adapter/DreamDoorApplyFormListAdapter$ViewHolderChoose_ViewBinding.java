/*
 * ButterKnife view binding for the choice-question row holder: the constructor looks up six views
 * in the row's layout and stores them in the holder's fields, and unbind() later drops them. The
 * two must run in that order, and unbind() works only once per binding.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreamDoorApplyFormListAdapter$ViewHolderChoose_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind() sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private DreamDoorApplyFormListAdapter.ViewHolderChoose target;

  public DreamDoorApplyFormListAdapter$ViewHolderChoose_ViewBinding(DreamDoorApplyFormListAdapter.ViewHolderChoose target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.questionnaire_detail_choose_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_title, "field 'questionnaire_detail_choose_title'", TextView.class);
    target.questionnaire_detail_choose_list = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_list, "field 'questionnaire_detail_choose_list'", RecyclerView.class);
    target.dream_door_add_resource_btn = Utils.findRequiredViewAsType(source, R.id.dream_door_add_resource_btn, "field 'dream_door_add_resource_btn'", TextView.class);
    target.dream_door_add_resource = Utils.findRequiredViewAsType(source, R.id.dream_door_add_resource, "field 'dream_door_add_resource'", RecyclerView.class);
    target.pull_resource_layout = Utils.findRequiredViewAsType(source, R.id.pull_resource_layout, "field 'pull_resource_layout'", LinearLayout.class);
    target.pull_resource_tips_layout = Utils.findRequiredViewAsType(source, R.id.pull_resource_tips_layout, "field 'pull_resource_tips_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DreamDoorApplyFormListAdapter.ViewHolderChoose target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields, so any later unbind() call fails the check above.
    this.target = null;

    target.questionnaire_detail_choose_title = null;
    target.questionnaire_detail_choose_list = null;
    target.dream_door_add_resource_btn = null;
    target.dream_door_add_resource = null;
    target.pull_resource_layout = null;
    target.pull_resource_tips_layout = null;
  }
}
