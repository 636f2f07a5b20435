/*
 * Shows teacher leave records in a RecyclerView, one row per record with its date, type name and
 * length. setRecords copies the given list into the adapter's own list and redraws everything.
 * Each ViewHolder looks up its views through ButterKnife when it is created, and onBindViewHolder
 * passes it the record at that position.
 */
package com.company.lepayTeacher.ui.adapter.teacherleave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;

import java.util.ArrayList;
import java.util.List;

public class LeaveRecordAdapter extends RecyclerView.Adapter<LeaveRecordAdapter.ViewHolder> {
    private Context context = null;

    /**
     * Stays null until the first setRecords; getItemCount treats null as empty.
     */
    private List<TeacherLeaveRecord.LeaveRecord> records;

    private OnRecordClickListener listener = null;

    public LeaveRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_leave_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list do
     * not show until this is called again. A null argument throws at addAll.
     */
    public void setRecords(List<TeacherLeaveRecord.LeaveRecord> records) {
        if (this.records == null) {
            this.records = new ArrayList<>();
        } else {
            // Reuses the existing list, so only this adapter's copy is replaced.
            this.records.clear();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    public interface OnRecordClickListener {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_day_hour)
        TextView tvDayHour;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(TeacherLeaveRecord.LeaveRecord record) {
            tvTime.setText(record.getDate());
            tvType.setText(record.getTypeName());
            // Joins days and hours with their unit characters; for example days 2 and hours 3 give
            // "2天3小时".
            tvDayHour.setText(String.format("%s天%s小时", record.getDays(), record.getHours()));
        }
    }
}
