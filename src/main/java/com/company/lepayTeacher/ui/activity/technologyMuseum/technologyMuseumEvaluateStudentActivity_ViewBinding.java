/*
 * Wires technologyMuseumEvaluateStudentActivity to its layout. The base binding first binds the
 * shared list-screen views; then four panel views are looked up by id into the activity's fields,
 * and the panel's close button is routed to the activity's onClick. unbind clears those fields and
 * the click listener and then lets the base binding clear its own. A second unbind throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class technologyMuseumEvaluateStudentActivity_ViewBinding
        extends BaseRecyclerViewActivity_ViewBinding {
    private technologyMuseumEvaluateStudentActivity target;

    private View closeView;

    public technologyMuseumEvaluateStudentActivity_ViewBinding(
            final technologyMuseumEvaluateStudentActivity target, View source) {
        // The base class binds first, so its views are already set when the panel fields are
        // filled.
        super(target, source);

        this.target = target;

        target.technologymuseum_evaluatestudent_fragmentlayout_title = Utils.findRequiredViewAsType(source, R.id.technologymuseum_evaluatestudent_fragmentlayout_title, "field 'technologymuseum_evaluatestudent_fragmentlayout_title'", TextView.class);
        target.technologymuseum_evaluatestudent_fragmentlayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_evaluatestudent_fragmentlayout, "field 'technologymuseum_evaluatestudent_fragmentlayout'", LinearLayout.class);
        target.technologymuseum_evaluatestudent_fragment = Utils.findRequiredViewAsType(source, R.id.technologymuseum_evaluatestudent_fragment, "field 'technologymuseum_evaluatestudent_fragment'", FrameLayout.class);
        // The overlay is bound as a plain View, since the activity only changes its alpha.
        target.technologymuseum_evaluatestudent_view = Utils.findRequiredView(source, R.id.technologymuseum_evaluatestudent_view, "field 'technologymuseum_evaluatestudent_view'");

        View view;
        view = Utils.findRequiredView(source, R.id.technologymuseum_evaluatestudent_fragmentlayout_close, "method 'onClick'");
        // The close view is kept in a field so unbind can detach its listener.
        closeView = view;

        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a quick double tap on close yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        technologyMuseumEvaluateStudentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of touching
        // nulled fields.
        this.target = null;

        target.technologymuseum_evaluatestudent_fragmentlayout_title = null;
        target.technologymuseum_evaluatestudent_fragmentlayout = null;
        target.technologymuseum_evaluatestudent_fragment = null;
        target.technologymuseum_evaluatestudent_view = null;

        closeView.setOnClickListener(null);
        closeView = null;

        // The base bindings are released last, after this class's own fields and listener.
        super.unbind();
    }
}
