/*
 * Lists locker access records in a RecyclerView using a single row layout. setRecords replaces the
 * data with a copy and refreshes the view. onBindViewHolder fills each row with the locker name, a
 * colored action label, the note and the time from the record at that position.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.LockersAccessRecord;

import java.util.ArrayList;
import java.util.List;

public class LockersAccessAdapter extends RecyclerView.Adapter  {
    private List<LockersAccessRecord> records;
    private Context context;

    public LockersAccessAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.lockers_access_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        LockersAccessRecord record = records.get(position);
        holder.tvAccessName.setText(record.getLockerNameNumber());
        // Types 1, 2 and 3 each set a label and its own text color. Any other type shows "..." and
        // keeps the text color from the row's previous binding.
        String typeName="...";
        if (record.getType()==1){
            holder.tvSaveOrGet.setTextColor(Color.parseColor("#64b9e5"));
            typeName="存入";
        } else if (record.getType()==2){
            holder.tvSaveOrGet.setTextColor(Color.parseColor("#ff8752"));
            typeName="取出";
        } else if (record.getType()==3){
            holder.tvSaveOrGet.setTextColor(Color.parseColor("#fdc05f"));
            typeName="中途开柜";
        }
        holder.tvSaveOrGet.setText(typeName);
        holder.tvChargeStandard.setText(record.getMark());
        holder.tvTime.setText(record.getTime());
    }

    public void setRecords(List<LockersAccessRecord> datas) {
        // The list is created on the first call and reused afterwards; the adapter never holds the
        // caller's list.
        if (records==null){
            records = new ArrayList<>();
        }else {
            records.clear();
        }
        records.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setRecords is first called.
        return records ==null?0:records.size();
    }

    /**
     * Static holder: it needs no adapter state, only the four bound views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_access_name)
        TextView tvAccessName;
        @BindView(R.id.tv_save_or_get)
        TextView tvSaveOrGet;
        @BindView(R.id.tv_charge_standard)
        TextView tvChargeStandard;
        @BindView(R.id.tv_time)
        TextView tvTime;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
