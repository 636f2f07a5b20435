/*
 * Butter Knife binding for ClassNoticeDetailActivity: the constructor finds the activity's views
 * in source, assigns them to its fields, and routes clicks on read_receipt, btn_delete, btn_modify
 * and ll_choose_class to the activity's OnClick, which dispatches by view id. The clicked views
 * are kept here so unbind can detach their listeners; unbind works once, since a second call finds
 * target null and throws.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.LabelLayout;

public class ClassNoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and checked there to detect a repeated unbind.
   */
  private ClassNoticeDetailActivity target;

  private View viewDelete;

  private View viewModify;

  private View viewChooseClass;

  private View viewReadReceipt;

  public ClassNoticeDetailActivity_ViewBinding(final ClassNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw, naming the quoted field, when the id is missing from
    // the layout or the view has another type.
    target.notice_title_edit = Utils.findRequiredViewAsType(source, R.id.notice_title_edit, "field 'notice_title_edit'", EditText.class);
    target.notice_content_edit = Utils.findRequiredViewAsType(source, R.id.notice_content_edit, "field 'notice_content_edit'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // read_receipt is both a field and a click source, so it is found once as a plain View, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.read_receipt, "field 'read_receipt' and method 'OnClick'");
    target.read_receipt = Utils.castView(view, R.id.read_receipt, "field 'read_receipt'", LabelLayout.class);
    viewReadReceipt = view;
    // Each handler is wrapped in DebouncingOnClickListener to debounce rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.notice_receipt = Utils.findRequiredViewAsType(source, R.id.notice_receipt, "field 'notice_receipt'", LabelLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.classes_recycer = Utils.findRequiredViewAsType(source, R.id.classes_recycer, "field 'classes_recycer'", RecyclerView.class);
    // btn_delete, btn_modify and ll_choose_class are click sources only and are never stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'OnClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'OnClick'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_class, "method 'OnClick'");
    viewChooseClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views are not held after unbinding.
    target.notice_title_edit = null;
    target.notice_content_edit = null;
    target.tv_count = null;
    target.read_receipt = null;
    target.notice_receipt = null;
    target.recyclerView = null;
    target.classes_recycer = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewReadReceipt.setOnClickListener(null);
    viewReadReceipt = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewChooseClass.setOnClickListener(null);
    viewChooseClass = null;
  }
}
