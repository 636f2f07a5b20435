package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.AddSubLabelLayout;
import com.company.lepayTeacher.ui.widget.LabelEditLayout;
import com.company.lepayTeacher.ui.widget.LabelLayout;

/**
 * Binds the form's five widgets to PEPointsManageAddActivity fields and sends taps on the category
 * and save views to its onClick.
 */
public class PEPointsManageAddActivity_ViewBinding implements Unbinder {
  private PEPointsManageAddActivity target;

  private View categoryView;

  private View saveView;

  public PEPointsManageAddActivity_ViewBinding(PEPointsManageAddActivity target, View source) {
    this.target = target;

    target.pe_points_name = Utils.findRequiredViewAsType(source, R.id.pe_points_name, "field 'pe_points_name'", LabelEditLayout.class);
    View view;
    // The category view is both a bound field and a click target, so it is found once, cast to
    // LabelLayout, and kept in categoryView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.pe_points_category, "field 'pe_points_category' and method 'onClick'");
    target.pe_points_category = Utils.castView(view, R.id.pe_points_category, "field 'pe_points_category'", LabelLayout.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pe_points_points_number = Utils.findRequiredViewAsType(source, R.id.pe_points_points_number, "field 'pe_points_points_number'", AddSubLabelLayout.class);
    target.pe_points_points_default_number = Utils.findRequiredViewAsType(source, R.id.pe_points_points_default_number, "field 'pe_points_points_default_number'", AddSubLabelLayout.class);
    target.pe_points_points_apply_all = Utils.findRequiredViewAsType(source, R.id.pe_points_points_apply_all, "field 'pe_points_points_apply_all'", AppCompatCheckBox.class);
    // The save view is bound only for clicks, not as a field; a layout without it makes the lookup
    // throw.
    view = Utils.findRequiredView(source, R.id.pe_points_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PEPointsManageAddActivity target = this.target;
    // Reads target into a local before clearing the field, so a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all the bound fields and removes both click listeners, so the activity no longer
    // holds the widgets after unbinding.
    target.pe_points_name = null;
    target.pe_points_category = null;
    target.pe_points_points_number = null;
    target.pe_points_points_default_number = null;
    target.pe_points_points_apply_all = null;

    categoryView.setOnClickListener(null);
    categoryView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
