/*
 * Connects StudentStyleDetailActivity's annotated view fields to views found under a given root,
 * and routes taps on the send button to sendComment. The constructor looks up each id, and the
 * quoted field description is used in the error when a view is missing or of the wrong type. It
 * also keeps the send view so that unbind can detach its listener. unbind nulls the stored target
 * and every field it set, and a second call throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.studentStyle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentStyleDetailActivity_ViewBinding implements Unbinder {
  private StudentStyleDetailActivity target;

  /**
   * This field is kept only so unbind can clear the click listener it was given.
   */
  private View sendView;

  public StudentStyleDetailActivity_ViewBinding(final StudentStyleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStyleContent = Utils.findRequiredViewAsType(source, R.id.tv_style_content, "field 'tvStyleContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLikePerson = Utils.findRequiredViewAsType(source, R.id.tv_like_person, "field 'tvLikePerson'", TextView.class);
    target.layoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
    target.recyclerViewLike = Utils.findRequiredViewAsType(source, R.id.recycler_view_like, "field 'recyclerViewLike'", RecyclerView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    // viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etCommentSend = Utils.findRequiredViewAsType(source, R.id.et_comment_send, "field 'etCommentSend'", EditText.class);
    // tv_send is both a field and a click target, so it is found once, cast for the field, stored,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendComment'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which keeps a fast double tap from calling sendComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
    target.layoutCommentSend = Utils.findRequiredViewAsType(source, R.id.layout_comment_send, "field 'layoutCommentSend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentStyleDetailActivity target = this.target;
    // This catches a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvStyleContent = null;
    target.ivPic = null;
    target.recyclerView = null;
    target.tvLikePerson = null;
    target.layoutLike = null;
    target.recyclerViewLike = null;
    target.ivLine = null;
    target.tvTimes = null;
    target.layoutComment = null;
    target.recyclerViewComment = null;
    target.layoutInfo = null;
    target.layoutItem = null;
    target.viewLine = null;
    target.etCommentSend = null;
    target.tvSend = null;
    target.layoutCommentSend = null;

    // Removing the listener drops its hold on the activity, so a retained view cannot call
    // sendComment after unbinding.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
