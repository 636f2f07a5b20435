/*
 * Sets NotifySettingActivity's two view fields from views looked up by id in the given root, and
 * clears them on unbind.
 */
package com.company.lepayTeacher.ui.activity.notifySetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NotifySettingActivity_ViewBinding implements Unbinder {
  private NotifySettingActivity target;

  public NotifySettingActivity_ViewBinding(NotifySettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and the message
    // names the field.
    target.cbNotifySwitch = Utils.findRequiredViewAsType(source, R.id.cb_notify_switch, "field 'cbNotifySwitch'", CheckBox.class);
    target.layoutSwitch = Utils.findRequiredViewAsType(source, R.id.layout_switch, "field 'layoutSwitch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotifySettingActivity target = this.target;
    // A second unbind throws at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbNotifySwitch = null;
    target.layoutSwitch = null;
  }
}
