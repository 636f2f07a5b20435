/*
 * Shows daily step records in a RecyclerView, followed by one extra footer row that shows a
 * load-more or no-more message. The item count is the number of records plus one. The last
 * position gets view type 0 (footer) and all others get type 1 (record), and onBindViewHolder uses
 * the same last-position test to choose which holder to cast to. setItems replaces the records,
 * addItems appends to them, and setFooterState changes the footer text; each of these redraws the
 * whole list.
 */
package com.company.lepayTeacher.ui.activity.movement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.SpoDayItem;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpoHistoryDayAdapter extends RecyclerView.Adapter {

    private Context context;
    private int footerState;
    private List<SpoDayItem> items;
    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public SpoHistoryDayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                       int i) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (i) {
            case 0: {
                View view = inflater.inflate(R.layout.item_footer, viewGroup, false);
                vh = new FooterViewHolder(view);
                break;
            }
            case 1: {
                View view = inflater.inflate(R.layout.item_spo_day, viewGroup, false);
                vh = new ViewHolder(view);
                break;
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int i) {
        if (i == getItemCount() - 1) {
            ((FooterViewHolder) viewHolder).tvFooter.setText(getFooterText());
        } else {
            ((ViewHolder) viewHolder).bind(items.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // Until setItems runs, the list is null and nothing shows, not even the footer; with three
        // records the count is 4 and position 3 is the footer.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // These two values match the two cases in onCreateViewHolder: 0 inflates the footer layout
        // and 1 inflates the record layout.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    /**
     * State 1 gives the load-more string, state 2 gives the no-more string, and any other state
     * leaves the footer blank.
     */
    private String getFooterText() {
        String text = "";
        if (footerState == 1) {
            text = context.getString(R.string.load_more);
        } else if (footerState == 2) {
            text = context.getString(R.string.no_more);
        }
        return text;
    }

    public void setItems(List<SpoDayItem> items) {
        // After the first call the same list is cleared and refilled, so the new records replace
        // the old ones instead of extending them.
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the records already held; setItems must run first, because only
     * setItems creates the list.
     */
    public void addItems(List<SpoDayItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_steps)
        TextView tvSteps;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_calorie)
        TextView tvCalorie;
        @BindView(R.id.tv_progress)
        TextView tvProgress;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Status 1 shows goal reached and any other status shows not completed; numbers get unit
         * suffixes, e.g. a rate of 85 shows "85%".
         */
        public void bind(SpoDayItem item) {
            this.tvTime.setText(item.getTimeShow());
            if (item.getStatus() == 1) {
                tvStatus.setText("完成目标");
            } else {
                tvStatus.setText("未完成");
            }
            tvSteps.setText(String.format("%s步", item.getTotalStep()));
            tvDistance.setText(String.format("%s公里", item.getDistance()));
            tvCalorie.setText(String.format("%s卡路里", item.getCalorie()));
            tvProgress.setText(String.format("%s%%", item.getRate()));
        }
    }
}
