/*
 * Fills in the two text-view fields of a FunctionResUsedListAdapter.ViewHolder from a row view by
 * id, and clears them again on unbind.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class FunctionResUsedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionResUsedListAdapter.ViewHolder target;

  public FunctionResUsedListAdapter$ViewHolder_ViewBinding(FunctionResUsedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.func_apply_title = Utils.findRequiredViewAsType(source, R.id.func_apply_title, "field 'func_apply_title'", AppCompatTextView.class);
    target.func_apply_reason = Utils.findRequiredViewAsType(source, R.id.func_apply_reason, "field 'func_apply_reason'", AppCompatTextView.class
    );
  }

  @Override
  public void unbind() {
    FunctionResUsedListAdapter.ViewHolder target = this.target;
    // Unbinding is single-use: a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.func_apply_title = null;
    target.func_apply_reason = null;
  }
}
