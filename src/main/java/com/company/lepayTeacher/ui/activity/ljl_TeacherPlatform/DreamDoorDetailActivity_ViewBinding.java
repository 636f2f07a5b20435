/*
 * Binds a DreamDoorDetailActivity to its layout using ButterKnife helpers. The constructor finds
 * the banner and four text views in the source view and stores them on the activity, then attaches
 * a debouncing click listener on start_apply that forwards to the activity's click method. unbind
 * reverses all of this, and can succeed only once.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.youth.banner.Banner;

public class DreamDoorDetailActivity_ViewBinding implements Unbinder {
  private DreamDoorDetailActivity activity;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View startApplyView;

  public DreamDoorDetailActivity_ViewBinding(DreamDoorDetailActivity target, View source) {
    this.activity = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dream_door_detail_title = Utils.findRequiredViewAsType(source, R.id.dream_door_detail_title, "field 'dream_door_detail_title'", TextView.class);
    target.dream_door_detail_commit_time = Utils.findRequiredViewAsType(source, R.id.dream_door_detail_commit_time, "field 'dream_door_detail_commit_time'", TextView.class);
    target.dream_door_detail_commit_year = Utils.findRequiredViewAsType(source, R.id.dream_door_detail_commit_year, "field 'dream_door_detail_commit_year'", TextView.class);
    target.dream_door_detail_commit_desp = Utils.findRequiredViewAsType(source, R.id.dream_door_detail_commit_desp, "field 'dream_door_detail_commit_desp'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_apply, "method 'click'");
    startApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DreamDoorDetailActivity target = this.activity;
    // A null activity means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.banner = null;
    target.dream_door_detail_title = null;
    target.dream_door_detail_commit_time = null;
    target.dream_door_detail_commit_year = null;
    target.dream_door_detail_commit_desp = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    startApplyView.setOnClickListener(null);
    startApplyView = null;
  }
}
