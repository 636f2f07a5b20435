/*
 * Binds the title TextView and the image grid RecyclerView of a ViewHolderPicImg from its item
 * view. unbind clears both references.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAAddDetailAdapter$ViewHolderPicImg_ViewBinding implements Unbinder {
  private generalOAAddDetailAdapter.ViewHolderPicImg target;

  public generalOAAddDetailAdapter$ViewHolderPicImg_ViewBinding(generalOAAddDetailAdapter.ViewHolderPicImg target,
      View source) {
    this.target = target;

    target.questionnaire_detail_picimg_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_title, "field 'questionnaire_detail_picimg_title'", TextView.class);
    // The grid must be a RecyclerView, because the holder sets a GridLayoutManager and a photo
    // adapter on it at every bind.
    target.questionnaire_detail_picimg_addimgslist = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_addimgslist, "field 'questionnaire_detail_picimg_addimgslist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    generalOAAddDetailAdapter.ViewHolderPicImg target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_picimg_title = null;
    target.questionnaire_detail_picimg_addimgslist = null;
  }
}
