/*
 * Lists teacherPlatformApplyListModel records and lets the user pick one through a select button
 * on each row. convert fills five text fields. When setStartTime and setEndTime have both supplied
 * non-empty values, it enables the button only for records whose issue date falls inside that
 * window. A click hands the row's model to the listener registered via setOnSelectListener; the
 * window is read at bind time and the listener at click time.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.util.DateUtils2;

public class DreamDoorResourceListAdapter extends BaseRecyclerAdapter<teacherPlatformApplyListModel> {

    private Context context;

    /**
     * Both bounds start empty, which skips the window check in convert and leaves each button's
     * enabled state as the layout or an earlier bind left it.
     */
    private String startTime = "";
    private String endTime = "";

    private ResourceSelectListener listener = null;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public DreamDoorResourceListAdapter(Context context) {
        super(context, 2);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ljl_dream_door_resource_listitem, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, teacherPlatformApplyListModel model, int position) {
        ViewHolder holder = (ViewHolder) vh;
        // Name, category and date go straight to setText, so a null value shows as an empty view,
        // while level and grade below are concatenated and show "null".
        holder.resource_proj_name.setText(model.getName());
        holder.resource_proj_type.setText(model.getCateName());
        holder.resource_apply_time.setText(model.getIssueCertDate());
        holder.resource_apply_level.setText("" + model.getHonorLevel());
        holder.resource_apply_grade.setText("" + model.getHonorGrade());

        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // A non-numeric bound or an exception from parseDate skips the whole comparison and
            // leaves the button's enabled state unchanged.
            try {
                // The bounds are scaled by 1000 before the comparison. For example, startTime "10"
                // and endTime "20" become 10000 and 20000, which are compared with the value
                // DateUtils2.parseDate returns for the issue date.
                long startTimeLong = Long.parseLong(startTime)*1000;
                long endTimeLong = Long.parseLong(endTime)*1000;

                long applyTimeLong = DateUtils2.parseDate(model.getIssueCertDate());

                // Both ends are inclusive: with the bounds above, 10000 and 20000 enable the
                // button and 20001 disables it.
                if(applyTimeLong >= startTimeLong
                        && applyTimeLong<= endTimeLong) {
                    holder.select_this_btn.setEnabled(true);
                }else {
                    holder.select_this_btn.setEnabled(false);
                }
            }catch (Exception e) {
            }
        }

        holder.select_this_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setOnSelectListener has been called are ignored.
                if(listener != null) {
                    listener.onSelect(model);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_proj_name)
        TextView resource_proj_name;
        @BindView(R.id.resource_proj_type)
        TextView resource_proj_type;
        @BindView(R.id.resource_apply_time)
        TextView resource_apply_time;
        @BindView(R.id.resource_apply_level)
        TextView resource_apply_level;
        @BindView(R.id.resource_apply_grade)
        TextView resource_apply_grade;
        @BindView(R.id.select_this_btn)
        TextView select_this_btn;
        @BindView(R.id.select_this_btn_layout)
        LinearLayout select_this_btn_layout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnSelectListener(ResourceSelectListener listener) {
        this.listener = listener;
    }

    public interface ResourceSelectListener {
        public void onSelect(teacherPlatformApplyListModel model);
    }
}
