/*
 * Connects DetentionAddActivity to its layout: the constructor looks up each view by id and stores
 * it in the activity's fields. It routes clicks on five views to onViewClicked through
 * DebouncingOnClickListener. unbind clears the fields and detaches every listener.
 */
package com.company.lepayTeacher.ui.activity.detention;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DetentionAddActivity_ViewBinding implements Unbinder {
  private DetentionAddActivity target;

  /**
   * Clicked views are kept here so that unbind can remove their listeners.
   */
  private View viewBtnModify;

  private View viewLayoutClass;

  private View viewLayoutStartTime;

  private View viewLayoutEndTime;

  private View viewLayoutStudents;

  public DetentionAddActivity_ViewBinding(final DetentionAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks that the view exists in source and has the stated type; the quoted text
    // names the field in the error.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button is used both as a field and as a click source, so it is looked up once and cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
    viewBtnModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_class, "field 'layoutClass' and method 'onViewClicked'");
    target.layoutClass = Utils.castView(view, R.id.layout_class, "field 'layoutClass'", LinearLayout.class);
    viewLayoutClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start time, end time and students layouts are not fields of the activity; only their
    // click listener is set.
    view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onViewClicked'");
    viewLayoutStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onViewClicked'");
    viewLayoutEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_students, "method 'onViewClicked'");
    viewLayoutStudents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetentionAddActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClass = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.editReason = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.btnModify = null;
    target.layoutClass = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewBtnModify.setOnClickListener(null);
    viewBtnModify = null;
    viewLayoutClass.setOnClickListener(null);
    viewLayoutClass = null;
    viewLayoutStartTime.setOnClickListener(null);
    viewLayoutStartTime = null;
    viewLayoutEndTime.setOnClickListener(null);
    viewLayoutEndTime = null;
    viewLayoutStudents.setOnClickListener(null);
    viewLayoutStudents = null;
  }
}
