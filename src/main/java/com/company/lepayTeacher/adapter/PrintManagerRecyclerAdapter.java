/*
 * Binds print requests for the approving manager to the platform two-line list item. The top line
 * joins the applicant, the paper count and the status text from
 * PrintRecyclerAdapter.getStatusText. The second line joins the apply date and the reason.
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
 * Rows of the print manager's list: applicant, paper count, reason, date and status.
 */
public class PrintManagerRecyclerAdapter extends BaseRecyclerAdapter<PrintEntity> {

    public PrintManagerRecyclerAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, PrintEntity item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Two null checks: a missing applicant object and an applicant without a name both give an
        // empty name.
        String name = item.getApplyPerson() == null ? "" : item.getApplyPerson().getName();
        // Example: applicant "A", 3 sheets, status 0 gives "A  申请3张  待审批".
        viewHolder.tvTitle.setText(String.format("%s  申请%s张  %s", name == null ? "" : name, item.getPaperNum(),
                PrintRecyclerAdapter.getStatusText(item.getStatus())));
        // A missing date or reason becomes empty text but the two separating spaces remain.
        viewHolder.tvContent.setText(String.format("%s  %s", item.getApplyDate() == null ? "" : item.getApplyDate(),
                item.getApplyReason() == null ? "" : item.getApplyReason()));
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
