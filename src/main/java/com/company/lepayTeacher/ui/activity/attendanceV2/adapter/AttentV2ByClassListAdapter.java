/*
 * Lists the students of a class, one row per ClassStudentAttendanceEntity, showing the name,
 * whether the student has leave and whether attendance is normal. createItemViewHolder inflates
 * the row layout and binds its views through ButterKnife. convert then fills those views from the
 * entity and paints the yes and abnormal values in dark red.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.attendanceV2.ClassStudentAttendanceEntity;

public class AttentV2ByClassListAdapter extends BaseRecyclerAdapter<ClassStudentAttendanceEntity> {
    private Activity activity;

    public AttentV2ByClassListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    /**
     * These field names must match the ones the generated binding class assigns by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attent_v2_person_name)
        TextView attent_v2_person_name;
        @BindView(R.id.attent_v2_leave_status)
        TextView attent_v2_leave_status;
        @BindView(R.id.attent_v2_status)
        TextView attent_v2_status;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.attent_v2_by_class_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final ClassStudentAttendanceEntity data, int postion) {
        final ViewHolder mholder = (ViewHolder) viewHolder;
        mholder.attent_v2_person_name.setText(data.getPersonName());
        // Only 0 counts as no leave; any other value, such as 1 or 2, shows 是.
        mholder.attent_v2_leave_status.setText(data.getHasLeave()==0?"否":"是");
        // Status 0 is the only value shown as 正常; every other value shows 异常.
        mholder.attent_v2_status.setText(data.getStatus()==0?"正常":"异常");

        // The colour uses the same zero tests as the text, gray for 0 and dark red otherwise, so
        // the colour and the wording always agree.
        mholder.attent_v2_leave_status.setTextColor(data.getHasLeave()==0?context.getResources().getColor(R.color.gray_666666):context.getResources().getColor(R.color.red_dark));
        mholder.attent_v2_status.setTextColor(data.getStatus()==0?context.getResources().getColor(R.color.gray_666666):context.getResources().getColor(R.color.red_dark));

    }
}
