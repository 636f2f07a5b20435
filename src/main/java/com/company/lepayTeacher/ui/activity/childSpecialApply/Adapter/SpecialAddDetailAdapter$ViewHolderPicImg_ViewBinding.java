/*
 * Connects a ViewHolderPicImg row to its title TextView and its photo-grid RecyclerView, found by
 * id in the row view, and clears both holder fields on unbind.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderPicImg_ViewBinding implements Unbinder {
  private SpecialAddDetailAdapter.ViewHolderPicImg target;

  public SpecialAddDetailAdapter$ViewHolderPicImg_ViewBinding(
      SpecialAddDetailAdapter.ViewHolderPicImg target, View source) {
    this.target = target;

    target.questionnaire_detail_picimg_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_title, "field 'questionnaire_detail_picimg_title'", TextView.class);
    // The description string is quoted in the exception thrown when the layout lacks this id or
    // holds a view of another type, so a layout change shows up as soon as the row is bound.
    target.questionnaire_detail_picimg_addimgslist = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_addimgslist, "field 'questionnaire_detail_picimg_addimgslist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialAddDetailAdapter.ViewHolderPicImg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_picimg_title = null;
    target.questionnaire_detail_picimg_addimgslist = null;
  }
}
