// Stand-in for BaseRecyclerViewAdapterHelper's BaseNodeAdapter: a tree adapter that shows nodes through their providers and expands or collapses them.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseNodeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();
    private final List<BaseNode> data = new ArrayList<>();

    protected abstract int getItemType(List<? extends BaseNode> data, int position);

    public void addNodeProvider(BaseNodeProvider provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    public void setList(Collection<? extends BaseNode> list) {
        data.clear();
        data.addAll(flatten(list));
        notifyDataSetChanged();
    }

    /**
     * The animate flag is ignored here: with notify set, changes are always reported item by item,
     * whereas the library does a full refresh when animate is false.
     */
    public int expandOrCollapse(int position, boolean animate, boolean notify, Object payload) {
        if (!(data.get(position) instanceof BaseExpandNode)) {
            return 0;
        }
        BaseExpandNode node = (BaseExpandNode) data.get(position);
        List<BaseNode> children = flatten(node.getChildNode());
        node.setExpanded(!node.isExpanded());
        if (node.isExpanded()) {
            data.addAll(position + 1, children);
        } else {
            data.subList(position + 1, position + 1 + children.size()).clear();
        }
        if (notify) {
            notifyItemChanged(position, payload);
            if (node.isExpanded()) {
                notifyItemRangeInserted(position + 1, children.size());
            } else {
                notifyItemRangeRemoved(position + 1, children.size());
            }
        }
        return children.size();
    }

    private static List<BaseNode> flatten(Collection<? extends BaseNode> nodes) {
        List<BaseNode> flat = new ArrayList<>();
        if (nodes != null) {
            for (BaseNode node : nodes) {
                flat.add(node);
                if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) {
                    flat.addAll(flatten(node.getChildNode()));
                }
            }
        }
        return flat;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(data, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseNodeProvider provider = providers.get(viewType);
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    provider.onClick(holder, view, data.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        providers.get(holder.getItemViewType()).convert(holder, data.get(position));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            providers.get(holder.getItemViewType()).convert(holder, data.get(position), payloads);
        }
    }
}
