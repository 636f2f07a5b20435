package com.company.lepayTeacher.ui.adapter.teacher;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Stores the child views of a contact row in the holder's fields and sends clicks on the whole row
 * container to onViewClicked. The field names differ from the layout ids: catalog becomes
 * tvLetter, friendname becomes tvUserName, friend_position becomes tvPosition, and frienditem
 * becomes item. unbind nulls every field, detaches the row listener, and throws
 * IllegalStateException if called twice.
 */
public class NewContactListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewContactListAdapter.ViewHolder target;

    /**
     * Holds the clickable row so its listener can be removed during unbind.
     */
    private View friendItemView;

    public NewContactListAdapter$ViewHolder_ViewBinding(final NewContactListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'tvLetter'", TextView.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", CircleImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'tvUserName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.friend_position, "field 'tvPosition'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.frienditem, "field 'item' and method 'onViewClicked'");
        target.item = Utils.castView(view, R.id.frienditem, "field 'item'", RelativeLayout.class);
        friendItemView = view;
        // The debouncing listener suppresses a rapid repeat tap. The clicked view is passed
        // through to the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewContactListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLetter = null;
        target.imageBg = null;
        target.tvHead = null;
        target.imageHead = null;
        target.tvUserName = null;
        target.tvPosition = null;
        target.item = null;

        // Removing the listener releases the anonymous class that references the old holder.
        friendItemView.setOnClickListener(null);
        friendItemView = null;
    }
}
