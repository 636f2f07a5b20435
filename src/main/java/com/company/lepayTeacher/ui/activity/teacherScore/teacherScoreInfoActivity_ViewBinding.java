/*
 * Binds the two views of teacherScoreInfoActivity, a MagicIndicator and a ViewPager, onto the
 * activity's fields when the binding is created, and clears them again in unbind.
 */
package com.company.lepayTeacher.ui.activity.teacherScore;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class teacherScoreInfoActivity_ViewBinding implements Unbinder {
  private teacherScoreInfoActivity target;

  public teacherScoreInfoActivity_ViewBinding(teacherScoreInfoActivity target, View source) {
    this.target = target;

    target.teacherscore_info_indicator = Utils.findRequiredViewAsType(source, R.id.teacherscore_info_indicator, "field 'teacherscore_info_indicator'", MagicIndicator.class);
    target.teacherscore_info_viewpager = Utils.findRequiredViewAsType(source, R.id.teacherscore_info_viewpager, "field 'teacherscore_info_viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    teacherScoreInfoActivity target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherscore_info_indicator = null;
    target.teacherscore_info_viewpager = null;
  }
}
