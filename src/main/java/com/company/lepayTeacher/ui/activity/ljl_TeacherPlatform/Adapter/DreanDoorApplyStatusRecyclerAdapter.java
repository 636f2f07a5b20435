/*
 * Renders the examine records of an assessment as a vertical timeline, with one ItemViewHolder per
 * record. convert takes the title from getActTypeTitle, then fills the description and the bottom
 * area by act type, sets the time, and hides the connecting line below the final record. Only one
 * view type is used, so createItemViewHolder ignores viewType.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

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
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordDetail;

public class DreanDoorApplyStatusRecyclerAdapter extends BaseRecyclerAdapter<AssessmentRecordDetail.ExamineRecord> {

    public DreanDoorApplyStatusRecyclerAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {


        return new ItemViewHolder(inflater.inflate(R.layout.dream_door_status_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, AssessmentRecordDetail.ExamineRecord model, int position) {


            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The title is set here first and overridden below for act type 2, so that type shows
            // 已通过 rather than the mapped 审批.
            viewHolder.dd_apply_status_title.setText(getActTypeTitle(model.getActType()));
            // The description comes from the dealer for types 1 and 2 and from the reason for
            // types 3 and 4. For example, a type 4 record shows its reason under the default title
            // 其他.
            if(model.getActType()==1){
                viewHolder.dd_apply_status_desp.setText(model.getDealer());
            }
            if(model.getActType()==3||model.getActType()==4 ){
                viewHolder.dd_apply_status_desp.setText(model.getReason());
            }
            if(model.getActType()==2 ){
                // Visibility is set in both branches, so a row first shown for type 2 gets its
                // bottom area back when it is reused for another type.
                viewHolder.dd_apply_status_bottom.setVisibility(View.GONE);
                viewHolder.dd_apply_status_title.setText("已通过");
                viewHolder.dd_apply_status_desp.setText(model.getDealer());

            }else{
                viewHolder.dd_apply_status_bottom.setVisibility(View.VISIBLE);
            }
            viewHolder.dd_apply_status_time.setText(model.getCreateTime());
            // the last record hides its connecting line
            if(position ==getDataCount()-1 ){
                viewHolder.dd_apply_status_desp_line.setVisibility(View.INVISIBLE);

            }else{
                viewHolder.dd_apply_status_desp_line.setVisibility(View.VISIBLE);

            }



    }

    /**
     * Maps act types 1 to 3 to fixed titles, and any other value, including 4, falls through to
     * the default title.
     */
    private String getActTypeTitle(int actType) {
        switch (actType) {
            case 1:
                return "提交申请";

            case 2:
                return "审批";

            case 3:
                return "已退回";

            default:
                return "其他";
        }
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dd_apply_status_title)
        TextView dd_apply_status_title;
        @BindView(R.id.dd_apply_status_time)
        TextView dd_apply_status_time;
        @BindView(R.id.dd_apply_status_desp)
        TextView dd_apply_status_desp;
        @BindView(R.id.dd_apply_status_bottom)
        LinearLayout dd_apply_status_bottom;
        @BindView(R.id.dd_apply_status_desp_line)
        View dd_apply_status_desp_line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
