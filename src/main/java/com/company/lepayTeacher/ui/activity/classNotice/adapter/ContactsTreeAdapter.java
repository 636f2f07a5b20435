/*
 * Drives a contact tree shown as a flat list: each list position maps to a ListTree node, and the
 * node's layout resource id picks a group row or a contact row. Group rows show a title,
 * selected/total counts, an expand arrow and a toggle; contact rows show a name and a check mark.
 * Toggling a group reports to TreeNodeListener.onGroupToggled, and checking a contact updates the
 * node and reports onContactChecked. When the enabled flag from the constructor is false, both
 * check views are disabled and their clicks do nothing.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;
import com.company.lepayTeacher.model.entity.cn.ClassStudentItemEntity;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.tree.ListTree;
import com.company.lepayTeacher.ui.widget.tree.ListTreeAdapter;

/**
 * 联系人列表的适配器
 */

public class ContactsTreeAdapter extends ListTreeAdapter {
    /**
     * Optional; while it is null, toggles still update the views but no callback fires.
     */
    private TreeNodeListener listener;
    /**
     * Set from the constructor's isReal. It controls both whether the check views are enabled and
     * whether their click handlers act.
     */
    private boolean enabled = true;

    @Override
    protected void onBindNodeViewHolder(ListTreeViewHolder holder, int position) {
        bindViewHolder((TreeViewHolder) holder, position);
    }

    @Override
    protected ListTreeViewHolder onCreateNodeView(ViewGroup viewGroup, int i) {
        return createTreeViewHolder(viewGroup, i);
    }

    public ContactsTreeAdapter(ListTree listTree,boolean isReal) {
        super(listTree);
        this.enabled = isReal;
    }

    /**
     * The view type is the layout resource id itself; unknown types return null.
     */
    protected TreeViewHolder createTreeViewHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context keeps the parent's theme for the row.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.contacts_group_item) {
            View view = inflater.inflate(viewType, parent, false);
            return new GroupViewHolder(view);
        } else if (viewType == R.layout.contacts_contact_item) {
            View view = inflater.inflate(viewType, parent, false);
            return new ContactViewHolder(view);
        }
        // Every node in the tree must therefore carry one of these two layouts.
        return null;
    }

    protected void bindViewHolder(TreeViewHolder holder, int position) {
        View view = holder.itemView;
        // position is the flat list index, and getNodeByPlaneIndex turns it into the tree node.
        final ListTree.TreeNode node = tree.getNodeByPlaneIndex(position);
        Object object = node.getData();
        // The layout id stored on the node picks the branch, matching the view type used when the
        // holder was created, so the holder casts below hold.
        if (node.getLayoutResId() == R.layout.contacts_group_item) {
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;
            if (object instanceof ClassStudentEntity) {
                ClassStudentEntity classStudentEntity = (ClassStudentEntity) object;
                String titleObject = classStudentEntity.getGradeName() + classStudentEntity.getClassName();
                String countObject = "(\u5df2\u9009" + classStudentEntity.getSelectDataNum() + "/\u5168\u90e8" + classStudentEntity.getAllDataNum() + ")";

                groupHolder.countView.setText(countObject);
                groupHolder.titleView.setText(titleObject);
                // The group's check state is rederived from the counts on every bind. Equal
                // selected and total checks it (5 of 5, and also 0 of 0), while 3 of 5 clears it.
                if (classStudentEntity.getSelectDataNum() == classStudentEntity.getAllDataNum()) {
                    node.setChecked(true);
                } else {
                    node.setChecked(false);
                }
            } else {
                // Group data that is not a ClassStudentEntity must be a String, or this cast
                // throws ClassCastException.
                String titleObject = (String) object;
                groupHolder.titleView.setText(titleObject);
            }

            // The arrow follows the node's expanded state, so the row must be rebound after
            // expanding or collapsing to update it.
            if (node.isExpand()) {
                groupHolder.arrowIcon.setImageResource(R.drawable.lepay_icon_arrow_down);
            } else {
                groupHolder.arrowIcon.setImageResource(R.drawable.lepay_icon_arrow_forth);
            }
            groupHolder.toggleBox.setChecked(node.isChecked());
            groupHolder.toggleBox.setEnabled(enabled);
            groupHolder.toggleBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!enabled){
                        return;
                    }
                    // Only the toggle view is flipped here, not the node's checked flag; the
                    // listener receives the new state as its checked argument.
                    groupHolder.toggleBox.setChecked(!groupHolder.toggleBox.isChecked());
                    if (listener != null) {
                        listener.onGroupToggled(node, groupHolder.toggleBox.isChecked());
                    }
                }
            });
            // Tapping the rest of the group row expands or collapses it through expandOrNot, and
            // this happens even when enabled is false.
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupHolder.expandOrNot();
                }
            });
        } else if (node.getLayoutResId() == R.layout.contacts_contact_item) {
            // Contact node data must be a ContactNode; the object it wraps decides where the check
            // state is read from.
            final ContactNode contactNode = (ContactNode) object;
            final ContactViewHolder contactHolder = (ContactViewHolder) holder;
            contactHolder.titleView.setText(contactNode.getName());
            final Object contactData = contactNode.getData();


            contactHolder.checkBox.setEnabled(enabled);
            // A ClassStudentItemEntity carries its own checked flag, which is used instead of the
            // node's; any other payload shows the node's flag.
            if (contactData instanceof ClassStudentItemEntity) {
                ClassStudentItemEntity entity = (ClassStudentItemEntity) contactData;

                Logger.logError("node=XX==" + contactNode.getName() + "====" + entity.isChecked() + "=enableOprate=" + enabled);
                contactHolder.checkBox.setChecked(entity.isChecked());
            } else {
                contactHolder.checkBox.setChecked(node.isChecked());
                Logger.logError("node===" + contactNode.getName() + "====" + node.isChecked() + "=enableOprate=" + enabled);
            }

            contactHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When disabled, taps on a contact row do nothing.
                    if(!enabled){
                        return;
                    }
                    // The flat index is looked up at click time, so it reflects the node's current
                    // position in the list.
                    int planeIndex = tree.getNodePlaneIndex(node);
                    if (contactData instanceof ClassStudentItemEntity) {
                        ClassStudentItemEntity entity = (ClassStudentItemEntity) contactData;
                        // For entity-backed contacts, the new node state is the opposite of the
                        // entity's flag, not of the node's. The entity itself is not changed here.
                        node.setChecked(!entity.isChecked());
                        tree.getNodeByPlaneIndex(planeIndex).setChecked(node.isChecked());
                    } else {
                        node.setChecked(!node.isChecked());
                        tree.getNodeByPlaneIndex(planeIndex).setChecked(node.isChecked());
                    }
                    // The check view is updated directly instead of rebinding the row, and then
                    // the listener is told which node changed.
                    contactHolder.checkBox.setChecked(node.isChecked());
                    if (listener != null) {
                        listener.onContactChecked(node);
                    }
                }
            });
        }
    }

    public void setListener(TreeNodeListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks fired after a group toggle flips or a contact node's check state changes.
     */
    public interface TreeNodeListener {
        void onGroupToggled(ListTree.TreeNode groupNode, boolean checked);

        void onContactChecked(ListTree.TreeNode contactNode);
    }

    /**
     * Payload of a contact row: the display name plus an arbitrary object. Binding and clicking
     * test that object with instanceof ClassStudentItemEntity.
     */
    public static class ContactNode {
        private String name;
        private Object data;

        public ContactNode(String name, Object data) {
            this.name = name;
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public Object getData() {
            return data;
        }
    }

    /**
     * Common base type, so createTreeViewHolder and bindViewHolder handle both row kinds through
     * one type.
     */
    class TreeViewHolder extends ListTreeViewHolder {
        public TreeViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ContactViewHolder extends TreeViewHolder {
        TextView titleView;
        AppCompatCheckedTextView checkBox;

        public ContactViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textViewTitle);
            checkBox = (AppCompatCheckedTextView) itemView.findViewById(R.id.student_item_toggle);
            // Flips the node at the holder's current adapter position and applies the same state
            // to its descendants. It then refreshes that row plus the number of rows returned by
            // setDescendantChecked; for example, at index 4 with 2 returned, rows 4 to 6 are
            // redrawn.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = getAdapterPosition();
                    ListTree.TreeNode node = tree.getNodeByPlaneIndex(index);
                    node.setChecked(!node.isChecked());
                    int childrenCount = tree.setDescendantChecked(index, node.isChecked());
                    notifyItemRangeChanged(index, childrenCount + 1);
                }
            });

        }
    }

    class GroupViewHolder extends TreeViewHolder {
        TextView titleView;
        TextView countView;
        AppCompatCheckedTextView toggleBox;
        ImageView arrowIcon;

        /**
         * Views are looked up by id once per holder; a missing id leaves the field null.
         */
        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textViewTitle);
            countView = (TextView) itemView.findViewById(R.id.textViewCount);
            toggleBox = (AppCompatCheckedTextView) itemView.findViewById(R.id.group_item_toggle);
            arrowIcon = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
