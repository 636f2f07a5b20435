/*
 * Shows CumulativeSortBean entries as rows with a name and a pair of up and down arrow icons that
 * mark the entry's sort direction. BaseRecyclerAdapter keeps the data and the inflater. convert
 * picks the arrow images from the entry's flag; this class sets no listeners.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.process.CumulativeSortBean;

public class SortItemAdapter extends BaseRecyclerAdapter<CumulativeSortBean> {
    /**
     * The fields are public so code outside the holder can reach the name text, both arrows and
     * the row layout.
     */
    public static class SortViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView flagUpIcon, flagDownIcon;
        public LinearLayout layout;

        public SortViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text);
            flagUpIcon = itemView.findViewById(R.id.flag_up_iv);
            flagDownIcon = itemView.findViewById(R.id.flag_down_iv);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public SortItemAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SortViewHolder(inflater.inflate(R.layout.pe_checkbox_cumnlate_sorted_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder0, CumulativeSortBean holder1, int position) {
        SortViewHolder holder = (SortViewHolder) holder0;
        holder.nameText.setText(TextUtils.isEmpty(holder1.getName()) ? "" : holder1.getName());

        // Flag -1 leaves both arrows normal, 0 selects the down arrow and 1 selects the up arrow.
        // Any other value sets neither image, so a recycled row keeps the arrows of the entry it
        // showed before.
        switch (holder1.getFlag()){
            case -1:
                holder.flagUpIcon.setImageResource(R.mipmap.rank_up_normal);
                holder.flagDownIcon.setImageResource(R.mipmap.rank_down_normal);
                break;
            case 0:
                holder.flagUpIcon.setImageResource(R.mipmap.rank_up_normal);
                holder.flagDownIcon.setImageResource(R.mipmap.rank_down_selected);
                break;
            case 1:
                holder.flagUpIcon.setImageResource(R.mipmap.rank_up_selected);
                holder.flagDownIcon.setImageResource(R.mipmap.rank_down_normal);
                break;
        }
    }
}
