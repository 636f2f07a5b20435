/*
 * Connects FunctionRoomAddActivity's fields and click handlers to views inside the given source
 * view, and undoes that in unbind. The constructor looks up five widgets by id and assigns them to
 * the activity, then wires three clickable areas to onViewClicked through debouncing listeners,
 * keeping those three views so unbind can remove their listeners. unbind nulls every reference the
 * constructor set and may be called only once.
 */
package com.company.lepayTeacher.ui.activity.functionroom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class FunctionRoomAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already released.
     */
    private FunctionRoomAddActivity target;

    private View viewClassroomType;
    private View viewClassroomStart;
    private View viewClassroomEnd;

    public FunctionRoomAddActivity_ViewBinding(final FunctionRoomAddActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the source
        // view or the view has the wrong type.
        target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.classroom_type, "method 'onViewClicked'");
        viewClassroomType = view;
        // The debouncing wrapper filters rapid repeat clicks, then passes the clicked view on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.classroom_start, "method 'onViewClicked'");
        viewClassroomStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.classroom_end, "method 'onViewClicked'");
        viewClassroomEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FunctionRoomAddActivity target = this.target;
        // A second unbind throws instead of silently succeeding, because target was nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChooseType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.editReason = null;
        target.tvCount = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // into the released activity.
        viewClassroomType.setOnClickListener(null);
        viewClassroomType = null;
        viewClassroomStart.setOnClickListener(null);
        viewClassroomStart = null;
        viewClassroomEnd.setOnClickListener(null);
        viewClassroomEnd = null;
    }
}
