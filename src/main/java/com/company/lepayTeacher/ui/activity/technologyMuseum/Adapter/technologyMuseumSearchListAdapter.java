/*
 * Feeds technologyMuseumSearchListModel items into a RecyclerView through BaseRecyclerAdapter.
 * createItemViewHolder inflates the search row layout and wraps it in ViewHolder, whose
 * constructor binds the six TextViews with ButterKnife. convert then copies one model's fields
 * into those views. The adapter keeps no per-row state, so each convert call rewrites every text
 * the row shows, and a recycled row does not keep the previous item's values.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumSearchListModel;

public class technologyMuseumSearchListAdapter extends BaseRecyclerAdapter<technologyMuseumSearchListModel> {
    private Activity activity;

    public technologyMuseumSearchListAdapter(Activity activity) {
        // The value 2 is handed to the base adapter unchanged.
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(activity, R.layout.technologymuseum_searchlistitem_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, technologyMuseumSearchListModel itemData, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.technologymuseum_searchlistitem_typename.setText(itemData.getTypeName());
        // Appends the fixed suffix " 创建" to the person name, so a name N shows as "N 创建". A null
        // name shows as "null 创建", because Java string concatenation turns null into "null".
        holder.technologymuseum_searchlistitem_creatername.setText(itemData.getPersonName() + " 创建");
        holder.technologymuseum_searchlistitem_name.setText(itemData.getName());
        holder.technologymuseum_searchlistitem_readnum.setText(itemData.getReadNum());
        holder.technologymuseum_searchlistitem_commentnum.setText(itemData.getCommentNum());
        holder.technologymuseum_searchlistitem_date.setText(itemData.getPublishTime());
    }

    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields from the inflated row, so
     * each field must match a view id in the row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_searchlistitem_typename)
        TextView technologymuseum_searchlistitem_typename;
        @BindView(R.id.technologymuseum_searchlistitem_creatername)
        TextView technologymuseum_searchlistitem_creatername;
        @BindView(R.id.technologymuseum_searchlistitem_name)
        TextView technologymuseum_searchlistitem_name;
        @BindView(R.id.technologymuseum_searchlistitem_readnum)
        TextView technologymuseum_searchlistitem_readnum;
        @BindView(R.id.technologymuseum_searchlistitem_commentnum)
        TextView technologymuseum_searchlistitem_commentnum;
        @BindView(R.id.technologymuseum_searchlistitem_date)
        TextView technologymuseum_searchlistitem_date;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
