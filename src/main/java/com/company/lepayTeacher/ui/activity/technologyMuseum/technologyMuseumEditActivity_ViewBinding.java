/*
 * Binds technologyMuseumEditActivity's list and empty layout by id into the activity's fields.
 * unbind sets them back to null and throws IllegalStateException when called a second time.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class technologyMuseumEditActivity_ViewBinding implements Unbinder {
    private technologyMuseumEditActivity target;

    public technologyMuseumEditActivity_ViewBinding(technologyMuseumEditActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so the
        // activity's layout must contain both views.
        target.technologymuseum_editlist = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editlist, "field 'technologymuseum_editlist'", RecyclerView.class);
        target.technologymuseum_emptylayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_emptylayout, "field 'technologymuseum_emptylayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        technologyMuseumEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeat unbind fail at the check above.
        this.target = null;

        target.technologymuseum_editlist = null;
        target.technologymuseum_emptylayout = null;
    }
}
