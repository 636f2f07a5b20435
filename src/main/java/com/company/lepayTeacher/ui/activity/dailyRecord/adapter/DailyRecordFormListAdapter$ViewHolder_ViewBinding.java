/*
 * Binds each view field of DailyRecordFormListAdapter.ViewHolder to its view in the inflated
 * list-item layout, and clears those fields again on unbind. The constructor does every lookup at
 * once against the item root, so the holder's fields are filled before any bind code reads them.
 * Unbind may run only once per instance, because it releases the holder reference as well as
 * nulling each field it set.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EHorizontalSelectedView;

/**
 * ButterKnife.bind(this, view) in the ViewHolder constructor finds this class by its name and
 * calls the constructor below with the holder and the row's root view.
 */
public class DailyRecordFormListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind. Null afterwards marks the bindings as already cleared.
     */
    private DailyRecordFormListAdapter.ViewHolder holder;

    /**
     * Each lookup searches the view tree under source for the id and casts the result to the given
     * class. A missing view, or a view of another type, makes ButterKnife throw, and the quoted
     * field description appears in that error. Since all twelve lookups are required, the item
     * layout must contain all twelve ids.
     */
    public DailyRecordFormListAdapter$ViewHolder_ViewBinding(DailyRecordFormListAdapter.ViewHolder target, View source) {
        this.holder = target;
        holder.module_baby_babyrecorddetails_startTime = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_startTime, "field 'module_baby_babyrecorddetails_startTime'", LinearLayout.class);
        holder.module_baby_babyrecorddetails_startTime_rootview = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_startTime_rootview, "field 'module_baby_babyrecorddetails_startTime_rootview'", RelativeLayout.class);
        holder.module_baby_babyrecorddetails_endTime = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_endTime, "field 'module_baby_babyrecorddetails_endTime'", LinearLayout.class);
        holder.module_baby_babyrecorddetails_endTime_rootview = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_endTime_rootview, "field 'module_baby_babyrecorddetails_endTime_rootview'", RelativeLayout.class);
        holder.module_baby_babyrecorddetails_status_rootview = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_status_rootview, "field 'module_baby_babyrecorddetails_status_rootview'", RelativeLayout.class);
        holder.module_baby_babyrecorddetails_temperature_rootview = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_temperature_rootview, "field 'module_baby_babyrecorddetails_temperature_rootview'", RelativeLayout.class);
        holder.module_baby_babyrecorddetails_remark_rootview = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_remark_rootview, "field 'module_baby_babyrecorddetails_remark_rootview'", RelativeLayout.class);
        holder.module_baby_babyrecorddetails_pic_rootview = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_pic_rootview, "field 'module_baby_babyrecorddetails_pic_rootview'", RecyclerView.class);
        holder.daily_form_remark_edit = Utils.findRequiredViewAsType(source, R.id.daily_form_remark_edit, "field 'daily_form_remark_edit'", EditText.class);
        holder.daily_form_temperature_edit = Utils.findRequiredViewAsType(source, R.id.daily_form_temperature_edit, "field 'daily_form_temperature_edit'", EditText.class);
        holder.module_baby_babyrecorddetails_typeName_rootview = Utils.findRequiredViewAsType(source, R.id.module_baby_babyrecorddetails_typeName_rootview, "field 'module_baby_babyrecorddetails_typeName_rootview'", RadioGroup.class);
        holder.ehorizontal_status_view = Utils.findRequiredViewAsType(source, R.id.ehorizontal_status_view, "field 'ehorizontal_status_view'", EHorizontalSelectedView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied into a local before the field is nulled, so the fields below can
        // still be cleared. A second unbind call finds null and throws.
        DailyRecordFormListAdapter.ViewHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        // Nulling these fields drops the holder's references to the item views. The holder object
        // itself is not changed in any other way.
        target.module_baby_babyrecorddetails_startTime = null;
        target.module_baby_babyrecorddetails_startTime_rootview = null;
        target.module_baby_babyrecorddetails_endTime = null;
        target.module_baby_babyrecorddetails_endTime_rootview = null;
        target.module_baby_babyrecorddetails_status_rootview = null;
        target.module_baby_babyrecorddetails_temperature_rootview = null;
        target.module_baby_babyrecorddetails_remark_rootview = null;
        target.module_baby_babyrecorddetails_pic_rootview = null;
        target.daily_form_remark_edit = null;
        target.daily_form_temperature_edit = null;
        target.module_baby_babyrecorddetails_typeName_rootview = null;
        target.ehorizontal_status_view = null;
    }
}
