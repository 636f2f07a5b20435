/*
 * Renders a ListTree of department groups and person rows into a RecyclerView and turns taps into
 * check-state changes. The base adapter calls onCreateNodeView and onBindNodeViewHolder, which
 * forward to createNodeView and bindNodeView. The row kind is chosen by each node's layout
 * resource id, so a group node must carry a DepartmentEntity or a String, and a person node must
 * carry a NodeItem. Check state lives on the tree nodes and, for people, is read from the
 * DepartmentPersonEntity inside the NodeItem. The enabled flag, fixed at construction, makes the
 * check boxes read-only while group rows still expand.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.DepartmentEntity;
import com.company.lepayTeacher.model.entity.DepartmentPersonEntity;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.tree.ListTree;
import com.company.lepayTeacher.ui.widget.tree.ListTreeAdapter;
import com.company.lepayTeacher.util.NavigationUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class DepartmentTreeAdapter extends ListTreeAdapter {

    /**
     * When false, check views are disabled and both check click handlers return at once; only the
     * constructor changes it.
     */
    private boolean enabled = true;

    @Override
    protected void onBindNodeViewHolder(ListTreeViewHolder holder, int position) {
        bindNodeView((NodeViewHolder) holder, position);
    }

    @Override
    protected ListTreeViewHolder onCreateNodeView(ViewGroup parent, int layoutId) {
        return createNodeView(parent, layoutId);
    }


    /**
     * Optional; every use is null-checked, so without a listener taps still update views and nodes
     * but nothing else is told.
     */
    private OnNodeCheckListener listener;

    public DepartmentTreeAdapter(ListTree tree, boolean enabled) {
        super(tree);
        this.enabled = enabled;
    }

    /**
     * The view type is the layout id itself: the group layout gives a GroupViewHolder, the contact
     * layout gives a PersonViewHolder, and any other id returns null.
     */
    protected NodeViewHolder createNodeView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.contacts_group_item) {
            View contentView = inflater.inflate(viewType, parent, false);
            return new GroupViewHolder(contentView);
        } else if (viewType == R.layout.function_v2_contact_item){
            View contentView = inflater.inflate(viewType, parent, false);
            return new PersonViewHolder(contentView);
        }


        return null;
    }

    protected void bindNodeView(NodeViewHolder holder, int position) {
        View itemView = holder.itemView;

        // The adapter position indexes the tree's flattened order; the node found here drives the
        // whole bind.
        ListTree.TreeNode node = tree.getNodeByPlaneIndex(position);

        Object data = node.getData();

        // The same layout id chose the holder in createNodeView, so the casts to GroupViewHolder
        // and PersonViewHolder below match.
        if (node.getLayoutResId() == R.layout.contacts_group_item) {
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;
            // node data bind
            if (data instanceof DepartmentEntity) {

                DepartmentEntity item = (DepartmentEntity) data;
                String item_name = item.getName();

                groupHolder.titleView.setText(item_name);

                // The group counts as checked when every member is selected. For example, 3 of 3
                // gives checked, 2 of 3 gives unchecked, and 0 of 0 also gives checked.
                if (item.getSelectDataNum() == item.getAllDataNum()){
                    node.setChecked(true);
                }else {
                    node.setChecked(false);
                }
            }else {

                // Any group payload that is not a DepartmentEntity is cast to String, so other
                // types throw ClassCastException.
                String item = (String)data;
                groupHolder.titleView.setText(item);
            }
            if (node.isExpand()) {
                groupHolder.arrowView.setImageResource(R.drawable.lepay_icon_arrow_down);
            } else {
                groupHolder.arrowView.setImageResource(R.drawable.lepay_icon_arrow_forth);
            }
            // Department groups show the state just recomputed from the counts; String groups show
            // whatever state the node already held.
            groupHolder.toggleView.setChecked(node.isChecked());

            groupHolder.toggleView.setEnabled(enabled);

            groupHolder.toggleView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!enabled) return;

                    // Only the toggle view flips; the node itself is not changed here, so the new
                    // state reaches the model solely through onNodeCheckedChange, and the next
                    // bind of a department group recomputes it from the counts.
                    groupHolder.toggleView.setChecked(!groupHolder.toggleView.isChecked());
                    if (listener != null) {
                        listener.onNodeCheckedChange(node, groupHolder.toggleView.isChecked());
                    }
                }
            });

            // The toggle consumes its own clicks, so only taps elsewhere on the row reach
            // expandOrNot; the arrow icon above follows node.isExpand() on the next bind.
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    groupHolder.expandOrNot();
                }
            });
        } else if (node.getLayoutResId() == R.layout.function_v2_contact_item) {

            // Person nodes must hold a NodeItem; its payload decides where the checked state is
            // read from.
            NodeItem item = (NodeItem)data;
            final PersonViewHolder person = (PersonViewHolder) holder;

            person.titleView.setText(item.getTitle());

            final Object itemData = item.getData();
            final boolean enableOprate = enabled;

            person.checkView.setEnabled(enableOprate);

            // For a person entity the box mirrors the entity's own flag; for any other payload it
            // mirrors the tree node.
            if (itemData instanceof DepartmentPersonEntity){
                DepartmentPersonEntity dataItem = (DepartmentPersonEntity)itemData;
                person.checkView.setChecked(dataItem.isChecked());

                Logger.logError("node=XX==" + item.getTitle() + "====" + dataItem.isChecked() + "=enableOprate=" + enableOprate);

                // A null or empty department name shows as empty text, so a recycled row never
                // keeps a previous person's department.
                String depart = TextUtils.isEmpty(dataItem.getDepartmentName())?"":dataItem.getDepartmentName();
                person.departmentView.setText(depart);

                NavigationUtil.loadCircleImage(itemView.getContext(), person.avatarView, dataItem.getPic(), R.drawable.lepay_icon_nav_icon_default);
            }else {
                person.checkView.setChecked(node.isChecked());
                Logger.logError("node===" + item.getTitle() + "====" + node.isChecked() + "=enableOprate=" + enableOprate);

            }


            person.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!enabled)return;


                    // The node's flat index is looked up at click time rather than reusing the
                    // bound position.
                    int selIndex = tree.getNodePlaneIndex(node);


                    if (itemData instanceof DepartmentPersonEntity){
                        DepartmentPersonEntity dataItem2 = (DepartmentPersonEntity)itemData;
                        // The new state is the inverse of the entity's flag, not of the node's.
                        // For example, if the entity reads checked, the node becomes unchecked.
                        node.setChecked(!dataItem2.isChecked());
                        tree.getNodeByPlaneIndex(selIndex).setChecked(node.isChecked());


                    }else {

                        node.setChecked(!node.isChecked());
                        tree.getNodeByPlaneIndex(selIndex).setChecked(node.isChecked());
                    }

                    // The check view is set directly so no rebind is needed; the listener then
                    // sees the node already holding its new state.
                    person.checkView.setChecked(node.isChecked());


                    if (listener != null) {
                        listener.onNodeClick(node);
                    }
                }
            });
        }
    }

    /**
     * Common holder type, so createNodeView can return either row kind and bindNodeView can take
     * both.
     */
    class NodeViewHolder extends ListTreeAdapter.ListTreeViewHolder {

        public NodeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the group row's views once per holder, by id.
     */
    class GroupViewHolder extends NodeViewHolder {

        TextView titleView;
        TextView countView;
        AppCompatCheckedTextView toggleView;
        ImageView arrowView;
        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textViewTitle);
            countView = (TextView) itemView.findViewById(R.id.textViewCount);
            toggleView = (AppCompatCheckedTextView) itemView.findViewById(R.id.group_item_toggle);
            arrowView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Looks up the person row's views once per holder, by id.
     */
    class PersonViewHolder extends NodeViewHolder {

        TextView titleView;

        CircleImageView avatarView;

        TextView departmentView;

        AppCompatCheckedTextView checkView;
        public PersonViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.textViewTitle);

            avatarView = (CircleImageView) itemView.findViewById(R.id.func_v2_header);

            departmentView = (TextView) itemView.findViewById(R.id.textViewDepartment);
            checkView = (AppCompatCheckedTextView) itemView.findViewById(R.id.student_item_toggle);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    ListTree.TreeNode node = tree.getNodeByPlaneIndex(pos);
                    node.setChecked(!node.isChecked());
                    int count = tree.setDescendantChecked(pos, node.isChecked());
                    notifyItemRangeChanged(pos, count + 1);
                }
            });
        }
    }


    public void setListener(OnNodeCheckListener listener) {
        this.listener = listener;
    }

    /**
     * onNodeCheckedChange fires from a group's toggle with the toggle's new state; onNodeClick
     * fires from a person row after the node's state has been flipped.
     */
    public interface OnNodeCheckListener {
        void onNodeCheckedChange(ListTree.TreeNode node, boolean isChecked);

        void onNodeClick(ListTree.TreeNode node);
    }


    /**
     * Pairs a person row's display title with its payload; a DepartmentPersonEntity payload
     * supplies the checked state, department and avatar.
     */
    public static class NodeItem {
        private String title;

        private Object data;

        public NodeItem(String title, Object data) {
            this.title = title;
            this.data = data;
        }

        public String getTitle() {
            return title;
        }

        public Object getData() {
            return data;
        }

    }





}
