/*
 * Renders one row per class: the class name with its total, the sick and personal leave rates as
 * percentages, and the actual over due headcount. Each rate is coloured only when it is above
 * zero. The actual count is enlarged only when it is above zero.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.attendanceV2.ClassAttendanceEntity;

/**
 * 班级考勤列表，布局复用AttentV2DepartmentListAdapter
 * */
public class AttentV2ClassListAdapter extends BaseRecyclerAdapter<ClassAttendanceEntity> {
    private Activity activity;

    public AttentV2ClassListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attent_v2_class_name)
        TextView attent_v2_class_name;
        @BindView(R.id.attent_v2_leave_value)
        TextView attent_v2_leave_value;
        @BindView(R.id.attent_v2_class_person_info)
        TextView attent_v2_class_person_info;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.attent_v2_class_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final ClassAttendanceEntity data, int postion) {
        final ViewHolder mholder = (ViewHolder) viewHolder;
        // For example, a class named 一班 with a total of 40 shows 一班(40).
        mholder.attent_v2_class_name.setText(data.getClassName()+"("+data.getTotalNumber()+")");

        // Each rate is multiplied by 100 before it is appended, so a rate of 0.05 reads as about 5
        // followed by %. The two parts are separated by two spaces.
        SpannableString spannable = new SpannableString("病假率" + data.getSickLeaveRate()*100 + "%  事假率" + data.getAbsenceLeaveRate()*100+"%");
        // The sick part is built a second time only for its length, which marks where the red span
        // ends and where the personal-leave part begins.
        String spannable1 = "病假率" + data.getSickLeaveRate()*100 + "%";
        // A zero rate keeps the default text colour.
        if(data.getSickLeaveRate()>0) {
            spannable.setSpan(new ForegroundColorSpan(0xFFF91818), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(data.getAbsenceLeaveRate()>0) {
            // The span starts two characters past the sick part to skip the spaces. For example,
            // if the sick part is 7 characters long, the blue span runs from index 9 to the end.
            spannable.setSpan(new ForegroundColorSpan(0xFF70B6F1), spannable1.length()+2, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mholder.attent_v2_leave_value.setText(spannable);
        mholder.attent_v2_leave_value.setMovementMethod(LinkMovementMethod.getInstance());
        // 人数 实到 and 应到
        SpannableString personCount = new SpannableString(data.getActualNumber()+"人"+"/"+data.getDueNumber()+"人");
        if(data.getActualNumber()>0) {
            // Only the digits of the actual count grow by 1.3. For 12人/30人 the span covers indices
            // 0 to 2, and a count of 0 is left at normal size.
            personCount.setSpan(new RelativeSizeSpan(1.3f), 0, (""+data.getActualNumber()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mholder.attent_v2_class_person_info.setText(personCount);
    }
}
