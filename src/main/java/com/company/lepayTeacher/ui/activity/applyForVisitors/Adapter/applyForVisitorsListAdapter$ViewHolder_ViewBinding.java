/*
 * Fills the seven view fields of a visitor-list row holder from the row's root view, and clears
 * them again on unbind. The constructor looks up each view by its resource id and casts it to the
 * declared type. Unbind sets the same fields to null and drops the holder reference, so a second
 * unbind call throws.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.BottomLineTextView;

public class applyForVisitorsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; unbind sets it to null, and a null value is how a repeated
     * unbind is detected.
     */
    private applyForVisitorsListAdapter.ViewHolder holder;

    public applyForVisitorsListAdapter$ViewHolder_ViewBinding(applyForVisitorsListAdapter.ViewHolder target, View source) {
        this.holder = target;

        // Each lookup is required. A missing id, or a view of another type, makes construction
        // fail, and the quoted field name appears in the error message.
        target.applyforvisitors_date = Utils.findRequiredViewAsType(source, R.id.applyforvisitors_date, "field 'applyforvisitors_date'", TextView.class);
        target.applyforvisitors_visitorstime = Utils.findRequiredViewAsType(source, R.id.applyforvisitors_visitorstime, "field 'applyforvisitors_visitorstime'", TextView.class);
        target.applyforvisitors_visitorsname = Utils.findRequiredViewAsType(source, R.id.applyforvisitors_visitorsname, "field 'applyforvisitors_visitorsname'", TextView.class);
        target.applyforvisitors_visitorsphone_layout = Utils.findRequiredViewAsType(source, R.id.applyforvisitors_visitorsphone_layout, "field 'applyforvisitors_visitorsphone_layout'", RelativeLayout.class);
        target.applyforvisitors_visitorsphone = Utils.findRequiredViewAsType(source, R.id.applyforvisitors_visitorsphone, "field 'applyforvisitors_visitorsphone'", BottomLineTextView.class);
        target.applyforvisitors_visitorsstatus = Utils.findRequiredViewAsType(source, R.id.applyforvisitors_visitorsstatus, "field 'applyforvisitors_visitorsstatus'", TextView.class);
        target.applyforvisitors_item = Utils.findRequiredViewAsType(source, R.id.applyforvisitors_item, "field 'applyforvisitors_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        applyForVisitorsListAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // This reference is cleared before the fields, so any later unbind call reaches the
        // exception above instead of clearing the fields twice.
        this.holder = null;

        holder.applyforvisitors_date = null;
        holder.applyforvisitors_visitorstime = null;
        holder.applyforvisitors_visitorsname = null;
        holder.applyforvisitors_visitorsphone_layout = null;
        holder.applyforvisitors_visitorsphone = null;
        holder.applyforvisitors_visitorsstatus = null;
        holder.applyforvisitors_item = null;
    }
}
