/*
 * ButterKnife binding for PrintApproveRecyclerActivity. It finds the tab strip and the ViewPager
 * by id and assigns them to the activity, failing at once if either is missing or of the wrong
 * type. unbind nulls both fields and may run only once.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.PagerSlidingTabStrip;

public class PrintApproveRecyclerActivity_ViewBinding implements Unbinder {
  private PrintApproveRecyclerActivity target;

  public PrintApproveRecyclerActivity_ViewBinding(PrintApproveRecyclerActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrintApproveRecyclerActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
