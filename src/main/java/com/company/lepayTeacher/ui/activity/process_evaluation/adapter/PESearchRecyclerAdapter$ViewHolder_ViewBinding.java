/*
 * Connects the six view fields of a PESearchRecyclerAdapter.ViewHolder to views found by id in a
 * row view, and clears them again on unbind. The constructor finds each id in source and casts it
 * to the field's type. It fails with an exception naming the field when a view is missing or has
 * another type. unbind sets every field to null so the holder no longer refers to the views.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.praise.CheckedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PESearchRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PESearchRecyclerAdapter.ViewHolder target;

    public PESearchRecyclerAdapter$ViewHolder_ViewBinding(PESearchRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.sectionToggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button_section, "field 'sectionToggleButton'", CheckedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'tvUserName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.friend_position, "field 'tvPosition'", TextView.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", CircleImageView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    }

    @Override
    public void unbind() {
        PESearchRecyclerAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionToggleButton = null;
        target.tvUserName = null;
        target.tvPosition = null;
        target.imageBg = null;
        target.imageHead = null;
        target.tvHead = null;
    }
}
