/*
 * Shows out-training records followed by one footer row. Before setItems or addItems has run,
 * items is null and the count is 0, so no footer is drawn either. After that the count is the
 * number of records plus one. getItemViewType and onBindViewHolder both treat the last position as
 * the footer, and they must keep agreeing or the holder casts will fail. setItems replaces the
 * records, addItems appends a further page, and setLoadState only redraws the footer.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.OutTrainingItem;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Out-training records with one trailing footer row. View type 0 is the footer and type 1 a
 * record.
 */
public class OutTrainingListAdapter extends RecyclerView.Adapter {
    /**
     * The array is indexed with trainLevel minus 1: level 1 gives 国家级 and level 6 gives 其他. Any
     * level outside 1 to 6 shows empty text.
     */
    private static final String[] LEVEL_NAMES = {"国家级", "省级", "市级", "区县级", "校级", "其他"};

    private Context context;
    /**
     * This stays null until set; taps on records are ignored until then.
     */
    private OnItemClickListener itemClickListener = null;
    private List<OutTrainingItem> items;
    /**
     * 页脚状态：1 显示 load_more，2 显示 no_more，其他不显示文字
     */
    private int loadState;

    public OutTrainingListAdapter(Context context) {
        this.context = context;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The whole list is notified so the footer row is rebound with the new text.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 0 comes only from the last position in getItemViewType, so exactly one footer
        // holder is bound at a time.
        if (viewType == 0) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_out_training, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This uses the same last-position test as getItemViewType, so the holder here is always a
        // FooterViewHolder. For example, with 3 records the count is 4 and position 3 is the
        // footer.
        if (position == getItemCount() - 1) {
            ((FooterViewHolder) holder).tvFooter.setText(getFooterText());
            return;
        }
        ((ViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list that has been set still gives 1, meaning only the footer is shown.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 0 : 1;
    }

    private String getFooterText() {
        switch (loadState) {
            case 1:
                return context.getString(R.string.load_more);
            case 2:
                return context.getString(R.string.no_more);
            default:
                // Any state other than 1 or 2 leaves the footer row blank but still in place.
                return "";
        }
    }

    public void setItems(List<OutTrainingItem> list) {
        // The list is created the first time; after that it is cleared and refilled. A null
        // argument throws from addAll.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * This is for load-more. It appends without clearing, so calling it twice with the same page
     * shows those records twice.
     */
    public void addItems(List<OutTrainingItem> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<OutTrainingItem> getItems() {
        // When nothing has been set, a new empty list is returned, and adding to it does not reach
        // the adapter. Otherwise the live list is returned.
        return items == null ? new ArrayList<OutTrainingItem>() : items;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        TextView tvTime;
        TextView tvAddress;
        TextView tvLevel;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            // Only the layout_item view responds to taps, not the whole row.
            itemView.findViewById(R.id.layout_item).setOnClickListener(this);
        }

        void bind(OutTrainingItem item) {
            tvTitle.setText(item.getTrainTopic());
            tvTime.setText(item.getStartTime());
            tvAddress.setText(item.getTrainPlace());
            int level = item.getTrainLevel();
            tvLevel.setText(level >= 1 && level <= LEVEL_NAMES.length ? LEVEL_NAMES[level - 1] : "");
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens. The NO_POSITION check skips taps while
            // the adapter is still updating. Since the footer is last, a reported position indexes
            // the records directly.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
