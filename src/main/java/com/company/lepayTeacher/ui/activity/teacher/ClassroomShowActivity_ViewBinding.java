/*
 * Connects ClassroomShowActivity's view fields and its back click to the inflated layout, and
 * clears them again on unbind.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.view.View;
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

/**
 * The constructor fills every bound field of the activity from the source view; unbind reverses
 * this once.
 */
public class ClassroomShowActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ClassroomShowActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backContentView;

    /**
     * findRequiredViewAsType throws when an id is missing from the layout or the view has a
     * different type, so a layout change that drops one of these ids fails here when the screen
     * opens. The quoted strings name the field in that error message.
     */
    public ClassroomShowActivity_ViewBinding(final ClassroomShowActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
        target.leaveType = Utils.findRequiredViewAsType(source, R.id.leave_type, "field 'leaveType'", RelativeLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.leaveEnd = Utils.findRequiredViewAsType(source, R.id.leave_end, "field 'leaveEnd'", RelativeLayout.class);
        target.iamgeBg = Utils.findRequiredViewAsType(source, R.id.iamge_bg, "field 'iamgeBg'", CircleImageView.class);
        target.textHead = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'textHead'", TextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        target.layoutApprover = Utils.findRequiredViewAsType(source, R.id.layout_approver, "field 'layoutApprover'", RelativeLayout.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
        target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.copyPerson = Utils.findRequiredViewAsType(source, R.id.copy_person, "field 'copyPerson'", TextView.class);
        target.copyPersonLayout = Utils.findRequiredViewAsType(source, R.id.copy_person_layout, "field 'copyPersonLayout'", LinearLayout.class);

        // The string names the handler method so that a missing back_content view produces an
        // error pointing at onViewClicked.
        backContentView = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a
        // double tap closes the screen only once.
        backContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ClassroomShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleMid = null;
        target.editReason = null;
        target.tvCount = null;
        target.tvChooseType = null;
        target.leaveType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.leaveEnd = null;
        target.iamgeBg = null;
        target.textHead = null;
        target.tvContactName = null;
        target.layoutApprover = null;
        target.imageHead = null;
        target.imageState = null;
        target.recyclerView = null;
        target.iv_delete = null;
        target.copyPerson = null;
        target.copyPersonLayout = null;

        // Removing the listener drops the anonymous class, which holds a reference to the
        // activity.
        backContentView.setOnClickListener(null);
        backContentView = null;
    }
}
