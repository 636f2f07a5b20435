/*
 * Binds repair reports to the platform two-line list item. The top line joins the type name and a
 * status label from getStatusText. The second line joins the description and the creation time,
 * each empty when missing.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.RepairReportEntity;

/**
 * Rows of repair reports: type and status, then the description and the time it was reported.
 */
public class RepairReportRecyclerAdapter extends BaseRecyclerAdapter<RepairReportEntity> {

    public RepairReportRecyclerAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, RepairReportEntity item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Example: type "Light" with status 2 gives "Light  已处理".
        viewHolder.tvTitle.setText(String.format("%s  %s", item.getTypeName() == null ? "" : item.getTypeName(), getStatusText(item.getStatus())));
        viewHolder.tvContent.setText(String.format("%s  %s", item.getDescription() == null ? "" : item.getDescription(),
                item.getCreateTime() == null ? "" : item.getCreateTime()));
    }

    private String getStatusText(int status) {
        // 0 and 1 both wait for dealing, as on the detail screen; the filter codes 2 and 3 follow.
        switch (status) {
            case 2:
                return "已处理";
            case 3:
                return "已评价";
            default:
                return "待处理";
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            tvContent = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
