/*
 * Connects DreamDoorApplyFirstFragment to its layout. The constructor fills the four LabelLayout
 * fields from the inflated view and routes the next button to the fragment's click method, and
 * unbind later clears those references and the listener.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.LabelLayout;

public class DreamDoorApplyFirstFragment_ViewBinding implements Unbinder {
    private DreamDoorApplyFirstFragment target;

    private View btnNextView;

    /**
     * Each lookup is required, so a layout missing one of these ids fails here with the quoted
     * field or method name instead of leaving a null field.
     */
    public DreamDoorApplyFirstFragment_ViewBinding(final DreamDoorApplyFirstFragment target, View
            source) {
        this.target = target;

        target.dream_door_type_one = Utils.findRequiredViewAsType(source, R.id.dream_door_type_one, "field 'dream_door_type_one'", LabelLayout.class);
        target.dream_door_type_two = Utils.findRequiredViewAsType(source, R.id.dream_door_type_two, "field 'dream_door_type_two'", LabelLayout.class);
        target.dream_door_dept = Utils.findRequiredViewAsType(source, R.id.dream_door_dept, "field 'dream_door_dept'", LabelLayout.class);
        target.dream_door_name = Utils.findRequiredViewAsType(source, R.id.dream_door_name, "field 'dream_door_name'", LabelLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
        btnNextView = view;
        // The debouncing listener drops rapid repeat taps, so click, and through it
        // showSecondFragment, runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DreamDoorApplyFirstFragment target = this.target;
        // A second unbind call throws because target has already been set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dream_door_type_one = null;
        target.dream_door_type_two = null;
        target.dream_door_dept = null;
        target.dream_door_name = null;

        // Removing the listener lets the button stop calling into a fragment whose bindings are
        // gone.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
