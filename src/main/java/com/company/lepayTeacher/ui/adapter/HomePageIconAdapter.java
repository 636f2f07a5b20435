/*
 * Shows the home page's module icons. setItems copies the models into the adapter's own list.
 * getItemCount caps the count at FOLDED_COUNT unless showAll is set, so folding and unfolding only
 * change how many rows the RecyclerView binds. Glide loads each icon with a default drawable as
 * placeholder and error image. A tap passes the model to the optional listener.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.MainTitleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Module icons of the home page: two rows of four until the list is expanded.
 */
public class HomePageIconAdapter extends RecyclerView.Adapter<HomePageIconAdapter.IconHolder> {

    /**
     * This is 8, meaning two rows of four. For example, with 11 items the folded list shows 8 and
     * the expanded list shows 11; with 5 items both show 5.
     */
    private static final int FOLDED_COUNT = 2 * 4;

    private final Context context;
    private final List<MainTitleModel> items = new ArrayList<>();
    private boolean showAll;
    private OnIconClickListener onIconClickListener;

    public HomePageIconAdapter(Context context) {
        this.context = context;
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    public void setItems(List<MainTitleModel> list) {
        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // Only the item count changes here, so notifying the whole set is what makes the hidden
        // icons appear or go away.
        notifyDataSetChanged();
    }

    public boolean isShowAll() {
        return showAll;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconHolder(LayoutInflater.from(context).inflate(R.layout.item_main_title, parent, false));
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        final MainTitleModel model = items.get(position);
        holder.title.setText(model.getName());
        // The default drawable is shown while the image loads and stays when the load fails.
        Glide.with(context).load(model.getIconUrl())
                .apply(new RequestOptions()
                        .error(R.drawable.lepay_icon_nav_icon_default)
                        .placeholder(R.drawable.lepay_icon_nav_icon_default))
                .into(holder.icon);
        // The handler is set on every bind and captures this position's model, so recycled rows
        // report the icon they currently show.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.onIconClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // min keeps the folded count within the list, so a list shorter than eight never asks for
        // a position past its end.
        return showAll ? items.size() : Math.min(items.size(), FOLDED_COUNT);
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        IconHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textView);
            icon = itemView.findViewById(R.id.imageView);
        }
    }

    public interface OnIconClickListener {
        void onIconClick(MainTitleModel model);
    }
}
