/*
 * Fills the three-column grid nested in each distribution row with child entries. Each cell shows
 * an applicant and a time, plus an in-use icon driven by the entry's status. setItems copies the
 * given entries into the adapter's own list and redraws. The parent row holder calls it again with
 * each rebind.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.FunctionRoomDisChild;

import java.util.ArrayList;
import java.util.List;

public class DistributionChildAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until the first setItems call; getItemCount reports 0 until then.
     */
    private List<FunctionRoomDisChild> items;
    RecyclerView recyclerView;

    public DistributionChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cast for the same reason as in the parent adapter: RecyclerView passes itself as the
        // parent.
        recyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(context).inflate(R.layout.item_destribution_child,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FunctionRoomDisChild child = items.get(position);
        viewHolder.bind(child);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Clears and refills one list instance, so the caller's list is never kept. A null argument
     * throws at addAll.
     */
    public void setItems(List<FunctionRoomDisChild> items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_using)
        ImageView ivUsing;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FunctionRoomDisChild child) {
            tvName.setText(child.getApplyPerson());
            tvTime.setText(child.getTime());
            // Status 1 hides the icon and status 2 shows it. Any other value leaves the icon as
            // the recycled cell last had it.
            if (child.getStatus() == 1) {
                ivUsing.setVisibility(View.GONE);
            } else if (child.getStatus() == 2) {
                ivUsing.setVisibility(View.VISIBLE);
            }
        }
    }
}
