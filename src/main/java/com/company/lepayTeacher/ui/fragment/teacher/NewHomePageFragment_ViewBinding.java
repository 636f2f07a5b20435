/*
 * Wires the home page fragment to its layout. Eleven views are put into the fragment's fields,
 * among them the refresh layout, banner, child name and school labels and two lists. Two views,
 * the expand area and the change-student label, forward their clicks to onViewClicked(View).
 * unbind() clears the fields and both listeners, and it throws if called a second time.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.youth.banner.Banner;

public class NewHomePageFragment_ViewBinding implements Unbinder {
  private NewHomePageFragment target;

  /**
   * Kept so that unbind() can detach the expand area's click listener.
   */
  private View viewLayoutExpand;

  /**
   * The change-student label is never a field of the fragment, so this is the only reference that
   * unbind() can use to clear its listener.
   */
  private View viewTvChangeStudent;

  public NewHomePageFragment_ViewBinding(final NewHomePageFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    View view;
    // The expand area is looked up once and used twice, as the layoutExpand field and as a click
    // target, so the cast happens apart from the lookup.
    view = Utils.findRequiredView(source, R.id.layout_expand, "field 'layoutExpand' and method 'onViewClicked'");
    target.layoutExpand = Utils.castView(view, R.id.layout_expand, "field 'layoutExpand'", FrameLayout.class);
    viewLayoutExpand = view;
    // Both clickable views call the same fragment method, and the fragment has to tell them apart
    // by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildSchool = Utils.findRequiredViewAsType(source, R.id.tv_child_school, "field 'tvChildSchool'", TextView.class);
    target.layoutChild = Utils.findRequiredViewAsType(source, R.id.layout_child, "field 'layoutChild'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewIcon = Utils.findRequiredViewAsType(source, R.id.recycler_view_icon, "field 'recyclerViewIcon'", RecyclerView.class);
    target.tv_title_nav = Utils.findRequiredViewAsType(source, R.id.tv_title_nav, "field 'tv_title_nav'", TextView.class);
    // Only a click is bound here. A missing id still throws, because this lookup is required.
    view = Utils.findRequiredView(source, R.id.tv_change_student, "method 'onViewClicked'");
    viewTvChangeStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.ivExpand = null;
    target.layoutExpand = null;
    target.ivBanner = null;
    target.banner = null;
    target.tvChildName = null;
    target.tvChildSchool = null;
    target.layoutChild = null;
    target.recyclerView = null;
    target.recyclerViewIcon = null;
    target.tv_title_nav = null;

    // Listeners are removed only from the two views that had them. The eleven plain fields are
    // just set to null.
    viewLayoutExpand.setOnClickListener(null);
    viewLayoutExpand = null;
    viewTvChangeStudent.setOnClickListener(null);
    viewTvChangeStudent = null;
  }
}
