/*
 * Lists consumption or recharge records in a RecyclerView, followed by one footer row. The list is
 * null until setItems first runs, and while it is null the adapter reports no rows at all. After
 * that it reports every record plus one, with the last position being the footer, whose text
 * follows footerState. Record rows format the time and amount, and show either a remark or a type
 * name depending on the mode given at construction.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ConsumptionRechargeBean;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录adapter
 */

public class ConsumptionRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set through setFooterState; 1 and 2 pick the footer texts, and any other value leaves the
     * footer blank.
     */
    private int footerState;
    private Activity context;
    /**
     * 为1时显示备注，否则显示类型名称
     */
    private int displayMode;
    private List<ConsumptionRechargeBean> items;

    public ConsumptionRechargeAdapter(Activity context, int type) {
        this.context = context;
        this.displayMode = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // View type 0 is the footer and 1 a record row, matching getItemViewType.
        switch (viewType) {
            case 0:
                View footerItem = inflater.inflate(R.layout.item_footer, parent, false);
                viewHolder = new FooterViewHolder(footerItem);
                break;
            case 1:
                View indexItem = inflater.inflate(R.layout.item_consumption_recharge, parent, false);
                viewHolder = new  ViewHolder(indexItem);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is always the footer, so record positions run from 0 to items.size() -
        // 1.
        if(position == getItemCount() - 1) {
            ((FooterViewHolder)holder).tvFooter.setText(footerText());
        } else {
            ConsumptionRechargeBean recharge = items.get(position);
            ViewHolder viewHolder = ( ViewHolder)holder;
            viewHolder.bindData(recharge);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payloads this falls back to a full bind of the row.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ConsumptionRechargeBean recharge = items.get(position);
            ViewHolder viewHolder = ( ViewHolder)holder;
        }
    }

    @Override
    public int getItemCount() {
        // For 3 records this returns 4; with items still null it returns 0, so not even the footer
        // shows.
        return null != items ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 0 : 1;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Refreshes every row so the footer is rebound with its new text.
        notifyDataSetChanged();
    }

    class  ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_icr_time)
        TextView tvIcrTime;
        @BindView(R.id.tv_icr_desc)
        TextView tvIcrDesc;
        @BindView(R.id.tv_icr_money)
        TextView tvIcrMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ConsumptionRechargeBean bean) {
            // Times are in seconds. A time of 0 means none and shows "-"; otherwise multiplying by
            // 1000 gives milliseconds.
            if (bean.getTime() == 0L) {
                tvIcrTime.setText("-");
            } else {
                tvIcrTime.setText(DateUtils2.formatDateTime(bean.getTime() * 1000L));
            }
            // Money is in cents: 250 becomes 2.5, and then the string "2.5", before currency
            // formatting.
            tvIcrMoney.setText(DateUtils2.formatCurrency((bean.getMoney() / 100.0) + ""));
            if (displayMode == 1) {
                tvIcrDesc.setText(bean.getRemark() + "");
            } else {
                tvIcrDesc.setText(bean.getTypeName());
            }
        }
    }

    /**
     * Appends to the existing list, so setItems must have run first to create it.
     */
    public void addItems(List<ConsumptionRechargeBean> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Reuses one list: it is cleared when present and created on the first call. The records are
     * then copied in, so later changes to the caller's list do not reach the adapter.
     */
    public void setItems(List<ConsumptionRechargeBean> items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // footer状态 1：加载更多，2：没有更多
    private String footerText() {
        String footerMessage = "";
        if (footerState == 1) {
            footerMessage = context.getString(R.string.load_more);
        } else if (footerState == 2) {
            footerMessage = context.getString(R.string.no_more);
        }
        return footerMessage;
    }
}
