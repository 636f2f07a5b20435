/*
 * Shows a ListTree as list rows, with one of two row kinds chosen by each node's layout resource:
 * group rows with an expand arrow, a checkbox and, for class-tree data, a selected/total count,
 * and leaf rows with a name and a checkbox. onCreateNodeView and onBindNodeViewHolder hand off to
 * createNodeViewHolder and bindViewHolder, which find nodes by their plane (flattened) index in
 * the shared tree. Check changes are written onto the tree nodes and reported through an optional
 * OnNodeCheckListener. The enabled flag is fixed at construction; when it is false the checkboxes
 * are disabled and the check handlers in bindViewHolder return without effect.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.CommonSchoolGradeClassTreeBean;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.tree.ListTree;
import com.company.lepayTeacher.ui.widget.tree.ListTreeAdapter;

public class ContactTreeAdapter extends ListTreeAdapter {

    /**
     * Optional receiver of check events; it may stay null, in which case the click handlers only
     * update the rows and nodes.
     */
    private OnNodeCheckListener listener;

    /**
     * Read-only switch: when false, checkboxes are disabled and the bound check handlers return
     * before changing anything, but group rows still expand and collapse.
     */
    private boolean enabled = true;


    public ContactTreeAdapter(ListTree tree, boolean enable) {
        super(tree);
        this.enabled = enable;
    }


    /**
     * Callbacks fired from bindViewHolder's click handlers: onNodeChecked after a leaf row has
     * been toggled, and onNodeCheckedChanged with the checkbox's new state when a group checkbox
     * is clicked.
     */
    public interface OnNodeCheckListener {
        void onNodeChecked(ListTree.TreeNode node);

        void onNodeCheckedChanged(ListTree.TreeNode node, boolean checked);
    }


    @Override
    protected void onBindNodeViewHolder(ListTreeViewHolder holder, int position) {
        bindViewHolder((NodeViewHolder) holder, position);
    }


    @Override
    protected ListTreeViewHolder onCreateNodeView(ViewGroup parent, int viewType) {
        return this.createNodeViewHolder(parent, viewType);
    }


    /**
     * Inflates the layout whose resource id is the view type and wraps it in the matching holder;
     * any viewType other than the two contact layouts yields null.
     */
    protected NodeViewHolder createNodeViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.contacts_group_item) {
            View view = inflater.inflate(viewType, parent, false);
            return new GroupViewHolder(view);
        } else if (viewType == R.layout.contacts_contact_item) {
            View view = inflater.inflate(viewType, parent, false);
            return new ContactViewHolder(view);
        }
        return null;
    }


    /**
     * Binds the node at this flattened position; the node's layout resource id decides whether the
     * holder is treated as a group or a leaf, so it must match the view type the holder was
     * created for or the casts fail.
     */
    protected void bindViewHolder(final NodeViewHolder holder, int position) {
        View view = holder.itemView;
        final ListTree.TreeNode node = tree.getNodeByPlaneIndex(position);
        Object data = node.getData();
        if (node.getLayoutResId() == R.layout.contacts_group_item) {// 分组
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;
            if (data instanceof CommonSchoolGradeClassTreeBean) {//班级数据
                final CommonSchoolGradeClassTreeBean dataItem = (CommonSchoolGradeClassTreeBean) data;
                String title = dataItem.getName();
                // Shows the selection tally from the bean, e.g. 3 selected of 5 gives "(已选3/全部5)".
                groupHolder.count.setText(new StringBuilder().append("(已选").append(dataItem.getSelectDataNum()).append("/全部").append(dataItem.getAllDataNum()).append(")"));
                groupHolder.title.setText(title);

                // The group's checked state is derived from the counts on every bind: 5 of 5
                // checks it, 3 of 5 unchecks it, and 0 of 0 also counts as all selected.
                if (dataItem.getSelectDataNum() == dataItem.getAllDataNum()) {
                    node.setChecked(true);
                } else {
                    node.setChecked(false);
                }
            } else {//字符数据
                // Any group data that is not a bean is cast to String, so other types throw here.
                String title = (String) data;
                groupHolder.title.setText(title);
            }
            if (node.isExpand()) {
                groupHolder.icon.setImageResource(R.drawable.lepay_icon_arrow_down);
            } else {
                groupHolder.icon.setImageResource(R.drawable.lepay_icon_arrow_forth);
            }
            groupHolder.checkBox.setChecked(node.isChecked());
            groupHolder.checkBox.setEnabled(enabled);
            groupHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!enabled) return;
                    // The checked text view does not toggle itself on click, so the state is
                    // flipped here; the node is not changed, and only the listener receives the
                    // new value.
                    groupHolder.checkBox.setChecked(!groupHolder.checkBox.isChecked());

                    if (listener != null) {
                        listener.onNodeCheckedChanged(node, groupHolder.checkBox.isChecked());
                    }
                }
            });
            // Tapping anywhere else on the group row toggles expansion rather than selection.
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupHolder.expandOrNot();
                }
            });

        } else if (node.getLayoutResId() == R.layout.contacts_contact_item) {//数据节点
            // Leaf data must be a ContactItem; its name is shown, with an empty string for null or
            // empty names.
            final ContactItem item = (ContactItem) data;
            final ContactViewHolder contactHolder = (ContactViewHolder) holder;
            contactHolder.title.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            final Object o = item.getData();
            contactHolder.checkBox.setEnabled(enabled);
            // For class payloads the checkbox shows the Classes object's own flag rather than the
            // tree node's flag.
            if (o instanceof CommonSchoolGradeClassTreeBean.Classes) {
                CommonSchoolGradeClassTreeBean.Classes classes = (CommonSchoolGradeClassTreeBean.Classes) o;
                Logger.logError("node=XX==" + item.getName() + "====" + classes.isChecked() + "=enableOprate=" + enabled);
                contactHolder.checkBox.setChecked(classes.isChecked());
            } else {
                contactHolder.checkBox.setChecked(node.isChecked());
                Logger.logError("node===" + item.getName() + "====" + node.isChecked() + "=enableOprate=" + enabled);
            }

            contactHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!enabled) return;
                    // The node's flattened index is looked up at click time rather than reusing
                    // the position from binding.
                    final int planePosition = tree.getNodePlaneIndex(node);
                    if (o instanceof CommonSchoolGradeClassTreeBean.Classes) {
                        CommonSchoolGradeClassTreeBean.Classes classes = (CommonSchoolGradeClassTreeBean.Classes) o;
                        // The new node state is the inverse of the Classes flag, which is what the
                        // checkbox showed; the Classes object itself is not updated here.
                        node.setChecked(!classes.isChecked());

                        final ListTree.TreeNode changedNode = tree.getNodeByPlaneIndex(planePosition);
                        changedNode.setChecked(node.isChecked());
                    } else {
                        node.setChecked(!node.isChecked());
                        final ListTree.TreeNode changedNode = tree.getNodeByPlaneIndex(planePosition);
                        changedNode.setChecked(node.isChecked());
                    }

                    // The checkbox is synced to the node before the listener is called, so the
                    // listener sees the node's final state.
                    contactHolder.checkBox.setChecked(node.isChecked());
                    if (listener != null) {
                        listener.onNodeChecked(node);
                    }

                }
            });
        }

    }


    public void setListener(OnNodeCheckListener listener) {
        this.listener = listener;
    }


    /**
     * Common base so createNodeViewHolder can return either row holder through one type.
     */
    class NodeViewHolder extends ListTreeViewHolder {

        public NodeViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holds the group row's title, count text, check toggle and arrow icon, looked up once per
     * inflated view.
     */
    class GroupViewHolder extends NodeViewHolder {

        TextView title;
        TextView count;
        AppCompatCheckedTextView checkBox;
        ImageView icon;

        public GroupViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textViewTitle);
            count = (TextView) itemView.findViewById(R.id.textViewCount);
            checkBox = (AppCompatCheckedTextView) itemView.findViewById(R.id.group_item_toggle);
            icon = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Holds a leaf row's title and check toggle.
     */
    class ContactViewHolder extends NodeViewHolder {

        TextView title;
        AppCompatCheckedTextView checkBox;

        public ContactViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textViewTitle);
            checkBox = (AppCompatCheckedTextView) itemView.findViewById(R.id.student_item_toggle);

            // Toggles the node at this holder's adapter position, then applies the same state to
            // its descendants.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int planePosition = getAdapterPosition();
                    ListTree.TreeNode node = tree.getNodeByPlaneIndex(planePosition);
                    node.setChecked(!node.isChecked());
                    // setDescendantChecked returns how many descendants changed, and changeNum + 1
                    // rows are refreshed from planePosition; e.g. a node at position 2 with 4
                    // changed descendants refreshes positions 2 to 6.
                    int changeNum = tree.setDescendantChecked(planePosition, node.isChecked());
                    notifyItemRangeChanged(planePosition, changeNum + 1);
                }
            });
        }

    }


    /**
     * Leaf payload pairing a display name with any data object; bindViewHolder checks whether that
     * object is a Classes instance to decide where the checked state lives.
     */
    public static class ContactItem {

        public String getName() {
            return name;
        }


        private String name;

        public ContactItem(String name, Object data) {
            this.name = name;
            this.data = data;
        }

        private Object data;

        public Object getData() {
            return data;
        }
    }

}
