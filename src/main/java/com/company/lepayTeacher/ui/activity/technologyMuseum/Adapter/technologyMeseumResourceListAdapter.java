/*
 * Lists resources, showing type, creator, name, read and comment counts, and an action that undoes
 * either a favorite or an archive. The choice comes from collectMode, given once at construction.
 * The base adapter builds rows through createItemViewHolder and fills them in convert. convert
 * sets the text, picks the label and icon for the mode, and wires the action. A tap on the action
 * sends the mode, the entity and the position to the listener set through setListener.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumResourceListModel;
import com.company.lepayTeacher.ui.util.DensityUtil;

public class technologyMeseumResourceListAdapter extends BaseRecyclerAdapter<technologyMuseumResourceListModel> {
    private ResourceActionListener listener;
    private Activity activity;
    /**
     * A value of 0 selects the favorite variant, and any other value selects the archive variant.
     * It has no setter, so it is fixed for the adapter's life.
     */
    private int collectMode;

    public technologyMeseumResourceListAdapter(Activity activity, int collectMode) {
        super(activity, 2);
        this.activity = activity;
        this.collectMode = collectMode;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout params from the root element of the
        // row's XML are not applied.
        return new ViewHolder(View.inflate(activity, R.layout.technologymuseum_resourceitem_layout, null));
    }

    /**
     * Every view is set again on each bind because holders are reused. The creator name gets " 创建"
     * (created) appended, so "A" shows "A 创建". The collection count is turned into text by
     * concatenation. In mode 0 it is INVISIBLE, which keeps its space; in other modes it is shown.
     * The label gets 5 dp of icon padding, converted to pixels for the screen density.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, final technologyMuseumResourceListModel entity, final int position) {
        ((ViewHolder) holder).technologymuseum_resourceitem_typename.setText(entity.getTypeName());
        ((ViewHolder) holder).technologymuseum_resourceitem_creatername.setText(entity.getPersonName() + " 创建");
        ((ViewHolder) holder).technologymuseum_resourceitem_name.setText(entity.getName());
        ((ViewHolder) holder).technologymuseum_resourceitem_readnum.setText(entity.getReadNum());
        ((ViewHolder) holder).technologymuseum_resourceitem_commentnum.setText(entity.getCommentNum());

        ((ViewHolder) holder).technologymuseum_resourceitem_collectionnum.setVisibility(collectMode == 0? View.INVISIBLE: View.VISIBLE);
        ((ViewHolder) holder).technologymuseum_resourceitem_collectionnum.setText(entity.getCount() + "");
        ((ViewHolder) holder).technologymuseum_resourceitem_collection.setCompoundDrawablePadding(DensityUtil.dpToPx(activity,5.0F));
        // Mode 0 shows 取消收藏 (cancel favorite) with the favorite icon. Any other mode shows 取消归档
        // (cancel archive) with the file icon.
        if (collectMode == 0) {
            ((ViewHolder) holder).technologymuseum_resourceitem_collection.setText("取消收藏");
            Drawable drawable = activity.getResources().getDrawable(R.drawable.technologymuseum_collection);
            // setCompoundDrawables draws nothing without bounds. Setting the bounds to the
            // drawable's minimum size draws it at its natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((ViewHolder) holder).technologymuseum_resourceitem_collection.setCompoundDrawables(drawable, null, null, null);
        } else {
            ((ViewHolder) holder).technologymuseum_resourceitem_collection.setText("取消归档");
            Drawable drawable = activity.getResources().getDrawable(R.drawable.technoloymuseum_file);
            // The archive icon gets the same bounds treatment as the favorite icon in the other
            // branch.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((ViewHolder) holder).technologymuseum_resourceitem_collection.setCompoundDrawables(drawable, null, null, null);
        }
        ((ViewHolder) holder).technologymuseum_resourceitem_collection.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on each bind, so the captured entity and position match the
            // row's current data.
            @Override
            public void onClick(View v) {
                // The mode is passed back so that one listener can tell which undo was asked for.
                // If no listener is set, the tap is ignored.
                if (listener != null)
                    listener.onCollectionClick(collectMode, entity, position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_resourceitem_typename)
        TextView technologymuseum_resourceitem_typename;
        @BindView(R.id.technologymuseum_resourceitem_creatername)
        TextView technologymuseum_resourceitem_creatername;
        @BindView(R.id.technologymuseum_resourceitem_name)
        TextView technologymuseum_resourceitem_name;
        @BindView(R.id.technologymuseum_resourceitem_readnum)
        TextView technologymuseum_resourceitem_readnum;
        @BindView(R.id.technologymuseum_resourceitem_commentnum)
        TextView technologymuseum_resourceitem_commentnum;
        @BindView(R.id.technologymuseum_resourceitem_collectionnum)
        TextView technologymuseum_resourceitem_collectionnum;
        @BindView(R.id.technologymuseum_resourceitem_collection)
        TextView technologymuseum_resourceitem_collection;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface ResourceActionListener {
        void onCollectionClick(int collectMode, technologyMuseumResourceListModel entity, int position);
    }

    /**
     * The listener is read at click time, so it may be set after rows have been bound.
     */
    public void setListener(ResourceActionListener listener) {
        this.listener = listener;
    }
}
