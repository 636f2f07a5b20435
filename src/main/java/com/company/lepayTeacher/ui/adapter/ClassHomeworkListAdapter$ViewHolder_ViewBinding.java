/*
 * Fills the six view fields of a ClassHomeworkListAdapter row holder from views found by id:
 * avatar, time, title, content, read badge and the clickable frame. unbind nulls them all and
 * throws on a second call.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ClassHomeworkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassHomeworkListAdapter.ViewHolder target;

  public ClassHomeworkListAdapter$ViewHolder_ViewBinding(
      ClassHomeworkListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any missing id or mismatched view type stops construction with an exception naming the
    // field.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // badgeRead is looked up as a plain View, so any view type satisfies it, unlike the typed
    // lookups around it.
    target.badgeRead = Utils.findRequiredView(source, R.id.badge_read, "field 'badgeRead'");
    target.f_item = Utils.findRequiredViewAsType(source, R.id.f_item, "field 'f_item'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClassHomeworkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.badgeRead = null;
    target.f_item = null;
  }
}
