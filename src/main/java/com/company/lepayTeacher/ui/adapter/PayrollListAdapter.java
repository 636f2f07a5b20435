/*
 * Feeds a RecyclerView with payroll slips followed by a single footer row whose text depends on
 * loadState. Slips are loaded with setItems or appended with addItems. Every change, including
 * setLoadState, triggers a full notifyDataSetChanged. getItemCount and getItemViewType both treat
 * the last position as the footer, and onCreateViewHolder and onBindViewHolder rely on that same
 * rule to pick and cast the holder. Taps on a slip go to the ItemClickListener with the slip's
 * position.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.PayrollInfo;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Payroll slips with one footer row after them that shows the load state.
 */
public class PayrollListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setItems or addItems first runs; while it is null the list shows nothing at all,
     * not even the footer.
     */
    private List<PayrollInfo> items;
    /**
     * 1 shows the load-more text, 2 the no-more text, anything else an empty footer.
     */
    private int loadState;
    private ItemClickListener onItemClickListener = null;

    public PayrollListAdapter(Context context) {
        this.context = context;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // getItemViewType returns 0 only for the last position, so only that position gets the
        // footer layout.
        if (viewType == 0) {
            return new FooterViewHolder(layoutInflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This is the same test as getItemViewType, so the holder here is always the
        // FooterViewHolder created for type 0.
        if (position == getItemCount() - 1) {
            ((FooterViewHolder) holder).tvFooter.setText(getFooterText());
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        PayrollInfo item = items.get(position);
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvMoney.setText(String.format("%s元", String.valueOf(item.getTotal())));
        // The position is captured at bind time; since every data change redraws everything, a
        // rebind replaces this listener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer: three slips give 4, an empty list gives 1 (footer only),
        // and a null list gives 0.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 0 : 1;
    }

    private String getFooterText() {
        if (loadState == 1) {
            return context.getString(R.string.load_more);
        }
        if (loadState == 2) {
            return context.getString(R.string.no_more);
        }
        return "";
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the argument don't
     * show; the argument must not be null, as addAll reads it.
     */
    public void setItems(List<PayrollInfo> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<PayrollInfo> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<PayrollInfo> getItems() {
        // Before any items are set, the returned list is a fresh one, and adding to it does not
        // reach the adapter.
        return items != null ? items : new ArrayList<PayrollInfo>();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            tvMoney = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
