/*
 * Binds the activity's annotated fields to views found by id in the source view. Clicks on four
 * views go to its onClick, each through a DebouncingOnClickListener. The clicked views are kept in
 * fields so that unbind can detach their listeners, and unbind then clears every bound field on
 * the activity and can run only once.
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

public class ClassNoticeModifyActivity_ViewBinding implements Unbinder {
  private ClassNoticeModifyActivity target;

  private View viewReadReceipt;

  private View viewModify;

  private View viewChooseClass;

  private View viewDelete;

  /**
   * Each required lookup fails if the id is missing from the source view or the view has the wrong
   * type, so the layout ids and the activity's fields must stay in step.
   */
  public ClassNoticeModifyActivity_ViewBinding(final ClassNoticeModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.notice_title_edit = Utils.findRequiredViewAsType(source, R.id.notice_title_edit, "field 'notice_title_edit'", EditText.class);
    target.notice_content_edit = Utils.findRequiredViewAsType(source, R.id.notice_content_edit, "field 'notice_content_edit'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // read_receipt is both a bound field and a click target, so it is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.read_receipt, "field 'read_receipt' and method 'onClick'");
    target.read_receipt = Utils.castView(view, R.id.read_receipt, "field 'read_receipt'", LabelLayout.class);
    viewReadReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.classes_recycer = Utils.findRequiredViewAsType(source, R.id.classes_recycer, "field 'classes_recycer'", RecyclerView.class);
    // The three buttons are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_class, "method 'onClick'");
    viewChooseClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassNoticeModifyActivity target = this.target;
    // A second call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_title_edit = null;
    target.notice_content_edit = null;
    target.tv_count = null;
    target.read_receipt = null;
    target.recyclerView = null;
    target.classes_recycer = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewReadReceipt.setOnClickListener(null);
    viewReadReceipt = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewChooseClass.setOnClickListener(null);
    viewChooseClass = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
