/*
 * Wires the nine views of a daily activity timeline row into
 * DailyRecordTodayActivityListAdapter.ViewHolder and releases them. The constructor resolves every
 * field from the row by id, and unbind sets them back to null so the holder no longer references
 * that row's views. Unbind works once; a second call throws.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DailyRecordTodayActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DailyRecordTodayActivityListAdapter.ViewHolder target;

    /**
     * Every id is required. A missing id, or a view whose class is not the requested one, stops
     * binding with an exception naming the field, so daily_record_detail_listitem must keep all
     * nine.
     */
    public DailyRecordTodayActivityListAdapter$ViewHolder_ViewBinding(DailyRecordTodayActivityListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.daily_detail_item_top_activityName = Utils.findRequiredViewAsType(view, R.id.daily_detail_item_top_activityName, "field 'daily_detail_item_top_activityName'", TextView.class);
        viewHolder.daily_detail_item_top_remark = Utils.findRequiredViewAsType(view, R.id.daily_detail_item_top_remark, "field 'daily_detail_item_top_remark'", TextView.class);
        viewHolder.daily_detail_item_top_time = Utils.findRequiredViewAsType(view, R.id.daily_detail_item_top_time, "field 'daily_detail_item_top_time'", TextView.class);
        viewHolder.daily_detail_item_bottom_remark = Utils.findRequiredViewAsType(view, R.id.daily_detail_item_bottom_remark, "field 'daily_detail_item_bottom_remark'", TextView.class);
        viewHolder.daily_detail_item_bottom_edit = Utils.findRequiredViewAsType(view, R.id.daily_detail_item_bottom_edit, "field 'daily_detail_item_bottom_edit'", ImageView.class);
        viewHolder.daily_detail_item_bottom_delete = Utils.findRequiredViewAsType(view, R.id.daily_detail_item_bottom_delete, "field 'daily_detail_item_bottom_delete'", ImageView.class);
        // The image strip is looked up as a RecyclerView because the adapter attaches its own grid
        // layout manager and adapter to it.
        viewHolder.daily_detail_item_img = Utils.findRequiredViewAsType(view, R.id.daily_detail_item_img, "field 'daily_detail_item_img'", RecyclerView.class);
        viewHolder.accident_type_img = Utils.findRequiredViewAsType(view, R.id.accident_type_img, "field 'accident_type_img'", ImageView.class);
        // The connecting line is taken as a plain View, since the adapter only toggles its
        // visibility.
        viewHolder.daily_detail_item_left_line = Utils.findRequiredView(view, R.id.daily_detail_item_left_line, "field 'daily_detail_item_left_line'");
    }

    @Override
    public void unbind() {
        DailyRecordTodayActivityListAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, and that case reaches the exception below
        // instead of clearing twice.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.daily_detail_item_top_activityName = null;
            viewHolder.daily_detail_item_top_remark = null;
            viewHolder.daily_detail_item_top_time = null;
            viewHolder.daily_detail_item_bottom_remark = null;
            viewHolder.daily_detail_item_bottom_edit = null;
            viewHolder.daily_detail_item_bottom_delete = null;
            viewHolder.daily_detail_item_img = null;
            viewHolder.accident_type_img = null;
            viewHolder.daily_detail_item_left_line = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
