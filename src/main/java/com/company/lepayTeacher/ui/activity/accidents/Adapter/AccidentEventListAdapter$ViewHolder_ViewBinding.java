/*
 * Fills an AccidentEventListAdapter row holder with the name, value and remark views of its row,
 * and unbind clears them again. A missing or wrongly typed view throws while the holder is built,
 * and the message names the field.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AccidentEventListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind fails instead of passing silently.
     */
    private AccidentEventListAdapter.ViewHolder target;

    public AccidentEventListAdapter$ViewHolder_ViewBinding(AccidentEventListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.accident_type_name = Utils.findRequiredViewAsType(source, R.id.accident_type_name, "field 'accident_type_name'", TextView.class);
        target.accident_type_value = Utils.findRequiredViewAsType(source, R.id.accident_type_value, "field 'accident_type_value'", TextView.class);
        // The remark lookup asks for an EditText, so the row layout must declare that view as one.
        target.accident_type_remark = Utils.findRequiredViewAsType(source, R.id.accident_type_remark, "field 'accident_type_remark'", EditText.class);
    }

    @Override
    public void unbind() {
        AccidentEventListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accident_type_name = null;
        target.accident_type_value = null;
        target.accident_type_remark = null;
    }
}
