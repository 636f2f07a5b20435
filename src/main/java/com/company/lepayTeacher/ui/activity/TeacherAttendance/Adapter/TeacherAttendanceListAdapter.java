/*
 * Shows one day's attendance records as `RecyclerView` rows. `setData` replaces the adapter's own
 * list and redraws everything. `onCreateViewHolder` inflates the row layout with the context given
 * to the constructor. `onBindViewHolder` picks a head icon from the record type and a badge from
 * its status, then fills in place and time.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.TeacherAttendanceDataModel;
import com.company.lepayTeacher.ui.widget.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class TeacherAttendanceListAdapter extends RecyclerView.Adapter {
    /**
     * The adapter owns this list and starts it empty, so `getItemCount` is 0 until `setData` is
     * called.
     */
    private List<TeacherAttendanceDataModel> data = new ArrayList<>();
    private Context context;

    public TeacherAttendanceListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.teacherattendance_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherAttendanceDataModel item = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Type 1 sets the check-in head icon and type 2 the checkout icon; any other type sets no
        // image, so the view keeps the image it already holds.
        switch (item.getType()) {
            case 1:
                viewHolder.attendance_headicon.setImageResource(R.drawable.attendance_headicon);
                break;
            case 2:
                viewHolder.attendance_headicon.setImageResource(R.drawable.attendance_headicon_checkout);
                break;
            default:
                break;
        }
        // The badge is made visible on every bind because statuses 1 and 3 hide it. Holders are
        // reused, so without this reset a recycled row would stay hidden for a status 0 or 2
        // record.
        viewHolder.attendance_status.setVisibility(View.VISIBLE);
        // Status 0 shows the `attendance_late` badge, 2 the `attendance_leaveearly` badge, and 1
        // and 3 hide it. Any other value leaves the badge visible with whatever image it had.
        switch (item.getStatus()) {
            case 0:
                viewHolder.attendance_status.setImageResource(R.drawable.attendance_late);
                break;
            case 1:
                viewHolder.attendance_status.setVisibility(View.INVISIBLE);
                break;
            case 2:
                viewHolder.attendance_status.setImageResource(R.drawable.attendance_leaveearly);
                break;
            case 3:
                viewHolder.attendance_status.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        viewHolder.attendance_adress.setText(item.getPlace());
        viewHolder.attendance_time.setText(item.getTime());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears the owned list and copies the elements in, so later changes to the caller's list do
     * not show. A null argument makes `addAll` throw a `NullPointerException`.
     */
    public void setData(List<TeacherAttendanceDataModel> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's four views. `ButterKnife.bind` fills them through the generated binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attendance_headicon)
        CircularImage attendance_headicon;
        @BindView(R.id.attendance_status)
        ImageView attendance_status;
        @BindView(R.id.attendance_adress)
        TextView attendance_adress;
        @BindView(R.id.attendance_time)
        TextView attendance_time;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
