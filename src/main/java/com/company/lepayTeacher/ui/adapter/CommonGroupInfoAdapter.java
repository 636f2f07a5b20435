/*
 * Shows a read-only RecyclerView of group members with avatar, name and department. setMembers
 * copies the given members into an internal list and refreshes the view. Each row's bind draws the
 * member at its position and hides the checkbox that the layout contains. A long press on a row is
 * reported to the OnItemClickListener with the row's current adapter position.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.GroupMember;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommonGroupInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GroupMember> members;
    private OnItemClickListener listener = null;
    private RecyclerView recyclerView;

    /**
     * Invoked on long presses, from onItemLongClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CommonGroupInfoAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        recyclerView = (RecyclerView) parent;
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_group_info, parent, false);
        return new CommonGroupInfoAdapter.ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommonGroupInfoAdapter.ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }


    /**
     * members must be non-null. Its elements are copied into the internal list, so later
     * structural changes to the caller's list are not seen here.
     */
    public void setMembers(List<GroupMember> members) {
        if (this.members == null) {
            this.members = new ArrayList<>();
        } else {
            this.members.clear();
        }
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, or a new empty list before setMembers, so callers never
     * receive null.
     */
    public List<GroupMember> getMembers() {
        return members != null ? members : new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_child)
        CheckBox cbChild;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.layout_child)
        RelativeLayout layoutChild;

        ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
        }

        @OnLongClick(value = R.id.layout_child)
        public boolean onItemLongClick(View view) {
            // The position is checked because a row being removed, or not yet laid out, reports
            // NO_POSITION.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, getAdapterPosition());
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }

        public void bind(int position) {
            GroupMember member = members.get(position);
            if (member != null) {
                // On a load error the default portrait is shown; a successful load fades in over
                // 200 ms.
                Glide.with(context).load(member.getPic())
                        .apply(new RequestOptions().error(R.drawable.mine_default_portrait))
                        .transition(new DrawableTransitionOptions()
                                .crossFade(200))
                        .into(ivHead);
                tvName.setText(member.getName());
                tvDepartment.setText(member.getDepartmentName());
                // The checkbox is disabled and hidden for every member, so no row can be ticked in
                // this list.
                cbChild.setEnabled(false);
                cbChild.setVisibility(View.GONE);
            }
        }
    }


}
