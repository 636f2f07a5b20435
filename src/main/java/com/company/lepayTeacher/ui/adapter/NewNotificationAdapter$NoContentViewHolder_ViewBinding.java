/*
 * Connects a NoContentViewHolder to its row, which has a time, unread marker, title and checkbox
 * but no description or image. The constructor stores each found view in the holder and routes
 * clicks and long presses on layout_item to the holder. unbind reverses this and throws if it is
 * called again.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NewNotificationAdapter$NoContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private NewNotificationAdapter.NoContentViewHolder target;
    private View layoutItemView;

    public NewNotificationAdapter$NoContentViewHolder_ViewBinding(final NewNotificationAdapter.NoContentViewHolder holder,
                                                                  View view) {
        this.target = holder;

        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.viewReadUnread = Utils.findRequiredView(view, R.id.view_read_unread, "field 'viewReadUnread'");
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);

        holder.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        // The container view is needed both as a holder field and as the listener target, so it is
        // kept here too. A missing id makes the lookup throw with this description.
        layoutItemView = Utils.findRequiredView(view, R.id.layout_item, "field 'layoutItem', method 'onItemClick', and method 'onItemLongClick'");
        holder.layoutItem = Utils.castView(layoutItemView, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
        // Debounced, so repeated taps in quick succession produce a single onItemClick.
        layoutItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onItemClick(p0);
            }
        });
        layoutItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The holder's return value decides whether the long press is consumed; it always
                // returns true.
                return holder.onItemLongClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewNotificationAdapter.NoContentViewHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so any later unbind call throws instead of clearing the fields twice.
        this.target = null;

        holder.tvTime = null;
        holder.viewReadUnread = null;
        holder.title = null;
        holder.checkBox = null;
        holder.layoutItem = null;

        // Detaches both handlers so the row view no longer calls into the holder.
        this.layoutItemView.setOnClickListener(null);
        this.layoutItemView.setOnLongClickListener(null);
        layoutItemView = null;

    }
}
