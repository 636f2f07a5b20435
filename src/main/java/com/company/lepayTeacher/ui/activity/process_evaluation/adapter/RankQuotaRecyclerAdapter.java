/*
 * Shows PEQuotaBean entries as rows with a quota name and an item count. BaseRecyclerAdapter
 * supplies data storage and the inflater. This class inflates pe_rank_quota_item, binds its views
 * through ButterKnife, and fills them in convert.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.PEQuotaBean;

public class RankQuotaRecyclerAdapter extends BaseRecyclerAdapter<PEQuotaBean> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_quota_item_name)
        public TextView itemName;
        @BindView(R.id.rank_quota_items_number)
        public TextView mCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 指标对应颜色取值
    public int[] quotaColors = {-11417876, -11408212, -1149229, -11408175, -365157, -19365};

    public RankQuotaRecyclerAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.pe_rank_quota_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder0, PEQuotaBean holder1, int position) {
        ViewHolder holder = (ViewHolder) holder0;
        holder.itemName.setText(TextUtils.isEmpty(holder1.getName()) ? "" : holder1.getName());
        // The count gets the suffix 项, so 5 shows as "5项" and 0 shows as "0项".
        holder.mCount.setText(holder1.getCount() + "项");
    }

}
