/*
 * Shows one page of a longer list of entries, each drawn with its name and an icon loaded from a
 * URL. page and pageSize fix a window that starts at page * pageSize. getCount, getItemId and
 * getView turn the grid's local positions into absolute indexes into items. A click hands the
 * row's model to the listener set through setOnItemClickListener.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.MainTitleModel;

import java.util.List;

public class MainTitleAdapter extends BaseAdapter {

    private MainTitleClickListener listener;
    private LayoutInflater inflater;
    private Context context;
    private List<MainTitleModel> items;
    private int page;
    private int pageSize;

    public MainTitleAdapter(Context context, List<MainTitleModel> items, int page, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
    }

    public void setOnItemClickListener(MainTitleClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public int getCount() {
        // Example with 10 items and a pageSize of 8: on page 0, 10 is not at most 8, so 8 rows are
        // shown. On page 1, 10 is at most 16, so 10 - 8 = 2 rows are shown.
        if (items.size() <= (page + 1) * pageSize) {
            return items.size() - page * pageSize;
        } else {
            return pageSize;
        }
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            return null;
        }
        if (position >= 0 && position < items.size()) {
            return items.get(position + page * pageSize);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the absolute index; for example, position 1 on page 1 with a pageSize of 8 gives
        // id 9.
        return position + page * pageSize;
    }

    @Override
    public View getView(int const_position, View convertView, ViewGroup parent) {
        MainTitleHolder holder;
        if (convertView == null) {
            holder = new MainTitleHolder();
            convertView = inflater.inflate(R.layout.item_main_title, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.textView);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (MainTitleHolder) convertView.getTag();
        }
        // Converts the local position to an absolute one; on page 1 with a pageSize of 8, row 0
        // reads items[8].
        final int position = const_position + page * pageSize;
        final MainTitleModel model = items.get(position);

        holder.title.setText(model.name);
        // The default icon shows while the image loads and again if loading fails, and a loaded
        // image fades in over 200 ms.
        Glide.with(context).load(model.getIconUrl())
                .apply(
                        new RequestOptions()
                                .error(R.drawable.lepay_icon_nav_icon_default)
                                .placeholder(R.drawable.lepay_icon_nav_icon_default)
                ).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(holder.icon);
        // Set again on every bind so a recycled row reports its current model; with no listener
        // set, a click does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });

        return convertView;
    }


    public interface MainTitleClickListener {
        void onItemClick(MainTitleModel model);
    }

    static class MainTitleHolder {
        public TextView title;
        public ImageView icon;
    }
}
