/*
 * Renders detail rows in two layouts, chosen for each position by the item's header flag: header
 * rows show a segment name and value, and other rows show an item name and value.
 * getDataItemViewType maps the flag to one of two type codes, createItemViewHolder inflates the
 * matching layout, and convert casts the holder back by checking the same code, so the three must
 * stay in step. Both kinds print the value after a ¥ sign without reformatting it.
 */
package com.company.lepayTeacher.ui.activity.achievement.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.achieve.AchieveDetailItem;

public class AchieveDetailListAdapter extends BaseRecyclerAdapter<AchieveDetailItem> {

    private final int headerType = 100;
    private final int itemType   = 101;

    public AchieveDetailListAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than headerType gets the item layout.
        if (viewType == headerType)
            return new ViewHeaderHolder(inflater.inflate(R.layout.achieve_detail_item_header, parent, false));
        else
            return new ItemViewHolder(inflater.inflate(R.layout.achieve_detail_item, parent,false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, AchieveDetailItem item, int position) {
        // If the type returned here did not match the holder created for it, the cast below would
        // throw ClassCastException.
        if (getItemViewType(position) == headerType) {
            ViewHeaderHolder viewHolder = (ViewHeaderHolder) holder;
            viewHolder.segName.setText(item.getItemName());
            viewHolder.segValue.setText("¥" + item.getItemValue());
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.itemName.setText(item.getItemName());
            viewHolder.itemValue.setText("¥" + item.getItemValue());
        }
    }

    @Override
    protected int getDataItemViewType(int position) {
        Log.e("getItemViewTypeFrom", "getItemViewTypeFrom=====" + position + "===isHeader====" + data.get(position).isHeader());
        if (data.get(position).isHeader()) {
            return headerType;
        } else {
            return itemType;
        }
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    public static class ViewHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.achieve_detail_seg_name) TextView segName;
        @BindView(R.id.achieve_detail_seg_value) TextView segValue;
        public ViewHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.achieve_detail_item_name) TextView itemName;
        @BindView(R.id.achieve_detail_item_value) TextView itemValue;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
