/*
 * Feeds a RecyclerView with one row per day of sleep, followed by one extra footer row. setData
 * replaces the adapter's own list, addData appends to it, and setLoadState changes only the footer
 * text; each of them redraws every row through notifyDataSetChanged. getItemViewType marks the
 * last position as type 0. onCreateViewHolder and onBindViewHolder both branch on that mark, so
 * they pick the footer holder or a day row in agreement.
 */
package com.company.lepayTeacher.ui.activity.movement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.SleepDayItem;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one row per day of sleep followed by one footer row showing the load state: 1 load more,
 * 2 no more, any other value a blank footer.
 */
public class SleepHistoryDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int loadState;
    /**
     * Owned by the adapter; setData and addData copy the caller's elements into it instead of
     * keeping the caller's list.
     */
    private List<SleepDayItem> data = new ArrayList<>();

    public SleepHistoryDayAdapter(Context context) {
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

    public void setData(List<SleepDayItem> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<SleepDayItem> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_sleep_day, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer always sits at index data.size(), so data.get below never sees that index;
        // with 2 days, position 2 is the footer.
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
        SleepDayItem item = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The day label and the times for going to sleep and getting up are shown exactly as the
        // item holds them, with no formatting here.
        viewHolder.tvTime.setText(item.getTimeShow());
        viewHolder.tvGotoSleep.setText(item.getGotoSleep());
        viewHolder.tvGetUp.setText(item.getGetUpSleep());
        // Deep and light sleep get the unit 分钟 appended, and the total gets 小时; for example, 90
        // deep minutes shows as 90分钟.
        viewHolder.tvDeepSleep.setText(String.format("%s分钟", item.getDeepSleep()));
        viewHolder.tvLightSleep.setText(String.format("%s分钟", item.getLightSleep()));
        viewHolder.tvSleepTime.setText(String.format("%s小时", item.getHour()));
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so even an empty history shows one row.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 4 days the count is 5, so position 4 gets
        // type 0.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvGotoSleep;
        TextView tvGetUp;
        TextView tvDeepSleep;
        TextView tvLightSleep;
        TextView tvSleepTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvGotoSleep = itemView.findViewById(R.id.tv_goto_sleep);
            tvGetUp = itemView.findViewById(R.id.tv_get_up);
            tvDeepSleep = itemView.findViewById(R.id.tv_deep_sleep);
            tvLightSleep = itemView.findViewById(R.id.tv_light_sleep);
            tvSleepTime = itemView.findViewById(R.id.tv_sleep_time);
        }
    }
}
