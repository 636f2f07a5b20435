/*
 * Binds print requests to the platform two-line list item. The top line shows the applicant and
 * paper count, and the second line shows the apply date and status text. getStatusText is static
 * and public so the manager's adapter shows the same labels.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.PrintEntity;

/**
 * Rows of print and copy requests. The type is the list's status filter (0 pending, 1 refused,
 * 2 passed); the applicant's own list passes 0 as well and shows each row's own status.
 */
public class PrintRecyclerAdapter extends BaseRecyclerAdapter<PrintEntity> {
    private int type;

    public PrintRecyclerAdapter(Context context, int type) {
        super(context, 2);
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, PrintEntity item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String name = item.getApplyPerson() == null ? "" : item.getApplyPerson().getName();
        // Example: applicant "A" with 2 sheets gives "A  申请2张". A missing applicant or name leaves
        // only the two spaces before the count.
        viewHolder.tvTitle.setText(String.format("%s  申请%s张", name == null ? "" : name, item.getPaperNum()));
        viewHolder.tvContent.setText(String.format("%s  %s", item.getApplyDate() == null ? "" : item.getApplyDate(), getStatusText(item.getStatus())));
    }

    public static String getStatusText(int status) {
        // The same codes as the detail screens: 0 pending, 1 refused, anything else passed.
        if (status == 0) {
            return "待审批";
        } else if (status == 1) {
            return "未通过";
        }
        return "已通过";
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
