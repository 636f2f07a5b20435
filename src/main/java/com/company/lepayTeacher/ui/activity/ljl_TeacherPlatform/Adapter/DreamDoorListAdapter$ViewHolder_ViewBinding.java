/*
 * Connects the banner and three TextView fields of a DreamDoorListAdapter.ViewHolder to the views
 * with matching ids inside a row view, and clears them on unbind. Lookups happen eagerly in the
 * constructor, so a missing id fails when the holder is created rather than when a row is filled.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.youth.banner.Banner;

public class DreamDoorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DreamDoorListAdapter.ViewHolder target;

  public DreamDoorListAdapter$ViewHolder_ViewBinding(DreamDoorListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The banner is looked up as the Banner widget type, so the view under this id must be that
    // class for the typed lookup to succeed.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dream_door_title = Utils.findRequiredViewAsType(source, R.id.dream_door_title, "field 'dream_door_title'", TextView.class);
    target.dream_door_apply_time = Utils.findRequiredViewAsType(source, R.id.dream_door_apply_time, "field 'dream_door_apply_time'", TextView.class);
    target.dream_door_apply_year = Utils.findRequiredViewAsType(source, R.id.dream_door_apply_year, "field 'dream_door_apply_year'", TextView.class);
  }

  @Override
  public void unbind() {
    DreamDoorListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.dream_door_title = null;
    target.dream_door_apply_time = null;
    target.dream_door_apply_year = null;
  }
}
