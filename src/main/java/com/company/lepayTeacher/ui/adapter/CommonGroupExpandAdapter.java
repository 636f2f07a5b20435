/*
 * Feeds an ExpandableListView of groups, each with its own members, where ticking works in both
 * directions. setData fills two parallel lists: groups.get(i) is a header and childMembers.get(i)
 * holds that header's members. A header checkbox click gives every member of that group the
 * header's new state. A child tick updates one member and then recomputes the header tick from
 * whether all of the group's members are selected. Both paths write the selection into the model
 * objects, refresh the list and post an EventBusMsg tagged GroupAddCount.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.GroupMember;
import com.company.lepayTeacher.model.entity.Groups;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommonGroupExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Groups> groups;
    /**
     * Index-aligned with groups. A null entry counts as a group with no members.
     */
    private List<ArrayList<GroupMember>> childMembers;


    public CommonGroupExpandAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childMembers != null && childMembers.get(groupPosition) != null ? childMembers.get(groupPosition).size() : 0;
    }

    @Override
    public Groups getGroup(int groupPosition) {
        return groups == null ? null : groups.get(groupPosition);
    }

    @Override
    public GroupMember getChild(int groupPosition, int childPosition) {
        return childMembers != null && childMembers.get(groupPosition) != null ? childMembers.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the member's index within its own group, so members of different groups
        // share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Rows are recycled. A view is inflated and tagged with a new holder only when none is
        // passed in; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // bind must also run on reused views, because they still show the previous group's name,
        // arrow and tick.
        holder.bind(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.bind(groupPosition, childPosition);
        return convertView;
    }

    /**
     * Both arguments must be non-null, since addAll throws on null, and they must have equal
     * length. The elements are copied into adapter-owned lists, so later adds or removes on the
     * caller's lists do not reach the adapter. The Groups and GroupMember objects themselves are
     * shared and receive the tick state.
     */
    public void setData(List<Groups> groups, List<ArrayList<GroupMember>> childMembers) {
        if (this.groups != null) {
            this.groups.clear();
        } else {
            this.groups = new ArrayList<>();
        }
        if (this.childMembers != null) {
            this.childMembers.clear();
        } else {
            this.childMembers = new ArrayList<>();
        }

        this.groups.addAll(groups);
        this.childMembers.addAll(childMembers);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, whose Groups carry the current ticks, or null before the
     * first setData.
     */
    public List<Groups> getGroups() {
        return groups != null ? groups : null;
    }

    public List<ArrayList<GroupMember>> getChildMembers() {
        return childMembers != null ? childMembers : null;
    }


    class GroupViewHolder {
        @BindView(R.id.cb_group)
        CheckBox cbGroup;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.layout_group)
        RelativeLayout layoutGroup;
        /**
         * Set by bind so the click handler knows which group this recycled header currently shows.
         */
        private int groupPosition;

        GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cb_group)
        public void onCheckBoxClick() {
            setGroupChecked(groupPosition, cbGroup.isChecked());
        }

        public void bind(int groupPosition, boolean isExpanded) {
            Groups group = getGroup(groupPosition);
            this.groupPosition = groupPosition;
            // A null group still gets its arrow from isExpanded, but it is shown blank and
            // unticked.
            if (group != null) {
                tvName.setText(group.getDepartmentName());
                ivArrow.setImageResource(isExpanded ? R.drawable.teacher_arrow_down : R.drawable.teacher_arrow_right);
                cbGroup.setChecked(group.isChecked());
            } else {
                tvName.setText("");
                ivArrow.setImageResource(isExpanded ? R.drawable.teacher_arrow_down : R.drawable.teacher_arrow_right);
                cbGroup.setChecked(false);
                cbGroup.setOnCheckedChangeListener(null);
            }
        }

        /**
         * Example: a group with 3 unselected members. Ticking the header marks the group and all 3
         * members selected, and notifyDataSetChanged redraws the child rows ticked. The loop
         * copies the group's stored state, so members follow whatever the group ended up with.
         */
        private void setGroupChecked(int pos, boolean isChecked) {
            if (groups.get(pos) != null) {
                groups.get(pos).setChecked(isChecked);
            }
            for (int i = 0; i < childMembers.get(pos).size(); i++) {
                childMembers.get(pos).get(i).setIsSelected(groups.get(pos).isChecked());
            }
            notifyDataSetChanged();
            EventBus.getDefault().post(new EventBusMsg("GroupAddCount", true));
        }
    }

    class ChildViewHolder implements CompoundButton.OnCheckedChangeListener {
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
        private int groupPosition;
        private int childPosition;

        private ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // The holder listens to its own checkbox. Both a direct tap and onItemClick's
            // setChecked therefore end in setChildChecked.
            cbChild.setOnCheckedChangeListener(this);
        }

        @OnClick(R.id.layout_child)
        public void onItemClick() {
            // Toggling in code fires onCheckedChanged, so a tap anywhere on the row acts like a
            // tap on the checkbox.
            cbChild.setChecked(!cbChild.isChecked());
        }

        public void bind(int groupPosition, int childPosition) {
            GroupMember member = getChild(groupPosition, childPosition);
            // The positions must be stored before the setChecked below. When a recycled checkbox
            // changes state it fires onCheckedChanged, which writes to the member at these
            // positions.
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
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
                cbChild.setChecked(member.isIsSelected());
            } else {
                Glide.with(context).load("")
                        .apply(new RequestOptions().error(R.drawable.mine_default_portrait))
                        .transition(new DrawableTransitionOptions()
                                .crossFade(200))
                        .into(ivHead);
                tvName.setText("");
                tvDepartment.setText("");
                cbChild.setChecked(false);
                cbChild.setOnCheckedChangeListener(null);
            }

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setChildChecked(groupPosition, childPosition, isChecked);
        }

        /**
         * Example: 3 members, 2 of them selected. Ticking the third makes isAllChildSelected true,
         * the header flips from unticked to ticked, and the list is refreshed. When the header
         * state is unchanged, no refresh is needed because the changed checkbox already shows its
         * state. An empty member list leaves isAllChildSelected true.
         */
        private void setChildChecked(int pos, int childPos, boolean isChecked) {
            if (childMembers.get(pos).get(childPos) != null) {
                childMembers.get(pos).get(childPos).setIsSelected(isChecked);
            }

            //检查查看此二级列表所有子项是否都被选中，如果全部选中则一级列表选中，如果反选则一级列表相应变
            boolean isAllChildSelected = true;
            for (GroupMember member : childMembers.get(pos)) {
                if (!member.isIsSelected()) {
                    isAllChildSelected = false;
                    break;
                }
            }
            boolean isSelected = groups.get(pos).isChecked();
            groups.get(pos).setChecked(isAllChildSelected);
            if (isSelected != isAllChildSelected) {
                notifyDataSetChanged();
            }
            // Posted on every child change, including changes fired from bind when a recycled
            // checkbox switches state.
            EventBus.getDefault().post(new EventBusMsg("GroupAddCount", true));
        }
    }

}
