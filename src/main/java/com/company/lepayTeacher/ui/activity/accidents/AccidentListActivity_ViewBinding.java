/*
 * Binds the activity's views by id: the release button, the top mask and the search box and icon.
 * The release button's clicks go to the activity's onClick through a debouncing listener. unbind
 * nulls those fields and the listener, then calls the base class.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class AccidentListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private AccidentListActivity target;

    private View viewBaseRecyclerRelease;

    public AccidentListActivity_ViewBinding(final AccidentListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing view throws, with a message naming the field and method.
        view = Utils.findRequiredView(source, R.id.base_recycler_release, "field 'base_recycler_release' and method 'onClick'");
        target.base_recycler_release = Utils.castView(view, R.id.base_recycler_release, "field 'base_recycler_release'", ImageView.class);
        viewBaseRecyclerRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.daily_top_mask = Utils.findRequiredView(source, R.id.daily_top_mask, "field 'daily_top_mask'");

        target.studenthonoursearch_searchtext = Utils.findRequiredViewAsType(source, R.id.studenthonoursearch_searchtext, "field 'studenthonoursearch_searchtext'", EditText.class);
        target.studenthonoursearch_searchicon = Utils.findRequiredViewAsType(source, R.id.studenthonoursearch_searchicon, "field 'studenthonoursearch_searchicon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccidentListActivity target = this.target;

        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.base_recycler_release = null;
        target.daily_top_mask = null;

        target.studenthonoursearch_searchtext = null;
        target.studenthonoursearch_searchicon = null;

        // Removing the listener drops the release button's reference to the binding, so the
        // activity can be freed.
        this.viewBaseRecyclerRelease.setOnClickListener((View.OnClickListener) null);
        this.viewBaseRecyclerRelease = null;

        super.unbind();
    }
}
