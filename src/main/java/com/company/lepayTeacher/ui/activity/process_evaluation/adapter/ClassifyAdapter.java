/*
 * Shows a list of ClassifyItem names as label rows in a RecyclerView and reports a tap on a label
 * to the registered ItemClickListener, passing the row's current adapter position. The constructor
 * keeps the list it is given by reference. onItemMove therefore reorders the caller's own list as
 * well as the displayed rows, which lets a drag driven by an ItemTouchHelper move entries. Every
 * row uses view type 1, and the edit icon in each row is kept hidden.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.sorted.helper.OnDragVHListener;
import com.company.lepayTeacher.ui.widget.sorted.helper.OnItemMoveListener;

import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {// 为拖动排序操作提供支持

    /**
     * The same list object the caller passed in; getItemCount, binding and onItemMove all read or
     * change it directly.
     */
    private List<ClassifyItem> items;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        /**
         * item 的点击事件
         */
        void onItemClick(View view, int position);
    }

    /**
     * Holds the label text and edit icon of one row; both drag callbacks do nothing.
     */
    class LabelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener { // 标签Item
        private TextView label;// 标签文字
        private ImageView editIcon;// "删除"图标

        public LabelViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tv);
            editIcon = itemView.findViewById(R.id.img_edit);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemFinish() {
        }
    }

    public ClassifyAdapter(Context context, List<ClassifyItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                // 初始化标签item的提供者
                viewHolder = initLabelViewHolder(parent);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder initLabelViewHolder(final ViewGroup parent) {

        // 创建一个标签Item
        View itemView = inflater.inflate(R.layout.adapter_item_pe_text_label, parent, false);

        // 使用一个标签ViewHolder来携带它
        final LabelViewHolder holder = new LabelViewHolder(itemView);
        // 添加标签的点击事件
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取标签在列表中的索引
                final int currentPostion = holder.getAdapterPosition();
                // setOnItemClickListener must have been called before the first tap reaches this
                // line.
                itemClickListener.onItemClick(view, currentPostion);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof LabelViewHolder) {
            LabelViewHolder holder = (LabelViewHolder) viewHolder;
            // 设置标签名字
            holder.label.setText(items.get(position).getName());
            // Rows in this adapter never show the edit icon; INVISIBLE still keeps the icon's
            // space in the layout.
            holder.editIcon.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int starPosition, int endPosition) {
        ClassifyItem classifyItem = items.get(starPosition);
        items.remove(starPosition);
        items.add(endPosition, classifyItem);

        notifyItemMoved(starPosition, endPosition);
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
