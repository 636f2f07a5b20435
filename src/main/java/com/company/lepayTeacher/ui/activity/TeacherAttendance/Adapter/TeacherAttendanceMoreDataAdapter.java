/*
 * Lists attendance records on the more-records screen, reusing the row layout of the day list. It
 * plugs into `BaseRecyclerAdapter`: `createItemViewHolder` inflates and binds a row, and `convert`
 * fills it from one record. Only the place and time are shown.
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
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.TeacherAttendanceDataModel;
import com.company.lepayTeacher.ui.widget.CircularImage;

public class TeacherAttendanceMoreDataAdapter extends BaseRecyclerAdapter<TeacherAttendanceDataModel> {
    /**
     * Its own copy of the context, used by `createItemViewHolder` to get a `LayoutInflater`.
     */
    private Context context2;

    public TeacherAttendanceMoreDataAdapter(Context context) {
        // Passes the context and 2 to the base adapter; the list of records itself is held by the
        // base.
        super(context,2);
        this.context2 = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context2).inflate(R.layout.teacherattendance_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, TeacherAttendanceDataModel item, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // `GONE` removes the status badge and head icon from the layout entirely, unlike the
        // `INVISIBLE` used by the day list, so place and time take up the freed space.
        viewHolder.attendance_status.setVisibility(View.GONE);
        viewHolder.attendance_headicon.setVisibility(View.GONE);
        viewHolder.attendance_adress.setText(item.getPlace());
        viewHolder.attendance_time.setText(item.getTime());
    }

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
