/*
 * Lists EntryDetailEntity records for sign-in or sign-out. Each row gives a person's name, a
 * residence label and one child line per record with its time and status. The signType given to
 * the constructor chooses the time label for every line. convert rebuilds all child lines on each
 * bind, because holders are reused.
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
import com.company.lepayTeacher.model.entity.EntryDetailEntity;

import java.util.List;

public class EAttendanceStatisticRecyclerAdapter extends BaseRecyclerAdapter<EntryDetailEntity> {
    /**
     * 1 picks the first time label. Any other value, including the default -1, picks the second.
     */
    int signType = -1;

    public EAttendanceStatisticRecyclerAdapter(Context context, int signType) {
        super(context, 2);
        this.signType = signType;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_attendance_statistic_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, EntryDetailEntity data, int position) {
        ViewHolder itemViewHolder = (ViewHolder) holder;
        // Record lines from the holder's previous person are removed before this person's lines
        // are added.
        itemViewHolder.mRecordLayout.removeAllViews();
        itemViewHolder.mPerson.setText(data.getName());
        // Only inResidence == 1 gets the first label. All other values get the second.
        itemViewHolder.mPersonType.setText(data.getInResidence() == 1 ? "(住读)" : "(走读)");

        List<EntryDetailEntity.EntryDetailEntityItem> entryRecord = data.getEntryRecord();
        // A null or empty record list hides the container with GONE.
        if (entryRecord != null && entryRecord.size() > 0) {
            itemViewHolder.mRecordLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < entryRecord.size(); i++) {
                // The line is inflated with mRecordLayout for layout params only, then attached by
                // addView.
                View childView = inflater.inflate(R.layout.attendance_statistic_info, itemViewHolder.mRecordLayout, false);
                EntryDetailEntity.EntryDetailEntityItem item = entryRecord.get(i);
                if (childView != null) {
                    TextView status = (TextView) childView.findViewById(R.id.statistic_normal_student);
                    TextView statusNum = (TextView) childView.findViewById(R.id.statistic_normal_student_num);
                    itemViewHolder.mRecordLayout.addView(childView);
                    // The label comes from signType, not from each item, so every line in the list
                    // shares it.
                    status.setText((signType == 1 ? "签到时间  " : "签退时间  ") + item.getTime());
                    // Here status 0 takes the abnormal colour and its warning text, while nonzero
                    // is normal. This is the reverse of AttendanceStatisticRecyclerAdapter's
                    // mapping, so status handling cannot be shared between the two.
                    if (item.getStatus() == 0) {
                        statusNum.setTextColor(context.getResources().getColor(R.color.text_statistic_abnormal));
                        statusNum.setText("迟到");
                    } else {
                        statusNum.setTextColor(context.getResources().getColor(R.color.text_statistic_normal));
                        statusNum.setText("正常");
                    }
                }
            }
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
            ButterKnife.bind(this, itemView);
        }
    }
}
