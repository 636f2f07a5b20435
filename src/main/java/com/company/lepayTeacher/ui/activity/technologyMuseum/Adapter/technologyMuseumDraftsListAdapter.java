/*
 * Shows draft entries in a list, one row per model, with its type name, name and publish time.
 * createItemViewHolder inflates each row, and the ButterKnife binding for ViewHolder locates its
 * views. convert then copies one model's three strings into them.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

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
import com.company.lepayTeacher.model.entity.technologyMuseumDraftsListModel;

/**
 * 草稿列表适配器
 */

public class technologyMuseumDraftsListAdapter extends BaseRecyclerAdapter<technologyMuseumDraftsListModel> {

    private Activity activity;

    public technologyMuseumDraftsListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so layout attributes on the row layout's root are
        // not applied from a parent.
        return new technologyMuseumDraftsListAdapter.ViewHolder(View.inflate(activity, R.layout.technologymuseum_draftsitem_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, technologyMuseumDraftsListModel model, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An empty or null type name hides the label but keeps its space, so the name and date
        // stay in place.
        viewHolder.technologymuseum_draftsitem_typename.setVisibility(TextUtils.isEmpty(model.getTypeName()) ? View.INVISIBLE : View.VISIBLE);
        viewHolder.technologymuseum_draftsitem_typename.setText(model.getTypeName());
        viewHolder.technologymuseum_draftsitem_name.setText(model.getName());
        viewHolder.technologymuseum_draftsitem_date.setText(model.getPublishTime());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_draftsitem_typename)
        TextView technologymuseum_draftsitem_typename;
        @BindView(R.id.technologymuseum_draftsitem_name)
        TextView technologymuseum_draftsitem_name;
        @BindView(R.id.technologymuseum_draftsitem_date)
        TextView technologymuseum_draftsitem_date;


        ViewHolder(View itemView) {
            super(itemView);
            // Runs the matching _ViewBinding class, which fills the three text views from itemView
            // before convert uses them.
            ButterKnife.bind(this, itemView);
        }

    }

}
