/*
 * Lists function-room distributions grouped into numbered sections. Each row shows a classroom
 * name and a nested three-column grid of its child entries. A section header appears only on the
 * first row of each section. That row is found by getPositionForSection, which scans the items for
 * the first one carrying the current row's section number; onBindViewHolder compares the result
 * with the row's position. Each holder owns its own child adapter, and bind refills it with the
 * item's children.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.FunctionRoomDis;
import com.company.lepayTeacher.ui.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DistributionAdapter extends RecyclerView.Adapter implements SectionIndexer {
    private Context context;
    private List<FunctionRoomDis> items;
    RecyclerView recyclerView;

    public DistributionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent when it creates holders, so the cast holds for
        // this adapter's normal use.
        recyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(context).inflate(R.layout.item_destribution,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FunctionRoomDis dis = items.get(position);
        // Example: with sections [1, 1, 2], position 0 gets header 1, position 1 gets none, and
        // position 2 gets header 2. Items of the same section must be adjacent; a later, separate
        // run of a section finds its first position elsewhere and gets no header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvSection.setVisibility(View.VISIBLE);
            viewHolder.tvSection.setText(dis.getTitle());
        } else {
            // Recycled holders may still show a header from an earlier row, so hiding it
            // explicitly is required.
            viewHolder.tvSection.setVisibility(View.GONE);
        }
        viewHolder.bind(dis);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<FunctionRoomDis> items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan on every bind, so binding costs grows with the list size. Returns -1 when no
        // item has the section.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSection() == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return items.get(position).getSection();
    }

    @Override
    public Object[] getSections() {
        // Returns no section objects, so a caller that asks for section labels gets an empty
        // array.
        return new Object[0];
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.recycler_view_child)
        RecyclerView recyclerViewChild;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;

        private GridLayoutManager layoutManager;
        private DistributionChildAdapter childAdapter;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The grid, its spacing decoration and the child adapter are set up once per holder.
            // Adding the decoration in bind instead would stack a new one on each rebind.
            layoutManager = new GridLayoutManager(context, 3);
            childAdapter = new DistributionChildAdapter(context);
            recyclerViewChild.setLayoutManager(layoutManager);
            recyclerViewChild.addItemDecoration(new SpaceItemDecoration(10));
            recyclerViewChild.setAdapter(childAdapter);
        }

        public void bind(FunctionRoomDis dis) {
            tvClassName.setText(dis.getClassroomName());
            // The child adapter copies the list and redraws, so each recycled holder shows only
            // the current item's children.
            childAdapter.setItems(dis.getList());
        }
    }
}
