/*
 * Keeps a forest of TreeNode objects and maps it onto list rows. A row is a node whose ancestors
 * are all expanded, and rows are numbered in pre-order, a parent before its children. Nothing is
 * cached: getNodeByPlaneIndex and getNodePlaneIndex rebuild the flat list on every call, and size
 * and the expand and collapse counts walk the expanded subtrees. Every answer therefore reflects
 * the tree as it is now, and the returned counts let an adapter report which row ranges were
 * inserted or removed.
 */
package com.company.lepayTeacher.ui.widget.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree shown as a flat list: the "plane" index of a node is its row among the nodes whose
 * ancestors are all expanded. Each node carries its data and the layout its row uses.
 */
public class ListTree {

    public interface EnumOptionFunc {
        void option(TreeNode node);
    }

    public static class TreeNode {
        private Object data;
        private final int layoutResId;
        private TreeNode parent;
        private final List<TreeNode> children = new ArrayList<>();
        private boolean expand;
        private boolean checked;
        /**
         * Only stored and read through the accessors; ListTree itself never changes it.
         */
        private int checkedCount;

        TreeNode(Object data, int layoutResId) {
            this.data = data;
            this.layoutResId = layoutResId;
        }

        public TreeNode getParent() {
            return parent;
        }

        public List<TreeNode> getChildren() {
            return children;
        }

        public int getChildrenCount() {
            return children.size();
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public int getLayoutResId() {
            return layoutResId;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getCheckedCount() {
            return checkedCount;
        }

        public void setCheckedCount(int checkedCount) {
            this.checkedCount = checkedCount;
        }

        /**
         * Rows shown under this node: its children and, for expanded children, theirs.
         */
        int visibleDescendantCount() {
            // A collapsed node adds no rows even if its children are expanded. Their state
            // survives the collapse and shows again on the next expand.
            if (!expand) {
                return 0;
            }
            int count = 0;
            for (TreeNode child : children) {
                // Each child counts as one row plus what it shows. An expanded node with a leaf
                // child and a collapsed child that holds two nodes counts 2.
                count += 1 + child.visibleDescendantCount();
            }
            return count;
        }
    }

    private final List<TreeNode> roots = new ArrayList<>();

    /**
     * Adds a node under the parent (at the top level when the parent is null).
     */
    public TreeNode addNode(TreeNode parent, Object data, int layoutResId) {
        TreeNode node = new TreeNode(data, layoutResId);
        node.parent = parent;
        if (parent == null) {
            // New nodes go at the end of the sibling list, so each becomes the last entry under
            // its parent.
            roots.add(node);
        } else {
            parent.children.add(node);
        }
        return node;
    }

    public void removeNode(TreeNode node) {
        if (node == null) {
            return;
        }
        // The node's whole subtree leaves with it, because its children stay attached to it. A
        // node that is not present is left alone, since List.remove finds nothing.
        if (node.parent == null) {
            roots.remove(node);
        } else {
            node.parent.children.remove(node);
        }
    }

    /**
     * Number of rows shown.
     */
    public int size() {
        int count = 0;
        for (TreeNode root : roots) {
            count += 1 + root.visibleDescendantCount();
        }
        return count;
    }

    private void collectVisible(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (node.expand) {
                // In pre-order, a node's row comes right before its shown descendants, which
                // matches the counts from visibleDescendantCount.
                collectVisible(node.children, out);
            }
        }
    }

    private List<TreeNode> visibleNodes() {
        List<TreeNode> out = new ArrayList<>();
        collectVisible(roots, out);
        return out;
    }

    public TreeNode getNodeByPlaneIndex(int index) {
        List<TreeNode> nodes = visibleNodes();
        // An index out of range, including -1, gives null rather than an exception.
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    /**
     * The node's row, or -1 when it is not shown.
     */
    public int getNodePlaneIndex(TreeNode node) {
        return visibleNodes().indexOf(node);
    }

    /**
     * Shows the children of the node at this row; returns how many rows were added.
     */
    public int expandNode(int planeIndex) {
        TreeNode node = getNodeByPlaneIndex(planeIndex);
        if (node == null || node.expand) {
            return 0;
        }
        // The flag is set before counting, so the count includes rows of descendants that were
        // already expanded.
        node.expand = true;
        return node.visibleDescendantCount();
    }

    /**
     * Hides the children of the node at this row; returns how many rows were removed.
     */
    public int collapseNode(int planeIndex) {
        TreeNode node = getNodeByPlaneIndex(planeIndex);
        if (node == null || !node.expand) {
            return 0;
        }
        // The rows are counted before the flag is cleared, because visibleDescendantCount returns
        // 0 once the node is collapsed.
        int count = node.visibleDescendantCount();
        node.expand = false;
        return count;
    }

    /**
     * Sets every descendant of the node at this row to the checked state; returns the number of
     * rows shown under it, which are the rows that changed.
     */
    public int setDescendantChecked(int planeIndex, boolean checked) {
        TreeNode node = getNodeByPlaneIndex(planeIndex);
        if (node == null) {
            return 0;
        }
        // All descendants change, hidden ones included, but only the shown ones are counted. The
        // node itself keeps its own checked state.
        setCheckedRecursive(node.children, checked);
        return node.visibleDescendantCount();
    }

    private void setCheckedRecursive(List<TreeNode> nodes, boolean checked) {
        for (TreeNode node : nodes) {
            node.checked = checked;
            setCheckedRecursive(node.children, checked);
        }
    }

    /**
     * Calls the function for every node, parents before their children.
     */
    public void forEach(EnumOptionFunc func) {
        forEach(roots, func);
    }

    private void forEach(List<TreeNode> nodes, EnumOptionFunc func) {
        // The loop iterates a copy, so func may add or remove nodes in the list being walked. Each
        // node's children are read after func returns, so changes func makes to them are seen.
        for (TreeNode node : new ArrayList<>(nodes)) {
            func.option(node);
            forEach(node.children, func);
        }
    }
}
