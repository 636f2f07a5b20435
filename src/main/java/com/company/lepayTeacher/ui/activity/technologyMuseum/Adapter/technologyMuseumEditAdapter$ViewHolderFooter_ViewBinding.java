/*
 * Binds the submit button of the footer row into its holder and clears it on unbind. unbind throws
 * if called twice.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * 提交按钮的View Holder(用于初始化底部布局子view的内容)(Holder的薄绑定)
 */

public class technologyMuseumEditAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private technologyMuseumEditAdapter.ViewHolderFooter target;

  public technologyMuseumEditAdapter$ViewHolderFooter_ViewBinding(technologyMuseumEditAdapter.ViewHolderFooter target, View source) {
    this.target = target;

    // Throws, naming the field, if the footer layout lacks this id or the view is not a Button.
    target.technologymuseum_editdetail_footer_submit = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_footer_submit, "field 'technologymuseum_editdetail_footer_submit'", Button.class);
  }

  @Override
  public void unbind() {
    technologyMuseumEditAdapter.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.technologymuseum_editdetail_footer_submit = null;
  }
}
