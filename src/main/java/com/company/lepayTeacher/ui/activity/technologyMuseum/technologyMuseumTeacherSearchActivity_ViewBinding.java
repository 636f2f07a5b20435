/*
 * Connects the search activity's annotated fields and its submit click handler to views found in a
 * source view. The constructor looks up each required view by id and assigns it to the activity.
 * The submit view's click goes through ButterKnife's DebouncingOnClickListener to target.onClick.
 * unbind clears those references and the listener, and it may run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class technologyMuseumTeacherSearchActivity_ViewBinding implements Unbinder {
    private technologyMuseumTeacherSearchActivity target;

    /**
     * Kept only so unbind can remove the click listener from the submit view.
     */
    private View submitView;

    public technologyMuseumTeacherSearchActivity_ViewBinding(final technologyMuseumTeacherSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception if the id is missing from the layout or
        // has another type, so the layout and these fields must stay in step.
        target.tehnologymuseum_teachersearch_searchtext = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_teachersearch_searchtext, "field 'tehnologymuseum_teachersearch_searchtext'", EditText.class);
        target.tehnologymuseum_teachersearch_searchicon = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_teachersearch_searchicon, "field 'tehnologymuseum_teachersearch_searchicon'", ImageView.class);
        target.tehnologymuseum_teachersearch_list = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_teachersearch_list, "field 'tehnologymuseum_teachersearch_list'", RecyclerView.class);
        target.tehnologymuseum_teachersearch_emptyLayout = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_teachersearch_emptyLayout, "field 'tehnologymuseum_teachersearch_emptyLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.tehnologymuseum_teachersearch_submit, "method 'onClick'");
        submitView = view;
        // ButterKnife's debouncing listener drops clicks that arrive too close together before
        // calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        technologyMuseumTeacherSearchActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tehnologymuseum_teachersearch_searchtext = null;
        target.tehnologymuseum_teachersearch_searchicon = null;
        target.tehnologymuseum_teachersearch_list = null;
        target.tehnologymuseum_teachersearch_emptyLayout = null;

        // Removing the listener stops the view from keeping the activity reachable after
        // unbinding.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
