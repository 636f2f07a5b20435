package com.company.lepayTeacher.ui.adapter.homework;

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
import com.company.lepayTeacher.model.entity.ReadUnread;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one row per class with its read and unread counts, taken from ReadUnread entries.
 */
public class ReadUnreadAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReadUnread> readUnreadList;
    private OnItemClickListener onItemClickListener = null;
    private RecyclerView recyclerView;

    public ReadUnreadAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent passed in is the RecyclerView this adapter is attached to, so the cast holds
        // while the adapter is used by a RecyclerView.
        recyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(context).inflate(R.layout.item_read_unread, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ReadUnread readUnread = readUnreadList.get(position);
        viewHolder.tvClass.setText(readUnread.getClassesName());
        // String.valueOf turns the count into text. An int passed straight to setText would be
        // looked up as a string resource id.
        viewHolder.tvRead.setText(String.valueOf(readUnread.getHasRead()));
        viewHolder.tvUnread.setText(String.valueOf(readUnread.getNotRead()));
    }

    @Override
    public int getItemCount() {
        // Before the first setReadUnreadList call the list is null, and the adapter shows no rows.
        return readUnreadList == null ? 0 : readUnreadList.size();
    }

    /**
     * Copies the items into a list the adapter owns, so later changes to the caller's list do not
     * change the rows. A null argument throws in addAll.
     */
    public void setReadUnreadList(List<ReadUnread> readUnreadList) {
        if (this.readUnreadList != null) {
            this.readUnreadList.clear();
        } else {
            this.readUnreadList = new ArrayList<>();
        }
        this.readUnreadList.addAll(readUnreadList);
        notifyDataSetChanged();
    }


    /**
     * Returns the live backing list, not a copy, or an empty list if none was set. It never
     * returns null.
     */
    public List<ReadUnread> getReadUnreadList() {
        if (readUnreadList != null) {
            return readUnreadList;
        }
        return new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_unread)
        TextView tvUnread;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_item)
        public void onViewClicked(View view) {
            // The position is NO_POSITION while the row is being removed or the data is being
            // rebuilt, so those clicks are dropped.
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
