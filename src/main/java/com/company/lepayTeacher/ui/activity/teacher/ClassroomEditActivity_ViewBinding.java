/*
 * Connects ClassroomEditActivity's view fields to views found by id under a given root, and sends
 * clicks from seven views to onViewClicked. The constructor looks up each required view, casts it
 * to the field's type, and keeps each clickable view in a private field. Every listener is a
 * DebouncingOnClickListener whose doClick forwards the view itself, so onViewClicked can switch on
 * its id. unbind undoes all of this and may run only once, because a second call finds target null
 * and throws.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassroomEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as the sign that bindings are still
     * in place.
     */
    private ClassroomEditActivity target;

    /**
     * Held only so unbind can remove their click listeners; back_content and iv_delete have no
     * field on the activity, so these are the only references to them.
     */
    private View titleRightView;
    private View classroomTypeView;
    private View classroomStartView;
    private View classroomEndView;
    private View approverView;
    private View backView;
    private View deleteView;

    /**
     * source is the root that is searched; the quoted texts name the field or method in the error
     * raised when a view is missing or has the wrong type.
     */
    public ClassroomEditActivity_ViewBinding(final ClassroomEditActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
        // Reused for each clickable lookup, so each result is saved to its own field before the
        // next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        titleRightView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; onViewClicked's
        // own ClickThrottle check applies on top for three of the ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.classroom_type, "field 'classroomType' and method 'onViewClicked'");
        target.classroomType = Utils.castView(view, R.id.classroom_type, "field 'classroomType'", RelativeLayout.class);
        classroomTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.classroom_start, "field 'classroomStart' and method 'onViewClicked'");
        target.classroomStart = Utils.castView(view, R.id.classroom_start, "field 'classroomStart'", RelativeLayout.class);
        classroomStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.classroom_end, "field 'classroomEnd' and method 'onViewClicked'");
        target.classroomEnd = Utils.castView(view, R.id.classroom_end, "field 'classroomEnd'", RelativeLayout.class);
        classroomEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iamgeBg = Utils.findRequiredViewAsType(source, R.id.iamge_bg, "field 'iamgeBg'", CircleImageView.class);
        target.textHead = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'textHead'", TextView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
        target.leaveAvatar = Utils.findRequiredViewAsType(source, R.id.leave_avatar, "field 'leaveAvatar'", FrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_approver, "field 'ivAddApprover' and method 'onViewClicked'");
        target.ivAddApprover = Utils.castView(view, R.id.iv_add_approver, "field 'ivAddApprover'", ImageView.class);
        approverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.layoutApprover = Utils.findRequiredViewAsType(source, R.id.layout_approver, "field 'layoutApprover'", RelativeLayout.class);
        // back_content binds only the click method, so the view is looked up without a cast or a
        // field.
        view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_delete likewise has only a click binding; its handler clears the chosen approver.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears target first so a repeated call throws; then nulls every field and detaches all seven
     * listeners so the activity and these views stop holding each other.
     */
    @Override
    public void unbind() {
        ClassroomEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleMid = null;
        target.tvTitleRight = null;
        target.editReason = null;
        target.tvCount = null;
        target.classroomType = null;
        target.classroomStart = null;
        target.classroomEnd = null;
        target.iamgeBg = null;
        target.textHead = null;
        target.imageHead = null;
        target.leaveAvatar = null;
        target.tvContactName = null;
        target.ivAddApprover = null;
        target.recyclerView = null;
        target.tvChooseType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.layoutApprover = null;

        // Listeners are removed before the references are dropped, since afterwards nothing could
        // reach those views.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        classroomTypeView.setOnClickListener(null);
        classroomTypeView = null;
        classroomStartView.setOnClickListener(null);
        classroomStartView = null;
        classroomEndView.setOnClickListener(null);
        classroomEndView = null;
        approverView.setOnClickListener(null);
        approverView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
