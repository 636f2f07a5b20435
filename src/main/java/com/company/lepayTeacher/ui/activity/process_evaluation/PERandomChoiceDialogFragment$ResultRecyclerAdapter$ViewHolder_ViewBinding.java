/*
 * Fills the avatar and name fields of the result adapter's ViewHolder by id from the given root
 * view, casting each to its declared widget type and failing if either view is missing. unbind
 * nulls both fields so the holder no longer points at the views. A second unbind finds the target
 * already cleared and throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PERandomChoiceDialogFragment$ResultRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PERandomChoiceDialogFragment.ResultRecyclerAdapter.ViewHolder target;

  public PERandomChoiceDialogFragment$ResultRecyclerAdapter$ViewHolder_ViewBinding(
      PERandomChoiceDialogFragment.ResultRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pe_user_header = Utils.findRequiredViewAsType(source, R.id.pe_user_header, "field 'pe_user_header'", CircleImageView.class);
    target.pe_user_name = Utils.findRequiredViewAsType(source, R.id.pe_user_name, "field 'pe_user_name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PERandomChoiceDialogFragment.ResultRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pe_user_header = null;
    target.pe_user_name = null;
  }
}
