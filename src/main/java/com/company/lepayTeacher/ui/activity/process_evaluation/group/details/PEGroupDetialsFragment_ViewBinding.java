/*
 * Binds the fragment's six view fields and its filter-bar click handler to views in the inflated
 * layout, in the ButterKnife style, and unbind clears them again. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeated clicks.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.group.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerNestScrollRefreshLayout;

public class PEGroupDetialsFragment_ViewBinding implements Unbinder {
  private PEGroupDetialsFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View seeWayView;

  public PEGroupDetialsFragment_ViewBinding(final PEGroupDetialsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at once if a view is missing from the layout or has another
    // type, naming the field in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", EmptyLayout.class);
    target.statistic_see_way_name = Utils.findRequiredViewAsType(source, R.id.statistic_see_way_name, "field 'statistic_see_way_name'", TextView.class);
    target.pe_change_sort_arrow = Utils.findRequiredViewAsType(source, R.id.pe_change_sort_arrow, "field 'pe_change_sort_arrow'", ImageView.class);
    target.loadmore_data = Utils.findRequiredViewAsType(source, R.id.loadmore_data, "field 'loadmore_data'", EmptyLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_refreshLayout, "field 'mRefreshLayout'", RecyclerNestScrollRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.statistic_see_way, "method 'onClick'");
    seeWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PEGroupDetialsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_data_layout = null;
    target.statistic_see_way_name = null;
    target.pe_change_sort_arrow = null;
    target.loadmore_data = null;
    target.mRefreshLayout = null;

    seeWayView.setOnClickListener(null);
    seeWayView = null;
  }
}
