/*
 * Fills and releases the view fields of one TeacherNotificationListAdapter.ViewHolder. The
 * constructor finds each field's view by id in the row and names the field in the error when a
 * view is absent or of the wrong class. unbind nulls the fields and may be called only once for
 * each binding.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class TeacherNotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeacherNotificationListAdapter.ViewHolder target;

    public TeacherNotificationListAdapter$ViewHolder_ViewBinding(TeacherNotificationListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // badgeRead is typed as a plain View, so no class check is made for it.
        target.badgeRead = Utils.findRequiredView(source, R.id.badge_read, "field 'badgeRead'");
        target.f_item = Utils.findRequiredViewAsType(source, R.id.f_item, "field 'f_item'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TeacherNotificationListAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A repeated unbind ends here, because the earlier call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The holder then keeps no references to the row's views.
        target.imgAvatar = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.badgeRead = null;
        target.f_item = null;
    }
}
