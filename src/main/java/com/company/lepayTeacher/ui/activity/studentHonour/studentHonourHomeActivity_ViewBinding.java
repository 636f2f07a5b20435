/*
 * Connects the home activity's annotated view fields to the inflated layout and routes clicks on
 * the add button and the class selector to the activity's onClick. Each click goes through
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind undoes this: it clears the
 * fields, detaches both click listeners and then calls the base unbind. Calling it a second time
 * throws.
 */
package com.company.lepayTeacher.ui.activity.studentHonour;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class studentHonourHomeActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private studentHonourHomeActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View addView;
    private View screenClassView;

    public studentHonourHomeActivity_ViewBinding(final studentHonourHomeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.studenthonourhome_screentitlelayout = Utils.findRequiredView(source, R.id.studenthonourhome_screentitlelayout, "field 'studenthonourhome_screentitlelayout'");
        target.studenthonourhome_screentitle_radiogroup_line = Utils.findRequiredView(source, R.id.studenthonourhome_screentitle_radiogroup_line, "field 'studenthonourhome_screentitle_radiogroup_line'");
        target.studenthonourhome_screentitle_radiogroup = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_screentitle_radiogroup, "field 'studenthonourhome_screentitle_radiogroup'", RadioGroup.class);
        target.studenthonourhome_screenclass_text = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_screenclass_text, "field 'studenthonourhome_screenclass_text'", TextView.class);
        View view;
        // A single lookup serves both the Button field and the click binding. castView checks the
        // type.
        view = Utils.findRequiredView(source, R.id.studenthonourhome_add, "field 'studenthonourhome_add' and method 'onClick'");
        target.studenthonourhome_add = Utils.castView(view, R.id.studenthonourhome_add, "field 'studenthonourhome_add'", Button.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The class selector is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.studenthonourhome_screenclass, "method 'onClick'");
        screenClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        studentHonourHomeActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.studenthonourhome_screentitlelayout = null;
        target.studenthonourhome_screentitle_radiogroup_line = null;
        target.studenthonourhome_screentitle_radiogroup = null;
        target.studenthonourhome_screenclass_text = null;
        target.studenthonourhome_add = null;

        addView.setOnClickListener(null);
        addView = null;
        screenClassView.setOnClickListener(null);
        screenClassView = null;

        // Base bindings are released last, after this class's own fields are cleared.
        super.unbind();
    }
}
