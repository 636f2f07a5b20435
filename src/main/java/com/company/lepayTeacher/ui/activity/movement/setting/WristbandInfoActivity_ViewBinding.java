/*
 * Ties WristbandInfoActivity to its layout by finding its four labels by id and storing them in
 * the activity's fields. unbind clears those fields again and throws if it is called a second
 * time. This screen has no click bindings.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * 体动记录-设置-手环信息
 */
public class WristbandInfoActivity_ViewBinding implements Unbinder {
  private WristbandInfoActivity target;

  public WristbandInfoActivity_ViewBinding(WristbandInfoActivity target, View source) {
    this.target = target;

    // Throws when an id is missing from source or the view is not a TextView.
    target.tvWristName = Utils.findRequiredViewAsType(source, R.id.tv_wrist_name, "field 'tvWristName'", TextView.class);
    target.tvWristType = Utils.findRequiredViewAsType(source, R.id.tv_wrist_type, "field 'tvWristType'", TextView.class);
    target.tvBlueTooth = Utils.findRequiredViewAsType(source, R.id.tv_blue_tooth, "field 'tvBlueTooth'", TextView.class);
    target.tvFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_firmware_version, "field 'tvFirmwareVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    WristbandInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail fast.
    this.target = null;

    target.tvWristName = null;
    target.tvWristType = null;
    target.tvBlueTooth = null;
    target.tvFirmwareVersion = null;
  }
}
