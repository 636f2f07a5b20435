/*
 * Connects OffCampusApplyHomeActivity's indicator and pager fields to views found under source by
 * id, and fails at once if either id is missing or holds a view of the wrong type. unbind clears
 * both fields so the activity no longer holds the views.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OffCampusApplyHomeActivity_ViewBinding implements Unbinder {
  private OffCampusApplyHomeActivity target;

  public OffCampusApplyHomeActivity_ViewBinding(OffCampusApplyHomeActivity target, View source) {
    this.target = target;

    target.generaloahomeactivity_indicator = Utils.findRequiredViewAsType(source, R.id.generaloahomeactivity_indicator, "field 'generaloahomeactivity_indicator'", MagicIndicator.class);
    target.generaloahomeactivity_viewpager = Utils.findRequiredViewAsType(source, R.id.generaloahomeactivity_viewpager, "field 'generaloahomeactivity_viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OffCampusApplyHomeActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generaloahomeactivity_indicator = null;
    target.generaloahomeactivity_viewpager = null;
  }
}
