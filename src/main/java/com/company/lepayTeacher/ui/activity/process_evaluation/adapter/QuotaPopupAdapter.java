/*
 * Lists PEAppraisePage.QuotaBean entries as check-box rows labelled with each quota's name and
 * count. It uses the same pe_checkbox_simple_list_item layout and holder shape as PESortAdapter.
 * BaseRecyclerAdapter keeps the data and the inflater, and convert fills one row. The check state
 * comes from the bean's checked flag and is not changed here.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.PEAppraisePage;

public class QuotaPopupAdapter extends BaseRecyclerAdapter<PEAppraisePage.QuotaBean> {
    public static class CheckViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;
        public LinearLayout layout;

        public CheckViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.check);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public QuotaPopupAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new QuotaPopupAdapter.CheckViewHolder(inflater.inflate(R.layout.pe_checkbox_simple_list_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder0, PEAppraisePage.QuotaBean holder1, int position) {
        QuotaPopupAdapter.CheckViewHolder holder = (QuotaPopupAdapter.CheckViewHolder) holder0;
        // The count is added in parentheses: name "Reading" with count 3 shows "Reading(3)", and a
        // null or empty name shows "(3)".
        holder.nameText.setText((TextUtils.isEmpty(holder1.getName()) ? "" : holder1.getName()) + "(" + holder1.getCount() + ")");
        // Set on every bind so a recycled row does not keep the previous quota's state.
        holder.checkBox.setChecked(holder1.isChecked());

    }
}
