/*
 * Connects DreamDoorApplySecondFragment to its layout. The constructor fills the recycler field
 * and routes the commit button to the fragment's onClick method, and unbind clears both.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreamDoorApplySecondFragment_ViewBinding implements Unbinder {
    private DreamDoorApplySecondFragment target;

    private View btnCommitView;

    public DreamDoorApplySecondFragment_ViewBinding(final DreamDoorApplySecondFragment target, View source) {
        this.target = target;

        // A required lookup fails at once if the layout has no view with this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_recycer, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        btnCommitView = view;
        // The debouncing listener drops rapid repeat taps, so a burst of taps on commit calls
        // onClick, and with it submitDoorForm, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DreamDoorApplySecondFragment target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
