/*
 * Shows a RecyclerView of groups, each labelled with its name and member count, where a checkbox
 * click moves the tick from one group to another. checkedPosition holds the index of the ticked
 * row and is reset from the data in setGroups. A checkbox click either toggles that row or moves
 * the tick to the clicked row. Taps on the name or on the detail icon are reported separately to
 * the OnItemClickListener.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.GroupHome;

import java.util.ArrayList;
import java.util.List;

public class CommonGroupListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GroupHome> groups;
    private OnItemClickListener listener = null;
    private RecyclerView recyclerView;
    /**
     * Index into groups of the row whose tick the next checkbox click on another row will clear.
     */
    private int checkedPosition;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CommonGroupListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        recyclerView = (RecyclerView) parent;
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_common_group, parent, false);
        return new CommonGroupListAdapter.ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommonGroupListAdapter.ViewHolder) holder).bind(groups.get(position), position);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }


    /**
     * groups must be non-null. Its elements are copied into the internal list, but the GroupHome
     * objects are shared, so ticks set by clicks are visible to the caller.
     */
    public void setGroups(List<GroupHome> groups) {
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        } else {
            this.groups.clear();
        }
        // Only the first ticked group is remembered. If none is ticked, checkedPosition is 0.
        checkedPosition = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isChecked()) {
                checkedPosition = i;
                break;
            }
        }

        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    public List<GroupHome> getGroups() {
        return groups != null ? groups : new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
            // The checkbox uses this holder's onClick rather than a change listener, so only user
            // clicks move the tick, and setChecked in bind triggers nothing.
            checkbox.setOnClickListener(this);
        }


        public void bind(GroupHome group, int position) {
            // Example: a group named Maths with 12 members shows as "Maths(12人)".
            tvName.setText(String.format("%s(%s人)", group.getGroupName(), group.getMemberNum()));
            checkbox.setChecked(group.isChecked());
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (groups == null) return;
            // Example: checkedPosition is 0 and row 2 is tapped. Group 0 is unticked,
            // checkedPosition becomes 2, group 2 is ticked, and all rows redraw so row 0's box
            // clears. Tapping row 2 again only flips its flag, because the CheckBox has already
            // toggled itself.
            if (checkedPosition == getAdapterPosition()) {
                groups.get(checkedPosition).setChecked(!groups.get(checkedPosition).isChecked());
            } else {
                groups.get(checkedPosition).setChecked(false);
                checkedPosition = getAdapterPosition();
                groups.get(checkedPosition).setChecked(true);
                notifyDataSetChanged();
            }
        }

        @OnClick(value = {R.id.tv_name, R.id.iv_detail})
        public void onItemClick(View view) {
            // Both the name and the detail icon arrive here; the view argument tells them apart.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }


}
