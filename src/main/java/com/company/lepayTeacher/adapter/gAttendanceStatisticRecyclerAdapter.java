/*
 * Binds per-person general attendance rows. Each row shows the name and a boarding or day label.
 * When a positive time exists it also shows a record line with that time as hours and minutes,
 * labelled as sign-in or sign-out by attendType. ButterKnife fills the holder's fields through the
 * generated binding class.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.gAttendanceStatisticItemEntity;
import com.company.lepayTeacher.util.DateUtils2;

/**
 * General attendance list: one row per person with the time of the sign-in or sign-out.
 */
public class gAttendanceStatisticRecyclerAdapter extends BaseRecyclerAdapter<gAttendanceStatisticItemEntity> {
    /**
     * Only 1 means sign-in; any other value is labelled as sign-out.
     */
    private int attendType = -1;

    public gAttendanceStatisticRecyclerAdapter(Context context, int attendType) {
        super(context, 2);
        this.attendType = attendType;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_attendance_statistic_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, gAttendanceStatisticItemEntity data, int position) {
        ViewHolder itemViewHolder = (ViewHolder) holder;
        // Recycled rows keep the record line added for an earlier person. Clearing first stops
        // lines from piling up or showing another person's time.
        itemViewHolder.mRecordLayout.removeAllViews();
        itemViewHolder.mPerson.setText(data.getName());
        // Only 1 counts as boarding (住读); any other value, including 0, shows 走读.
        itemViewHolder.mPersonType.setText(data.getInResidence() == 1 ? "(住读)" : "(走读)");
        // A null, zero or negative time hides the record area, so a person with no record shows
        // only the name line.
        if (data.getTime() != null && data.getTime() > 0) {
            View childView = inflater.inflate(R.layout.attendance_statistic_info, itemViewHolder.mRecordLayout, false);
            TextView status = (TextView) childView.findViewById(R.id.statistic_normal_student);
            TextView statusNum = (TextView) childView.findViewById(R.id.statistic_normal_student_num);
            itemViewHolder.mRecordLayout.addView(childView);
            // The time is in seconds, so it is multiplied by 1000. With attendType 1 the text
            // starts with "签到时间  ", followed by the hour and minute.
            status.setText((attendType == 1 ? "签到时间  " : "签退时间  ") + DateUtils2.formatDate(data.getTime() * 1000, "HH:mm"));
            // The count view of the shared info layout is blanked because this list has no count
            // to show.
            statusNum.setText("");
            itemViewHolder.mRecordLayout.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.mRecordLayout.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.statistic_record_layout)
        LinearLayout mRecordLayout;

        @BindView(R.id.statistic_card_person)
        TextView mPerson;

        @BindView(R.id.statistic_card_person_type)
        TextView mPersonType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class in this package, which throws
            // if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
