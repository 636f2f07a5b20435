/*
 * Shows the quotas of an assessment record as one flat list in which header quotas and ordinary
 * quotas share the data list. getDataItemViewType tags each position as header or item from the
 * quota's isHeader flag, and createItemViewHolder inflates a matching layout and holder for that
 * tag. convert then fills it: headers show a name and the score obtained, items show a name and
 * whether the quota has been answered.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordDetail;
import com.company.lepayTeacher.ui.util.Logger;

public class DreanDoorApplyDetailQuotaRecyclerAdapter extends BaseRecyclerAdapter<AssessmentRecordDetail.Quota> {


    /**
     * Both codes are compared against view types in createItemViewHolder and convert, so any
     * change must keep the two values distinct.
     */
    private final int headerViewType = 100;
    private final int itemViewType = 101;

    public DreanDoorApplyDetailQuotaRecyclerAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType)
            return new ViewHeaderHolder(inflater.inflate(R.layout.dream_door_second_item_header, parent, false));
        else
            return new ItemViewHolder(inflater.inflate(R.layout.dream_door_second_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, AssessmentRecordDetail.Quota item, int position) {
        // convert picks its branch from the same view type that chose the holder; if the two
        // disagreed, the cast below would throw ClassCastException.
        if (getItemViewType(position) == headerViewType) {
            ViewHeaderHolder holder = (ViewHeaderHolder) vh;
            Logger.logError("vh=====getQuotaName====" + item.getName() + "===id====" + item.getQuotaId());
            holder.dd_seg_name.setText(item.getName());
            // The score sits inside a fixed label; for example, a getGetScore of 8 displays 实得8分.
            holder.dd_seg_value.setText("实得"+item.getGetScore()+"分");
            holder.dd_seg_value.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else {
            ItemViewHolder holder = (ItemViewHolder) vh;
            Logger.logError("vh=====getQuotaName=AA===" + item.getName() + "===id====" + item.getQuotaId());
            holder.dream_door_apply_second_name.setText(item.getName());
            // 1 - 已填写, 其他 - 未填写
            holder.dream_door_apply_second_status.setText(item.getHasAnswered() == 1 ? "已填写" : "未填写");
            // Only a hasAnswered value of 1 counts as answered; 0, 2 or any other value gets the
            // unanswered text and colour.
            holder.dream_door_apply_second_status.setTextColor(item.getHasAnswered() == 1 ? context.getResources().getColor(R.color.dream_door_hasEdit) : context.getResources().getColor(R.color.dream_door_noEdit));
        }

    }

    /**
     * 判断当前item是否为header
     */
    @Override
    protected int getDataItemViewType(int position) {
        Log.e("getItemViewTypeFrom", "getItemViewTypeFrom=====" + position + "===isHeader====");
        // position is used directly as an index into data, and isHeader decides the type for each
        // quota separately, so headers can appear at any position in the list.
        if (data.get(position).isHeader())
            return headerViewType;
        return itemViewType;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dream_door_apply_second_name)
        TextView dream_door_apply_second_name;

        @BindView(R.id.dream_door_apply_second_status)
        TextView dream_door_apply_second_status;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dd_seg_name)
        TextView dd_seg_name;

        @BindView(R.id.dd_seg_value)
        TextView dd_seg_value;

        public ViewHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
