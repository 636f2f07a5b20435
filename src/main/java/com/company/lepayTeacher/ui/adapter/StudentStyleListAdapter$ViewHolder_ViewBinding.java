/*
 * Fills and releases the view fields of one StudentStyleListAdapter.ViewHolder. The constructor
 * looks up each field's view by id in the row view and names the field in the error if a view is
 * missing or has the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class StudentStyleListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StudentStyleListAdapter.ViewHolder target;

    public StudentStyleListAdapter$ViewHolder_ViewBinding(StudentStyleListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // badgeRead is declared as a plain View, so it is looked up without a type check.
        target.badgeRead = Utils.findRequiredView(source, R.id.badge_read, "field 'badgeRead'");
        target.f_item = Utils.findRequiredViewAsType(source, R.id.f_item, "field 'f_item'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        StudentStyleListAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind fails here because the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.imgAvatar = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.badgeRead = null;
        target.f_item = null;
    }
}
