/*
 * Shows one row per class with its read, unread, not-commented and commented counts taken from
 * HomeworkDetailRep.ReadShowBean. setItems copies the given list into the adapter's own list and
 * refreshes the whole view. onBindViewHolder reads that list by position. A tap on a row goes
 * through the holder's onViewClicked to the optional OnItemClickListener with the row's current
 * adapter position.
 */
package com.company.lepayTeacher.ui.activity.homework.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.HomeworkDetailRep;

import java.util.ArrayList;
import java.util.List;

public class HomeReadUnreadAdapter extends RecyclerView.Adapter {
    private Context context;
    private RecyclerView recyclerView;
    private List<HomeworkDetailRep.ReadShowBean> items;

    private OnItemClickListener listener = null;

    public HomeReadUnreadAdapter(Context context) {
        this.context = context;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent handed to onCreateViewHolder is the RecyclerView itself, so the cast holds.
        recyclerView = (RecyclerView) parent;
        View v = LayoutInflater.from(context)
                .inflate(R.layout.homework_item_read_unread, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The list is indexed directly, so onBindViewHolder relies on getItemCount having reported
        // its size.
        HomeworkDetailRep.ReadShowBean item = items.get(position);
        itemHolder.tvClass.setText(item.getClassesName());
        // String.valueOf turns each count into text; an int passed straight to setText would be
        // taken as a string resource id.
        itemHolder.tvRead.setText(String.valueOf(item.getHasRead()));
        itemHolder.tvUnread.setText(String.valueOf(item.getNotRead()));
        itemHolder.homework_item_read_unread_not_checked.setText(String.valueOf(item.getNotComment()));
        itemHolder.homework_item_read_unread_checked.setText(String.valueOf(item.getHasComment()));
    }

    @Override
    public int getItemCount() {
        // Until setItems is first called the list is null, and the adapter shows nothing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * The adapter keeps its own list and copies the caller's entries into it, so later changes to
     * the caller's list don't reach the adapter; a null argument makes addAll throw.
     */
    public void setItems(List<HomeworkDetailRep.ReadShowBean> items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, or a new empty list that is not stored when nothing was set
     * yet.
     */
    public List<HomeworkDetailRep.ReadShowBean> getItems() {
        if (items != null) {
            return items;
        } else {
            return new ArrayList<>();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_unread)
        TextView tvUnread;
        @BindView(R.id.homework_item_read_unread_not_checked)
        TextView homework_item_read_unread_not_checked;
        @BindView(R.id.homework_item_read_unread_checked)
        TextView homework_item_read_unread_checked;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.layout_item)
        public void onViewClicked(View view) {
            // getAdapterPosition returns -1 while the row is being removed or laid out, and such
            // taps are dropped rather than reported with an invalid index.
            int adapterPosition = getAdapterPosition();
            if (listener != null && adapterPosition != -1) {
                listener.onItemClick(view, adapterPosition);
            }
        }
    }





    /**
     * Receives the tapped row view and its adapter position, which indexes the list returned by
     * getItems.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }




}
