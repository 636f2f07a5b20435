/*
 * Wires a comment row's views into StyleCommentAdapter.ViewHolder. The constructor looks up the
 * name text, the comment text and the item layout in the row, and forwards debounced clicks on the
 * layout to onItemClick; unbind later clears all of this, and only once.
 */
package com.company.lepayTeacher.ui.adapter.style;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class StyleCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StyleCommentAdapter.ViewHolder target;

  private View layoutItemView;

  public StyleCommentAdapter$ViewHolder_ViewBinding(final StyleCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // One lookup feeds both the field and the click listener, so the view is kept in
    // layoutItemView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onItemClick'");
    target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    layoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StyleCommentAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvComment = null;
    target.layoutItem = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
