/*
 * Connects an AccidentListAdapter row holder to the four text views of an accident row. Each view
 * is looked up by id when the holder is built, and unbind sets the holder's fields back to null. A
 * lookup throws if its view is missing or is not a TextView.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AccidentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind, so a later call can be detected.
     */
    private AccidentListAdapter.ViewHolder target;

    public AccidentListAdapter$ViewHolder_ViewBinding(AccidentListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.accident_event_type = Utils.findRequiredViewAsType(source, R.id.accident_event_type, "field 'accident_event_type'", TextView.class);
        target.accident_event_time = Utils.findRequiredViewAsType(source, R.id.accident_event_time, "field 'accident_event_time'", TextView.class);
        target.accident_event_participant = Utils.findRequiredViewAsType(source, R.id.accident_event_participant, "field 'accident_event_participant'", TextView.class);
        target.accident_event_addr = Utils.findRequiredViewAsType(source, R.id.accident_event_addr, "field 'accident_event_addr'", TextView.class);
    }

    @Override
    public void unbind() {
        AccidentListAdapter.ViewHolder target = this.target;
        // Unbinding twice is treated as a usage error and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accident_event_type = null;
        target.accident_event_time = null;
        target.accident_event_participant = null;
        target.accident_event_addr = null;
    }
}
