/*
 * Binds wristband orders to the platform two-line list item. The goods mark is the title. The info
 * line joins the order number, item count and a total formatted by DateUtils2.formatMoney, and
 * only status 2 adds 已取消. createTime is kept for the caller through its setter and getter and is
 * not read while binding rows.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.WbOrderItem;
import com.company.lepayTeacher.util.DateUtils2;

/**
 * 我的购买: one row for each wristband order, with its goods, number, order number, total and, for
 * a cancelled order (status 2), its state.
 */
public class WristBandsMyPurchaseRecyclerAdapter extends BaseRecyclerAdapter<WbOrderItem> {

    /**
     * When the list was last loaded; an unpaid order's remaining time counts from its request time.
     */
    private long createTime;

    public WristBandsMyPurchaseRecyclerAdapter(Context context) {
        super(context, 2);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, WbOrderItem item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(item.getMark());
        // The total is turned to text with String.valueOf before formatting, because formatMoney
        // takes a string.
        String info = "订单号: " + item.getOrderNo() + "  共" + item.getNum() + "件  ￥"
                + DateUtils2.formatMoney(String.valueOf(item.getTotalMoney()));
        // Only status 2 adds a state; every other status shows no state text.
        if (item.getStatus() == 2) {
            info = info + "  已取消";
        }
        viewHolder.info.setText(info);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView info;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            info = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
