/*
 * Binds semester choices to checkbox rows, one per PESemesterBean, showing its name and checked
 * flag. The check state is always taken from the bean and no listener is attached here. A change
 * of selection therefore has to update the beans and rebind the rows before it shows.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.process.PESemesterBean;

public class PESemesterAdapter extends BaseRecyclerAdapter<PESemesterBean> {

    public PESemesterAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PESemesterViewHolder(inflater.inflate(R.layout.pe_checkbox_pop_list_item,parent,false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, PESemesterBean item, int position) {
        PESemesterViewHolder viewHolder = (PESemesterViewHolder) holder;
        // A null or empty name shows as an empty string.
        viewHolder.titleView.setText(TextUtils.isEmpty(item.getName())?"":item.getName());
        // Set on every bind so a recycled row drops the previous bean's check state.
        viewHolder.checkBox.setChecked(item.isChecked());
    }

    /**
     * Caches the title and checkbox found in the shared checkbox list item layout.
     */
    public static class PESemesterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CheckBox checkBox;
        public PESemesterViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text);
            checkBox = view.findViewById(R.id.check);
        }
    }
}
