/*
 * A ButterKnife binder for the photo-question row. It fills the holder's title TextView and the
 * RecyclerView that holds its photo grid, and unbind releases both fields.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherPlatformDetailAdapter$ViewHolderPicImg_ViewBinding implements Unbinder {
  private teacherPlatformDetailAdapter.ViewHolderPicImg target;

  public teacherPlatformDetailAdapter$ViewHolderPicImg_ViewBinding(teacherPlatformDetailAdapter.ViewHolderPicImg target,
      View source) {
    this.target = target;

    target.questionnaire_detail_picimg_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_title, "field 'questionnaire_detail_picimg_title'", TextView.class);
    // The photo list must be a RecyclerView, because the holder gives it a GridLayoutManager and a
    // StylePicAdapter.
    target.questionnaire_detail_picimg_addimgslist = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_addimgslist, "field 'questionnaire_detail_picimg_addimgslist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    teacherPlatformDetailAdapter.ViewHolderPicImg target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_picimg_title = null;
    target.questionnaire_detail_picimg_addimgslist = null;
  }
}
