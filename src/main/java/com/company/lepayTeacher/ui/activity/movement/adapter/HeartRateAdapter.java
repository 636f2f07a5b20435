/*
 * Feeds a RecyclerView with heart-rate readings followed by one extra footer row. setData replaces
 * the adapter's own list, addData appends to it, and setLoadState changes only the footer text;
 * each of them redraws every row through notifyDataSetChanged. getItemViewType marks the last
 * position as type 0. onCreateViewHolder and onBindViewHolder both rely on that mark to choose
 * between the footer holder and a reading row, so the two must stay in step.
 */
package com.company.lepayTeacher.ui.activity.movement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists heart-rate readings followed by one footer row showing the load state: 1 load more, 2 no
 * more, any other value a blank footer.
 */
public class HeartRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int loadState;
    /**
     * The adapter owns this list: setData and addData copy the caller's elements into it instead
     * of keeping the caller's list, while getData returns this same list rather than a copy.
     */
    private List<BluetoothHeartRateData> data = new ArrayList<>();

    public HeartRateAdapter(Context context) {
        this.context = context;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Only the footer text depends on loadState, but the whole list is redrawn.
        notifyDataSetChanged();
    }

    public List<BluetoothHeartRateData> getData() {
        return data;
    }

    public void setData(List<BluetoothHeartRateData> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<BluetoothHeartRateData> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_heart_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer always sits at index data.size(), so data.get below is never called with that
        // index; with 3 readings, positions 0 to 2 are readings and position 3 is the footer.
        if (getItemViewType(position) == 0) {
            String text = "";
            if (loadState == 1) {
                text = context.getString(R.string.load_more);
            } else if (loadState == 2) {
                text = context.getString(R.string.no_more);
            }
            ((FooterViewHolder) holder).tvFooter.setText(text);
            return;
        }
        BluetoothHeartRateData item = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The time is in seconds, as the fragment reads it.
        viewHolder.tvTime.setText(DateUtils2.formatDateWithPattern(item.getTime() * 1000L, "yyyy.MM.dd HH:mm"));
        // The rate is shown with the unit 次/分 appended.
        viewHolder.tvHeartRate.setText(String.format("%s次/分", item.getHeartRate()));
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so even an empty list shows one row.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 5 readings the count is 6, so position 5 gets
        // type 0 and positions 0 to 4 get type 1.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvHeartRate;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvHeartRate = itemView.findViewById(R.id.tv_heart_rate);
        }
    }
}
