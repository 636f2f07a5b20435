/*
 * Binds SelectableItem entries to rows inflated from a checkbox list layout, showing each item's
 * name in a TextView and its checked state on a CheckBox. The base adapter supplies the inflater
 * and calls createItemViewHolder to build rows and convert to fill them.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.entity.SelectableItem;

public class ClassCheckAdapter extends BaseRecyclerAdapter<SelectableItem> {


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(
            ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself; the parent is
        // still used to resolve layout parameters.
        return new ViewHolder(inflater.inflate(R.layout.pe_checkbox_pop_list_item,parent,false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, SelectableItem item, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // A null or empty name is written as an empty string, and the text is set on every bind so
        // a recycled row never keeps the previous item's name.
        viewHolder.text.setText(TextUtils.isEmpty(item.getName())?"":item.getName());
        // The checked state is also set on every bind, so a reused row cannot show a stale tick.
        viewHolder.check.setChecked(item.isChecked());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView text;
        public CheckBox check;
        public ViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.text);
            check=itemView.findViewById(R.id.check);
        }
    }

    public ClassCheckAdapter(Context context) {
        super(context, 0);
    }
}
