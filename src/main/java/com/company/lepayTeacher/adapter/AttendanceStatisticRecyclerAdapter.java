/*
 * Lists EntryDetailEntity records, one row per person, with the person's name, a residence label
 * and one child line per entry record. Each child line shows a time with a type label and a normal
 * or abnormal status. The type string given to the constructor decides whether those lines are
 * hidden. Rows are rebuilt from scratch in convert, because RecyclerView reuses holders.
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

public class AttendanceStatisticRecyclerAdapter extends BaseRecyclerAdapter<EntryDetailEntity> {
    /**
     * The mode string fixed at construction. Only the value "b46" changes rendering, and it must
     * not be null, because convert calls equals on it.
     */
    private String type = "";

    public AttendanceStatisticRecyclerAdapter(Context context, String type) {
        super(context, 2);
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_attendance_statistic_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, EntryDetailEntity data, int position) {
        ViewHolder itemViewHolder = (ViewHolder) holder;
        // A reused holder still holds the previous person's record lines, so they are cleared
        // before new ones are added.
        itemViewHolder.mRecordLayout.removeAllViews();
        itemViewHolder.mPerson.setText(data.getName());
        // Only inResidence == 1 gets the first label. Every other value, including 0, gets the
        // second.
        itemViewHolder.mPersonType.setText(data.getInResidence() == 1 ? "(住读)" : "(走读)");

        List<EntryDetailEntity.EntryDetailEntityItem> entryRecord = data.getEntryRecord();
        // A null or empty record list hides the container with GONE, so the row takes no space for
        // records.
        if (entryRecord != null && entryRecord.size() > 0) {
            itemViewHolder.mRecordLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < entryRecord.size(); i++) {
                // The child line is inflated against mRecordLayout for layout params but is not
                // attached. addView attaches it below.
                View childView = inflater.inflate(R.layout.attendance_statistic_info, itemViewHolder.mRecordLayout, false);
                EntryDetailEntity.EntryDetailEntityItem item = entryRecord.get(i);
                if (childView != null) {
                    TextView status = (TextView) childView.findViewById(R.id.statistic_normal_student);
                    TextView statusNum = (TextView) childView.findViewById(R.id.statistic_normal_student_num);
                    itemViewHolder.mRecordLayout.addView(childView);
                    // Type 1 selects one time label, and any other type selects the other.
                    // item.getTime() follows after two spaces.
                    if(item.getType() == 1){
                        status.setText("进校时间  " + item.getTime());
                    }else{
                        status.setText("离校时间  " + item.getTime());
                    }
                    // Status 0 counts as normal here. Any nonzero status uses the abnormal colour
                    // and text.
                    if (item.getStatus() == 0) {
                        statusNum.setTextColor(context.getResources().getColor(R.color.text_statistic_normal));
                        statusNum.setText("正常");
                    } else {
                        statusNum.setTextColor(context.getResources().getColor(R.color.text_statistic_abnormal));
                        statusNum.setText("异常");
                    }
                    // In "b46" mode both texts become INVISIBLE rather than GONE, so each line
                    // keeps its height. Every other mode sets them VISIBLE again, which a recycled
                    // line needs.
                    if(type.equals("b46")){
                        status.setVisibility(View.INVISIBLE);
                        statusNum.setVisibility(View.INVISIBLE);
                    }else{
                        status.setVisibility(View.VISIBLE);
                        statusNum.setVisibility(View.VISIBLE);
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
