/*
 * Shows the entries of the OA publish list as rows holding a title and an optional remark.
 * createItemViewHolder inflates a row and wraps it in a ViewHolder whose views are bound by
 * ButterKnife, and convert fills that row from one item.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.generalOAAddItemModle;

/**
 * 通用OA发布界面列表adpater
 */
public class generalOAAddAdapter extends BaseRecyclerAdapter<generalOAAddItemModle> {

    private Activity activity;

    public generalOAAddAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_ attributes are not applied
        // against the RecyclerView.
        return new ViewHolder(View.inflate(activity, R.layout.generaloaa_add_listitem_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, generalOAAddItemModle item, int index) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.generaloaa_add_listitem_title.setText(item.getName());
        viewHolder.generaloaa_add_listitem_remark.setText(item.getRemark());
        // A null or empty remark hides its view with GONE, so the row shrinks to the title.
        // Holders are reused, so visibility must be set again on every bind, or a row could keep
        // another row's hidden or shown state.
        viewHolder.generaloaa_add_listitem_remark.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.generaloaa_add_listitem_title)
        TextView generaloaa_add_listitem_title;
        @BindView(R.id.generaloaa_add_listitem_remark)
        TextView generaloaa_add_listitem_remark;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
