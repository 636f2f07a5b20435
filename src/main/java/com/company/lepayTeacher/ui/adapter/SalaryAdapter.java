/*
 * Shows one section of a payroll slip as two-line rows: the item's name on top and its amount
 * below, followed by the 元 suffix. setItems copies the given list into the adapter's own list and
 * redraws everything. The caller's list may change afterwards without affecting the display.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.model.entity.PayrollDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one section of a payroll slip (additions or deductions): name and amount.
 */
public class SalaryAdapter extends RecyclerView.Adapter<SalaryAdapter.ViewHolder> {

    private Context context;
    private List<PayrollDetail.ListBean> items = new ArrayList<>();

    public SalaryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions come from getItemCount, which is items.size(), so they always index into
        // items.
        PayrollDetail.ListBean item = items.get(position);
        holder.tvName.setText(item.getName());
        // The amount is the String.valueOf form of getMoney() with 元 appended, so the number
        // appears exactly as that string.
        holder.tvMoney.setText(String.format("%s元", String.valueOf(item.getMoney())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list clears the section.
     */
    public void setItems(List<PayrollDetail.ListBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(android.R.id.text1);
            tvMoney = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
