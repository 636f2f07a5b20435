/*
 * Lists PEHomeDetails.ListBean entries as rows with a name and a check box that mirrors each
 * entry's check flag. BaseRecyclerAdapter keeps the data and the inflater. This class only builds
 * the holder from pe_checkbox_simple_list_item and fills it in convert; it sets no listeners, so
 * nothing here changes an entry's flag.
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
import com.company.lepayTeacher.model.entity.PEHomeDetails;

/**
 * 排序
 */
public class PESortAdapter extends BaseRecyclerAdapter<PEHomeDetails.ListBean> {
    /**
     * The fields are public so code outside the holder can reach the row's text, check box and
     * layout.
     */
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

    public PESortAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PESortAdapter.CheckViewHolder(inflater.inflate(R.layout.pe_checkbox_simple_list_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder0, PEHomeDetails.ListBean holder1, int position) {
        PESortAdapter.CheckViewHolder holder = (PESortAdapter.CheckViewHolder) holder0;
        holder.nameText.setText(TextUtils.isEmpty(holder1.getName()) ? "" : holder1.getName());
        // The box is set on every bind, so a recycled row takes the new entry's state.
        holder.checkBox.setChecked(holder1.isCheck());

    }
}
