/*
 * Connects a SmallImageViewHolder to its row, which adds a thumbnail in ivHead and uses a
 * RelativeLayout container rather than a LinearLayout. The constructor finds each required view,
 * fills the holder's fields and forwards container clicks and long clicks to the holder. unbind
 * sets everything back to null and throws if it has already run.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NewNotificationAdapter$SmallImageViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the guard in unbind checks this.
     */
    private NewNotificationAdapter.SmallImageViewHolder target;

    private View layoutItemView;

    public NewNotificationAdapter$SmallImageViewHolder_ViewBinding(final NewNotificationAdapter.SmallImageViewHolder holder, View view) {
        this.target = holder;

        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.viewReadUnread = Utils.findRequiredView(view, R.id.view_read_unread, "field 'viewReadUnread'");
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        holder.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        holder.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Held as a plain View so unbind can detach its listeners. The lookup throws with this
        // description if the id is missing.
        layoutItemView = Utils.findRequiredView(view, R.id.layout_item, "field 'layoutItem', method 'onItemClick', and method 'onItemLongClick'");
        // Unlike the other rows this container must be a RelativeLayout; a different class makes
        // the cast throw.
        holder.layoutItem = Utils.castView(layoutItemView, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);

        // Debounced, so fast repeated taps reach onItemClick once.
        layoutItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onItemClick(p0);
            }
        });

        layoutItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // Returns what the holder returns, which is always true, so the long press is
                // consumed.
                return holder.onItemLongClick(p0);
            }
        });

        holder.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        NewNotificationAdapter.SmallImageViewHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null first, so a repeated unbind fails at the check above.
        this.target = null;

        holder.tvTime = null;
        holder.viewReadUnread = null;
        holder.title = null;
        holder.ivHead = null;
        holder.tvContent = null;
        holder.layoutItem = null;
        holder.checkBox = null;

        // Detaches both handlers so the row view no longer calls the holder.
        this.layoutItemView.setOnClickListener(null);
        this.layoutItemView.setOnLongClickListener(null);
        layoutItemView = null;
    }
}
