/*
 * Feeds a ListTree to a RecyclerView. The item count and view types come from the tree's shown
 * rows, and subclasses create and bind the rows, looking up each node by its position. A holder
 * toggles its node through the tree and then reports the changed rows, which keeps the list and
 * the tree in step.
 */
package com.company.lepayTeacher.ui.widget.tree;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over a ListTree: one row per shown node, its view type being the node's
 * layout; a row can expand or collapse its node.
 */
public abstract class ListTreeAdapter extends RecyclerView.Adapter<ListTreeAdapter.ListTreeViewHolder> {
    protected ListTree tree;

    public ListTreeAdapter(ListTree tree) {
        this.tree = tree;
    }

    public class ListTreeViewHolder extends RecyclerView.ViewHolder {

        public ListTreeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Expands the row's node when collapsed, collapses it when expanded.
         */
        public void expandOrNot() {
            // NO_POSITION (-1) gives a null node, so a holder that is no longer bound returns
            // early.
            int position = getAdapterPosition();
            ListTree.TreeNode node = tree.getNodeByPlaneIndex(position);
            if (node == null) {
                return;
            }
            if (node.isExpand()) {
                // The tree changes first, so getItemCount already matches the removal being
                // reported. The toggled row is redrawn and the rows after it are removed.
                int count = tree.collapseNode(position);
                notifyItemChanged(position);
                notifyItemRangeRemoved(position + 1, count);
            } else {
                int count = tree.expandNode(position);
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, count);
            }
        }
    }

    protected abstract ListTreeViewHolder onCreateNodeView(ViewGroup parent, int viewType);

    protected abstract void onBindNodeViewHolder(ListTreeViewHolder holder, int position);

    @Override
    public ListTreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateNodeView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ListTreeViewHolder holder, int position) {
        onBindNodeViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateNodeView receives it and can inflate
        // it directly.
        return tree.getNodeByPlaneIndex(position).getLayoutResId();
    }

    @Override
    public int getItemCount() {
        return tree.size();
    }
}
