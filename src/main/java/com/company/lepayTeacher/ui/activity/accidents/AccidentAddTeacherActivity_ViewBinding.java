/*
 * Binds AccidentAddTeacherActivity's views in ButterKnife style. The constructor looks up six
 * views in the source view, assigns them to the target's fields, and wires the submit button to
 * target.onClick. unbind clears those fields and the click listener, and a second call throws.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;

public class AccidentAddTeacherActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses it to detect a repeat call.
     */
    private AccidentAddTeacherActivity target;

    /**
     * Kept only so unbind can detach the click listener it installs.
     */
    private View submitView;

    public AccidentAddTeacherActivity_ViewBinding(final AccidentAddTeacherActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the id is missing or the view has
        // the wrong type, so a layout change breaks binding straight away.
        target.tehnologymuseum_studentsearch_searchtext = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_searchtext, "field 'tehnologymuseum_studentsearch_searchtext'", EditText.class);
        target.tehnologymuseum_studentsearch_searchicon = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_searchicon, "field 'tehnologymuseum_studentsearch_searchicon'", ImageView.class);
        target.tehnologymuseum_studentsearch_emptyLayout = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_emptyLayout, "field 'tehnologymuseum_studentsearch_emptyLayout'", EmptyLayout.class);
        target.tehnologymuseum_studentsearch_list = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_list, "field 'tehnologymuseum_studentsearch_list'", RecyclerView.class);
        target.checked_student_flowlayout = Utils.findRequiredViewAsType(source, R.id.checked_student_flowlayout, "field 'checked_student_flowlayout'", FlowTagLayout.class);
        target.top_segment_tips = Utils.findRequiredViewAsType(source, R.id.top_segment_tips, "field 'top_segment_tips'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tehnologymuseum_studentsearch_submit, "method 'onClick'");
        submitView = view;
        // The debouncing listener ignores clicks that arrive before the current one has been
        // handled, which limits duplicate submit posts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccidentAddTeacherActivity target = this.target;
        // Unbinding twice is reported as an error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the guard above trips on any later call.
        this.target = null;

        target.tehnologymuseum_studentsearch_searchtext = null;
        target.tehnologymuseum_studentsearch_searchicon = null;
        target.tehnologymuseum_studentsearch_emptyLayout = null;
        target.tehnologymuseum_studentsearch_list = null;
        target.checked_student_flowlayout = null;
        target.top_segment_tips = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
