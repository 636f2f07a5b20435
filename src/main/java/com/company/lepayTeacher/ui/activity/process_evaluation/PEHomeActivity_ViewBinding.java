/*
 * Looks up the activity's named views in the given source view and assigns them to its fields, on
 * top of the list views the base binding sets up. It then attaches one debouncing listener to each
 * clickable id. unbind reverses this: it nulls every field, removes the listeners, and then lets
 * the base clear its own bindings. It may run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PELabel;

/**
 * Binds PEHomeActivity's views on top of the list views of its base; every click view goes to
 * onClick, which tells them apart by id.
 */
public class PEHomeActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  private PEHomeActivity target;

  /**
   * These ids get click handling. class_group_layout is clickable but has no field of its own, so
   * the activity can tell it apart only through the view id in onClick.
   */
  private final int[] clickIds = {R.id.pe_home_change_date, R.id.pe_home_change_sort,
      R.id.pe_home_change_manage, R.id.evaluation_many, R.id.evaluation_random,
      R.id.class_group_layout};

  /**
   * Kept in the same order as clickIds so unbind can remove each listener it set.
   */
  private View[] clickViews = new View[clickIds.length];

  public PEHomeActivity_ViewBinding(final PEHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the view is missing from the layout or has the wrong type, so
    // a layout change surfaces at bind time.
    target.pe_home_change_date = Utils.findRequiredViewAsType(source, R.id.pe_home_change_date, "field 'pe_home_change_date'", AppCompatTextView.class);
    target.background_mask = Utils.findRequiredView(source, R.id.background_mask, "field 'background_mask'");
    target.pe_home_change_manage_arrow = Utils.findRequiredViewAsType(source, R.id.pe_home_change_manage_arrow, "field 'pe_home_change_manage_arrow'", ImageView.class);
    target.pe_home_change_sort_arrow = Utils.findRequiredViewAsType(source, R.id.pe_home_change_sort_arrow, "field 'pe_home_change_sort_arrow'", ImageView.class);
    target.pe_home_change_manage = Utils.findRequiredViewAsType(source, R.id.pe_home_change_manage, "field 'pe_home_change_manage'", LinearLayout.class);
    target.evaluation_many = Utils.findRequiredViewAsType(source, R.id.evaluation_many, "field 'evaluation_many'", RelativeLayout.class);
    target.evaluation_random = Utils.findRequiredViewAsType(source, R.id.evaluation_random, "field 'evaluation_random'", RelativeLayout.class);
    target.pe_user_name = Utils.findRequiredViewAsType(source, R.id.pe_user_name, "field 'pe_user_name'", AppCompatTextView.class);
    target.pe_user_add_score = Utils.findRequiredViewAsType(source, R.id.pe_user_add_score, "field 'pe_user_add_score'", PELabel.class);
    target.pe_user_sub_score = Utils.findRequiredViewAsType(source, R.id.pe_user_sub_score, "field 'pe_user_sub_score'", PELabel.class);
    target.class_info_layout = Utils.findRequiredViewAsType(source, R.id.class_info_layout, "field 'class_info_layout'", LinearLayout.class);
    target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.mGroupLayout, "field 'mGroupLayout'", LinearLayout.class);
    target.pe_group_rg = Utils.findRequiredViewAsType(source, R.id.pe_group_rg, "field 'pe_group_rg'", RadioGroup.class);

    for (int i = 0; i < clickIds.length; i++) {
      // Click views are looked up without the required check. A missing one is skipped, not
      // treated as an error.
      clickViews[i] = source.findViewById(clickIds[i]);
      if (clickViews[i] != null) {
        // The debouncing listener drops rapid repeat taps, so a double tap does not run onClick
        // twice.
        clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }
    }
  }

  @Override
  public void unbind() {
    PEHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pe_home_change_date = null;
    target.background_mask = null;
    target.pe_home_change_manage_arrow = null;
    target.pe_home_change_sort_arrow = null;
    target.pe_home_change_manage = null;
    target.evaluation_many = null;
    target.evaluation_random = null;
    target.pe_user_name = null;
    target.pe_user_add_score = null;
    target.pe_user_sub_score = null;
    target.class_info_layout = null;
    target.mGroupLayout = null;
    target.pe_group_rg = null;

    // Listeners are removed so the views no longer hold a reference to the unbound activity.
    for (int i = 0; i < clickViews.length; i++) {
      if (clickViews[i] != null) {
        clickViews[i].setOnClickListener(null);
        clickViews[i] = null;
      }
    }

    // The base is unbound last, after this class has released its own fields.
    super.unbind();
  }
}
