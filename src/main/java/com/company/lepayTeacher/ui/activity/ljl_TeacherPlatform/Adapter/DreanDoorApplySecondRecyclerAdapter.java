/*
 * Shows a list of AssessmentQuotaItem entries, drawing each entry either as a section header or as
 * an ordinary row. getDataItemViewType reads isHeader from the entry at a position,
 * createItemViewHolder inflates the matching layout for that type, and convert checks the same
 * type again before casting the holder. Header rows show the name and the total score. Ordinary
 * rows show the name and whether the entry has been filled in, with the colour chosen by that
 * flag.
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
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.ui.util.Logger;

public class DreanDoorApplySecondRecyclerAdapter extends BaseRecyclerAdapter<AssessmentQuotaItem> {

    /**
     * Any type other than viewTypeHeader is treated as an ordinary row by both
     * createItemViewHolder and convert, so viewTypeItem is only ever returned and never compared.
     */
    private final int viewTypeHeader = 100;
    private final int viewTypeItem = 101;

    public DreanDoorApplySecondRecyclerAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeHeader) {
            return new ViewHeaderHolder(inflater.inflate(R.layout.dream_door_second_item_header, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.dream_door_second_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, AssessmentQuotaItem model, int position) {

        if (getItemViewType(position) == viewTypeHeader) {
            // The cast holds because createItemViewHolder built a ViewHeaderHolder for this same
            // view type.
            ViewHeaderHolder viewHeaderHolder = (ViewHeaderHolder) holder;
            viewHeaderHolder.dd_seg_name.setText(model.getName());
            // The score sits between the fixed prefix and suffix, so a score of 85 shows as 总分85分.
            viewHeaderHolder.dd_seg_value.setText("总分" + model.getScore() + "分");
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.dream_door_apply_second_name.setText(model.getName());
            Logger.logError("isHasEditFinish===A=" + model.isHasEditFinish() + "====" + model.getName());
            // Both the status label and its colour are set on every bind, so a recycled row never
            // keeps the previous entry's state.
            viewHolder.dream_door_apply_second_status.setText(model.isHasEditFinish() ? "已填写" : "未填写");
            if (model.isHasEditFinish()) {
                viewHolder.dream_door_apply_second_status.setTextColor(context.getResources().getColor(R.color.dream_door_hasEdit));
            } else {
                viewHolder.dream_door_apply_second_status.setTextColor(context.getResources().getColor(R.color.dream_door_noEdit));
            }
        }
    }

    @Override
    protected int getDataItemViewType(int position) {
        Log.e("getItemViewTypeFrom", "getItemViewTypeFrom=====" + position + "===isHeader====");
        // Only the entry's isHeader flag decides the type, so a header entry still needs a name
        // and a score for convert to show.
        if (data.get(position).isHeader()) {
            return viewTypeHeader;
        }
        return viewTypeItem;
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
