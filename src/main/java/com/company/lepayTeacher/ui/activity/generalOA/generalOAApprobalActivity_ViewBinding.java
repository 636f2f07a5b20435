package com.company.lepayTeacher.ui.activity.generalOA;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAApprobalActivity_ViewBinding implements Unbinder {
  private generalOAApprobalActivity target;

  private View viewChooseLayout;

  private View viewSubmit;

  public generalOAApprobalActivity_ViewBinding(final generalOAApprobalActivity target,
      View source) {
    this.target = target;

    View view;
    target.generaloaapprobal_statuschoose = Utils.findRequiredViewAsType(source, R.id.generaloaapprobal_statuschoose, "field 'generaloaapprobal_statuschoose'", TextView.class);
    target.generaloaapprobal_info = Utils.findRequiredViewAsType(source, R.id.generaloaapprobal_info, "field 'generaloaapprobal_info'", EditText.class);
    target.generaloaapprobal_imgslist = Utils.findRequiredViewAsType(source, R.id.generaloaapprobal_imgslist, "field 'generaloaapprobal_imgslist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.generaloaapprobal_chooselayout, "method 'onViewClicked'");
    viewChooseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.generaloaapprobal_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    generalOAApprobalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generaloaapprobal_statuschoose = null;
    target.generaloaapprobal_info = null;
    target.generaloaapprobal_imgslist = null;

    viewChooseLayout.setOnClickListener(null);
    viewChooseLayout = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
