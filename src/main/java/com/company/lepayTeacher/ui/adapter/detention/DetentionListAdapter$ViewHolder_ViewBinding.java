/*
 * Binds a detention row holder: eight view fields are looked up, and the layout_item view gets a
 * click listener that forwards to the holder's onItemClick. The tvTips field is filled from the
 * view with id tv_head_txt. unbind nulls every field and removes the listener, and calling it
 * twice throws.
 */
package com.company.lepayTeacher.ui.adapter.detention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetentionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetentionListAdapter.ViewHolder target;

  private View layoutItemView;

  public DetentionListAdapter$ViewHolder_ViewBinding(final DetentionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    // The view is looked up as a plain View first so it can be kept for the listener, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onItemClick'");
    target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    layoutItemView = view;
    // The debouncing listener filters rapid repeated clicks before handing the click to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    // The id here differs from the field name, and the holder's annotation uses the same id.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_head_txt, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    DetentionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast instead of nulling fields twice.
    this.target = null;

    target.tvTime = null;
    target.imageHead = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStatement = null;
    target.tvStudent = null;
    target.layoutItem = null;
    target.tvTeacher = null;
    target.tvTips = null;

    // The listener is removed through the kept view, since the holder's layoutItem field was
    // nulled above.
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
