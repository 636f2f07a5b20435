/*
 * Assigns the seven view fields of a CardListAdapter card holder from views found by id in the
 * card layout. These are the two name texts, the background images and the circular logo views,
 * plus one more text. unbind nulls all of them and throws if it is called a second time.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.ViewHolder target;

  public CardListAdapter$ViewHolder_ViewBinding(final CardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Construction stops with an exception naming the field if any id is missing or its view is
    // not of the requested type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_school_logo = Utils.findRequiredViewAsType(source, R.id.tv_school_logo, "field 'tv_school_logo'", CircleImageView.class);
    target.iv_bg_more = Utils.findRequiredViewAsType(source, R.id.iv_bg_more, "field 'iv_bg_more'", ImageView.class);
    target.tv_name_head = Utils.findRequiredViewAsType(source, R.id.tv_name_head, "field 'tv_name_head'", TextView.class);
    target.tv_school_logo_default = Utils.findRequiredViewAsType(source, R.id.tv_school_logo_default, "field 'tv_school_logo_default'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CardListAdapter.ViewHolder target = this.target;
    // Clearing target first is what makes a repeated unbind throw IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvSchoolName = null;
    target.iv_bg = null;
    target.tv_school_logo = null;
    target.iv_bg_more = null;
    target.tv_name_head = null;
    target.tv_school_logo_default = null;
  }
}
