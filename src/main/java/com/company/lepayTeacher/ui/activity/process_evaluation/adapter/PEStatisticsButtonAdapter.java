/*
 * Binds statistics filter buttons to checkbox rows, one per PEStatisticsButton.ButtomBean, using
 * the same item layout as the semester list. Each row shows the bean's title and checked flag, and
 * a bean of type 3 hides its checkbox. As with the other list adapters, state comes only from the
 * bean, so selection changes need the beans updated and the rows rebound.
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
import com.company.lepayTeacher.model.entity.process.PEStatisticsButton;

public class PEStatisticsButtonAdapter extends BaseRecyclerAdapter<PEStatisticsButton.ButtomBean> {

    public PEStatisticsButtonAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PEStatisticsButtonViewHolder(inflater.inflate(R.layout.pe_checkbox_pop_list_item,parent,false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, PEStatisticsButton.ButtomBean item, int position) {
        PEStatisticsButtonViewHolder viewHolder = (PEStatisticsButtonViewHolder) holder;
        // A null or empty title shows as an empty string.
        viewHolder.titleView.setText(TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        // 特殊处理 type==3 ：不显示 无选择框的
        if(item.getType()==3){
            // Visibility is set in both branches because holders are recycled; a row reused after
            // a type-3 item would otherwise keep its checkbox hidden.
            viewHolder.checkBox.setVisibility(View.GONE);
        }else{
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // The checked flag is applied even to a hidden box, so it already matches the bean if the
        // holder is later reused for a visible row.
        viewHolder.checkBox.setChecked(item.isChecked());
    }

    public static class PEStatisticsButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CheckBox checkBox;
        public PEStatisticsButtonViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text);
            checkBox = view.findViewById(R.id.check);
        }
    }
}
