/*
 * Binds a ReadUnreadAdapter.ViewHolder to its item view through ButterKnife. The constructor looks
 * up three text views and the item layout by id, stores them in the holder's fields, and sends
 * clicks on the item layout to the holder's onViewClicked. unbind undoes both steps and may run
 * only once per binding.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ReadUnreadAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReadUnreadAdapter.ViewHolder target;

    /**
     * Kept apart from the holder's field so that unbind can still detach the click listener after
     * target has been cleared.
     */
    private View layoutItemView;

    public ReadUnreadAdapter$ViewHolder_ViewBinding(final ReadUnreadAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onViewClicked'");
        target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
        layoutItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReadUnreadAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so clearing happens exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClass = null;
        target.tvRead = null;
        target.tvUnread = null;
        target.layoutItem = null;

        layoutItemView.setOnClickListener(null);
        layoutItemView = null;
    }
}
