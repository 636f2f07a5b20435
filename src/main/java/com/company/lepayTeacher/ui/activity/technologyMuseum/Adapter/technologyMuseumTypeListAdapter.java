/*
 * Shows technologyMuseumTypeListModel items through BaseRecyclerAdapter as rows with the creator,
 * name, read and comment counts and publish date. The constructor fixes creatorMode for the
 * adapter's whole life. convert applies that mode to every row to show or hide the creator block.
 * It then rewrites each text from the model, so recycled rows carry nothing over.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumTypeListModel;

public class technologyMuseumTypeListAdapter extends BaseRecyclerAdapter<technologyMuseumTypeListModel> {
    private Activity activity;
    /**
     * Fixed at construction. Only 0 shows the creator block; any other value hides it.
     */
    private int creatorMode;

    public technologyMuseumTypeListAdapter(Activity activity,int creatorMode) {
        super(activity, 2);
        this.activity = activity;
        this.creatorMode = creatorMode; // 0:展示创建者 其他：隐藏创建者
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(activity, R.layout.technologymuseum_typelistitem_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, technologyMuseumTypeListModel itemData, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Set on each bind from the one mode, so every row follows it. For example, mode 1 hides
        // the block in all rows.
        holder.technologymuseum_typelistitem_creatername_layout.setVisibility(creatorMode == 0 ? View.VISIBLE : View.GONE);
        // The creator text is filled even when the block is hidden. A person name N becomes "N
        // 创建".
        holder.technologymuseum_typelistitem_creatername.setText(itemData.getPersonName() + " 创建");
        holder.technologymuseum_typelistitem_name.setText(itemData.getName());
        holder.technologymuseum_typelistitem_readnum.setText(itemData.getReadNum());
        holder.technologymuseum_typelistitem_commentnum.setText(itemData.getCommentNum());
        holder.technologymuseum_typelistitem_date.setText(itemData.getPublishTime());
    }

    /**
     * ButterKnife.bind fills these fields from the row, so each annotated id must exist in the
     * layout with the declared type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_typelistitem_creatername_layout)
        LinearLayout technologymuseum_typelistitem_creatername_layout;
        @BindView(R.id.technologymuseum_typelistitem_creatername)
        TextView technologymuseum_typelistitem_creatername;
        @BindView(R.id.technologymuseum_typelistitem_name)
        TextView technologymuseum_typelistitem_name;
        @BindView(R.id.technologymuseum_typelistitem_readnum)
        TextView technologymuseum_typelistitem_readnum;
        @BindView(R.id.technologymuseum_typelistitem_commentnum)
        TextView technologymuseum_typelistitem_commentnum;
        @BindView(R.id.technologymuseum_typelistitem_date)
        TextView technologymuseum_typelistitem_date;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
