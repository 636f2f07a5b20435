/*
 * Attaches a FunctionRoomListAdapter.ViewHolder to its row views: the constructor looks up each
 * view by id and stores it in the holder, and wires taps and long presses on the slide layout to
 * the holder's onItemClick and onItemLongClick. unbind nulls the fields and removes both
 * listeners, and may run only once.
 */
package com.company.lepayTeacher.ui.adapter.functionroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FunctionRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private FunctionRoomListAdapter.ViewHolder target;

  /**
   * Kept so unbind can still detach the listeners after the holder's slideLayout field is cleared.
   */
  private View slideView;

  public FunctionRoomListAdapter$ViewHolder_ViewBinding(final FunctionRoomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", CircleImageView.class);
    target.imageName = Utils.findRequiredViewAsType(source, R.id.image_name, "field 'imageName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.imageHeadLayout = Utils.findRequiredViewAsType(source, R.id.image_head_layout, "field 'imageHeadLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", ImageView.class);
    // One lookup serves the field and both listeners; castView then checks that the view is a
    // RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.slide_layout, "field 'slideLayout', method 'onItemClick', and method 'onItemLongClick'");
    target.slideLayout = Utils.castView(view, R.id.slide_layout, "field 'slideLayout'", RelativeLayout.class);
    slideView = view;
    // DebouncingOnClickListener drops clicks arriving before its posted re-enable has run, so a
    // rapid double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The holder's return value decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onItemLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionRoomListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.imageName = null;
    target.imageHead = null;
    target.imageHeadLayout = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.userInfoLayout = null;
    target.tvReason = null;
    target.tvState = null;
    target.slideLayout = null;

    // Both listeners capture target, so clearing them stops the view from keeping the holder
    // reachable.
    slideView.setOnClickListener(null);
    slideView.setOnLongClickListener(null);
    slideView = null;
  }
}
