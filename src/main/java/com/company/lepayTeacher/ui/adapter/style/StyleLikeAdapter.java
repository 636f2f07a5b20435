/*
 * Lists the people who liked a style post, one row per StyleDetail.ThumbNamesBean, each with an
 * avatar and a name. setThumbs copies the given beans into the adapter's list and redraws all
 * rows. Each holder loads the portrait with Glide and sets the name text in bind. Nothing in these
 * rows reacts to clicks.
 */
package com.company.lepayTeacher.ui.adapter.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.StyleDetail;

import java.util.ArrayList;
import java.util.List;

public class StyleLikeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setThumbs runs, and getItemCount reports that as zero rows.
     */
    private List<StyleDetail.ThumbNamesBean> thumbs;

    public StyleLikeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_style_thumb, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(thumbs.get(position));
    }

    @Override
    public int getItemCount() {
        return thumbs == null ? 0 : thumbs.size();
    }

    /**
     * Reuses one list instance by clearing it instead of keeping the caller's list; passing null
     * throws from addAll.
     */
    public void setThumbs(List<StyleDetail.ThumbNamesBean> thumbs) {
        if (this.thumbs != null) {
            this.thumbs.clear();
        } else {
            this.thumbs = new ArrayList<>();
        }
        this.thumbs.addAll(thumbs);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(StyleDetail.ThumbNamesBean bean) {
            // Loads through the adapter's context, falls back to the default person drawable if
            // loading fails, and fades the image in over 200 ms.
            Glide.with(context)
                    .load(bean.getPortrait())
                    .apply(new RequestOptions().error(R.drawable.default_portrait_person))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(ivHead);
            tvName.setText(bean.getName());
        }
    }
}
