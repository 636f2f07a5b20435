/*
 * Binds technologyMuseumGroupChooseActivity's list and empty layout by id into its fields, and
 * routes the submit button's clicks to the activity's onClick through a debouncing listener.
 * unbind nulls those fields, detaches the listener and throws IllegalStateException if the binding
 * was already cleared.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class technologyMuseumGroupChooseActivity_ViewBinding implements Unbinder {
    private technologyMuseumGroupChooseActivity target;

    private View submitView;

    public technologyMuseumGroupChooseActivity_ViewBinding(technologyMuseumGroupChooseActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view
        // has another type.
        target.technologymuseum_groupchoose_list = Utils.findRequiredViewAsType(source, R.id.technologymuseum_groupchoose_list, "field 'technologymuseum_groupchoose_list'", RecyclerView.class);
        target.technologymuseum_groupchoose_emptyLayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_groupchoose_emptyLayout, "field 'technologymuseum_groupchoose_emptyLayout'", EmptyLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.technologymuseum_groupchoose_submit, "method 'onClick'");
        // Kept so unbind can remove the listener from this same view.
        submitView = view;
        // Debouncing collapses rapid repeat taps, so one submit posts the result once and finishes
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        technologyMuseumGroupChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind hit the check above.
        this.target = null;

        target.technologymuseum_groupchoose_list = null;
        target.technologymuseum_groupchoose_emptyLayout = null;

        // Detaching the listener stops a late click from reaching an activity whose fields are now
        // null.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
