/*
 * Connects the home activity's fields and click handlers to its inflated layout, and later
 * disconnects them. The constructor lets the base binding attach its views first, then finds four
 * views. It stores two of them in the activity's fields and routes a click on any of the four to
 * the activity's onClick switch. unbind reverses this, clearing the activity fields and all four
 * listeners before the base binding is released.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;
import com.company.lepayTeacher.ui.activity.technologyMuseum.view.dragView;

public class technologyMuseumHomeActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    /**
     * Cleared by unbind, so a null value marks the binding as already released.
     */
    private technologyMuseumHomeActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View releaseView;
    private View auditListView;
    private View draftsView;
    private View resourceBankView;

    public technologyMuseumHomeActivity_ViewBinding(final technologyMuseumHomeActivity target,
                                                    View source) {
        super(target, source);

        this.target = target;

        View view;
        // If the layout lacks this id, findRequiredView fails with an error that quotes the field
        // and method named in this string.
        view = Utils.findRequiredView(source, R.id.base_recycler_release, "field 'base_recycler_release' and method 'onClick'");
        target.base_recycler_release = Utils.castView(view, R.id.base_recycler_release, "field 'base_recycler_release'", ImageView.class);
        releaseView = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled,
        // then forwards the view to the activity's onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.technologymuseum_home_auditlist, "field 'technologymuseum_home_auditlist' and method 'onClick'");
        target.technologymuseum_home_auditlist = Utils.castView(view, R.id.technologymuseum_home_auditlist, "field 'technologymuseum_home_auditlist'", dragView.class);
        auditListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Drafts and resource bank only need a click handler, so no activity field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.technologymuseum_home_drafts, "method 'onClick'");
        draftsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.technologymuseum_home_resourcebank, "method 'onClick'");
        resourceBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        technologyMuseumHomeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base_recycler_release = null;
        target.technologymuseum_home_auditlist = null;

        releaseView.setOnClickListener(null);
        releaseView = null;
        auditListView.setOnClickListener(null);
        auditListView = null;
        draftsView.setOnClickListener(null);
        draftsView = null;
        resourceBankView.setOnClickListener(null);
        resourceBankView = null;

        // The base binding is released last, after this subclass's own views and listeners.
        super.unbind();
    }
}
