/*
 * Binds notice entities to item_notice rows created by the base adapter. convert turns missing
 * text into empty strings and turns the seconds timestamp into a Chinese date to the minute for
 * two date views. It shows the cover image only when a picture address exists and loads it through
 * NavigationUtil with a default drawable.
 */
package com.company.lepayTeacher.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;

/**
 * Rows of the school notice list: title, intro, publisher, time and cover picture. A tap goes
 * through the base adapter's item click to the list screen.
 */
public class NoticeRecyclerAdapter extends BaseRecyclerAdapter<Notice> {

    /**
     * Kept as an Activity because the image loader is given it for each row.
     */
    private final Activity activity;

    public NoticeRecyclerAdapter(Activity context) {
        super(context, 2);
        this.activity = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_notice, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, Notice notice, int position) {
        // createItemViewHolder always returns this ViewHolder type, so the cast holds for every
        // row this adapter creates.
        ViewHolder viewHolder = (ViewHolder) holder;
        // TextUtils.isEmpty treats null and "" alike, so a missing title shows as an empty line.
        viewHolder.tv_title.setText(TextUtils.isEmpty(notice.getTitle()) ? "" : notice.getTitle());
        viewHolder.tv_intro.setText(TextUtils.isEmpty(notice.getIntro()) ? "" : notice.getIntro());
        // The label is added only when a publisher name exists, so no row shows a bare "发布人：".
        viewHolder.tv_title_publisher.setText(TextUtils.isEmpty(notice.getPublisherName()) ? "" : "发布人：" + notice.getPublisherName());
        // The server gives the time in seconds; a time that does not parse is shown as it is.
        String time;
        try {
            // A value such as "1600000000" is multiplied by 1000 to give milliseconds. A null or
            // non-numeric value makes parseLong throw, and the catch falls back to the raw text.
            time = DateUtils2.formatDateMinuteChinese(Long.parseLong(notice.getTime()) * 1000);
        } catch (Exception e) {
            time = notice.getTime() == null ? "" : notice.getTime();
        }
        viewHolder.tv_date.setText(time);
        // Both date views get the same text, so the layout can show the time in either place.
        viewHolder.tv_title_date.setText(time);
        // Visibility is set on both branches because holders are reused: a row without a picture
        // must hide an image that an earlier row made visible.
        if (TextUtils.isEmpty(notice.getPic())) {
            viewHolder.iv_img.setVisibility(View.GONE);
        } else {
            viewHolder.iv_img.setVisibility(View.VISIBLE);
            NavigationUtil.loadImage(activity, viewHolder.iv_img, notice.getPic(), R.drawable.lepay_image_notice_default);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_intro;
        ImageView iv_img;
        TextView tv_date;
        TextView tv_title_date;
        TextView tv_title_publisher;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_intro = itemView.findViewById(R.id.tv_intro);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_title_date = itemView.findViewById(R.id.tv_title_date);
            tv_title_publisher = itemView.findViewById(R.id.tv_title_publisher);
        }
    }
}
