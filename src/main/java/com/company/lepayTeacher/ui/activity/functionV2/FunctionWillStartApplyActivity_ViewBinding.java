/*
 * Wires the activity's views and clicks. The constructor looks up each required view under source,
 * stores it in the target's fields, and sends clicks on the date label and the apply button to
 * target.onClick through debounced listeners. unbind undoes this once, clearing the fields and
 * detaching both listeners.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.TimeSegmentView;

public class FunctionWillStartApplyActivity_ViewBinding implements Unbinder {
    private FunctionWillStartApplyActivity target;

    /**
     * Kept only so that unbind can remove the listeners from these two views.
     */
    private View selectDateView;

    private View applyView;

    public FunctionWillStartApplyActivity_ViewBinding(final FunctionWillStartApplyActivity target, View source) {
        this.target = target;

        // The description string names the field and method in the error raised when the view is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.select_date_tx, "field 'select_date_tx' and method 'onClick'");
        target.select_date_tx = Utils.castView(view, R.id.select_date_tx, "field 'select_date_tx'", TextView.class);
        selectDateView = view;
        // DebouncingOnClickListener drops a second click that arrives right after the first, so
        // one tap opens one picker or one form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timeSegmentView = Utils.findRequiredViewAsType(source, R.id.timeSegmentView, "field 'timeSegmentView'", TimeSegmentView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resource_used_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.func_name = Utils.findRequiredViewAsType(source, R.id.func_name, "field 'func_name'", TextView.class);
        target.func_space = Utils.findRequiredViewAsType(source, R.id.func_space, "field 'func_space'", TextView.class);
        // The apply button gets a click handler but no field.
        view = Utils.findRequiredView(source, R.id.start_into_form_apply, "method 'onClick'");
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FunctionWillStartApplyActivity target = this.target;
        // A second unbind throws, and target is cleared first so that this check holds.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.select_date_tx = null;
        target.timeSegmentView = null;
        target.mRecyclerView = null;
        target.func_name = null;
        target.func_space = null;

        selectDateView.setOnClickListener(null);
        selectDateView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
