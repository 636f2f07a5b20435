/*
 * Looks up the seven views of the detail layout by id, assigns them to NoticeDetailActivity's
 * fields, and nulls them again in unbind. It implements Unbinder directly and sets no click
 * listeners, so the edit action reaches the activity only through the toolbar's onClickRight.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if a view is missing or of
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_category_name= Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStyleContent = Utils.findRequiredViewAsType(source, R.id.tv_style_content, "field 'tvStyleContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_title_publisher = Utils.findRequiredViewAsType(source, R.id.tv_title_publisher, "field 'tv_title_publisher'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // Unbinding twice throws; target is cleared on the first call so the check trips on the
    // second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_category_name=null;
    target.tvTime = null;
    target.tvStyleContent = null;
    target.ivPic = null;
    target.recyclerView = null;
    target.tv_title_publisher = null;
  }
}
