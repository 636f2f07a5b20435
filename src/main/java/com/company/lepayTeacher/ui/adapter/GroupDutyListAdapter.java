/*
 * Drives a two-level expandable list. Each group is a job with a tappable check icon, and each
 * child is a person with a portrait, name and department. groups and children are parallel:
 * children must hold one person list at each group's index, since child counts and rows are looked
 * up by group position. The selected flag lives on each group model, so it survives row recycling.
 * getGroupView draws and toggles that flag, and getSelectedGroups later collects the flagged
 * groups in list order.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.GroupJopPersonsModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupDutyListAdapter extends BaseExpandableListAdapter {
    private List<GroupJopPersonsModel> groups;
    /**
     * Indexed by group position; the inner list at index i holds the persons shown under
     * groups.get(i).
     */
    private List<ArrayList<GroupJopPersonsModel.PersonsBean>> children;
    private Context context;

    public GroupDutyListAdapter(List<GroupJopPersonsModel> groups, ArrayList<ArrayList<GroupJopPersonsModel.PersonsBean>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;

    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the person list at the same index as the group, so a group without a matching
        // entry here cannot be expanded.
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds reports false, so ids are not kept across data
     * changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupDutyGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.groupduties_group_layout, parent, false);
            holder = new GroupDutyGroupHolder();
            holder.title = (TextView) convertView.findViewById(R.id.groupduties_group_text);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.groupduties_group_check);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.groupduties_group_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupDutyGroupHolder) convertView.getTag();
        }
        // Both icons are reset from the current state on every bind, because a recycled row may
        // still show another group's check or arrow.
        holder.checkIcon.setImageResource(groups.get(groupPosition).isSelected() ? R.drawable.install_limit_kuang_selected : R.drawable.install_limit_kuang_normal);
        holder.arrowIcon.setImageResource(isExpanded ? R.drawable.teacher_arrow_down : R.drawable.teacher_arrow_right);
        holder.title.setText(groups.get(groupPosition).getJobName());
        // The click handler updates this row's icon through the captured holder, so a toggle shows
        // at once without notifying the adapter.
        GroupDutyGroupHolder finalHolder = holder;
        // Replaced on every bind so the handler always toggles the group now shown in this row,
        // not the one the recycled view last held. Only the icon reacts; the row's own tap still
        // expands or collapses it.
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groups.get(groupPosition).setSelected(!groups.get(groupPosition).isSelected());

                finalHolder.checkIcon.setImageResource(groups.get(groupPosition).isSelected() ? R.drawable.install_limit_kuang_selected : R.drawable.install_limit_kuang_normal);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupDutyChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.groupduties_item_layout, parent, false);
            holder = new GroupDutyChildHolder();
            holder.head = (CircleImageView) convertView.findViewById(R.id.groupduties_item_head);
            holder.name = (TextView) convertView.findViewById(R.id.groupduties_item_name);
            holder.department = (TextView) convertView.findViewById(R.id.groupduties_item_department);
            convertView.setTag(holder);
        } else {
            holder = (GroupDutyChildHolder) convertView.getTag();
        }
        // Loads the person's portrait with a 200 ms crossfade and shows the default portrait
        // drawable when loading fails.
        Glide.with(context).load(children.get(groupPosition).get(childPosition).getPortrait()).apply(new RequestOptions().error(R.drawable.mine_default_portrait)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(holder.head);
        holder.name.setText(children.get(groupPosition).get(childPosition).getName());
        holder.department.setText(children.get(groupPosition).get(childPosition).getDepartmentName());
        return convertView;
    }

    /**
     * Returning true lets child rows be selected and deliver child clicks.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Builds a new list on each call in the groups' order; if no group is flagged, the list is
     * empty.
     */
    public ArrayList<GroupJopPersonsModel> getSelectedGroups() {
        ArrayList<GroupJopPersonsModel> list = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isSelected()) {
                list.add(groups.get(i));
            }
        }
        return list;
    }

    private static class GroupDutyGroupHolder {
        private TextView title;
        private ImageView checkIcon;
        private ImageView arrowIcon;
    }

    private static class GroupDutyChildHolder {
        private CircleImageView head;
        private TextView name;
        private TextView department;
    }
}
