/*
 * Binds the ten views of one comment row into CommentRecyclerAdapter.ViewHolder. These are the
 * like text, count, like toggle and layout, the name, the coloured avatar background with its name
 * text, the portrait, the time, and the replies container. unbind nulls them all.
 */
package com.company.lepayTeacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.praise.PraiseView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentRecyclerAdapter.ViewHolder target;

  public CommentRecyclerAdapter$ViewHolder_ViewBinding(CommentRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view is found by id in source and cast to the stated class. The quoted field name only
    // labels the error raised when the id is missing.
    target.item_like_description = Utils.findRequiredViewAsType(source, R.id.item_like_description, "field 'item_like_description'", TextView.class);
    target.item_likes_number = Utils.findRequiredViewAsType(source, R.id.item_likes_number, "field 'item_likes_number'", TextView.class);
    // The like toggle is the project's PraiseView, so the cast fails if the layout uses another
    // widget under that id.
    target.item_like_flag = Utils.findRequiredViewAsType(source, R.id.item_like_flag, "field 'item_like_flag'", PraiseView.class);
    target.item_like_layout = Utils.findRequiredViewAsType(source, R.id.item_like_layout, "field 'item_like_layout'", LinearLayout.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    // item_header_bg and item_header are both CircleImageView. The adapter fills the first with a
    // solid colour and loads the portrait into the second.
    target.item_header_bg = Utils.findRequiredViewAsType(source, R.id.item_header_bg, "field 'item_header_bg'", CircleImageView.class);
    target.item_header_name = Utils.findRequiredViewAsType(source, R.id.item_header_name, "field 'item_header_name'", TextView.class);
    target.item_header = Utils.findRequiredViewAsType(source, R.id.item_header, "field 'item_header'", CircleImageView.class);
    target.item_comment_time = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'item_comment_time'", TextView.class);
    // item_comment_replies is the container that the adapter refills with reply rows on every
    // bind.
    target.item_comment_replies = Utils.findRequiredViewAsType(source, R.id.item_comment_replies, "field 'item_comment_replies'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentRecyclerAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_like_description = null;
    target.item_likes_number = null;
    target.item_like_flag = null;
    target.item_like_layout = null;
    target.item_name_tv = null;
    target.item_header_bg = null;
    target.item_header_name = null;
    target.item_header = null;
    target.item_comment_time = null;
    target.item_comment_replies = null;
  }
}
