/*
 * Shows notices in a ListView, inflating a row only when no recycled view is passed in and storing
 * its holder in the view tag. The ViewHolder fills title, intro, two formatted dates, a publisher
 * line and an image, and opens the notice's detail page when its row is clicked. Each holder
 * construction recomputes the screen width and image height on the outer adapter, and every later
 * bind applies that height to the image.
 */
package com.company.lepayTeacher.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.util.NavigationUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Backs a ListView with notices; the constructor sets the list, activity, inflater and both date
 * formats, which every use dereferences directly.
 */
public class NoticeListAdapter extends BaseAdapter {

    private List<Notice> notices;

    private Activity activity;

    private LayoutInflater inflater;

    private SimpleDateFormat titleDateFormat;

    private SimpleDateFormat dateFormat;

    /**
     * Written by every ViewHolder constructor, not by the adapter itself.
     */
    private int screenWidth;

    /**
     * Half of the screen width minus 48dp; for example, at 1080px wide where 48dp converts to
     * 144px, (1080 - 144) / 2 = 468px.
     */
    private int imageHeight;

    public NoticeListAdapter(Activity activity, List<Notice> notices) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.notices = notices;
        this.titleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        this.dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    }

    @Override
    public int getCount() {
        // Unlike getItem, this has no null check, so the list given to the constructor must be
        // non-null by the time the ListView asks for a count.
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        if (notices == null) {
            return null;
        }
        // Negative or too-large positions return null instead of throwing.
        if (position >= 0 && position < notices.size()) {
            return notices.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly, so position must be within it.
        Notice notice = notices.get(position);
        holder.bind(notice);
        return convertView;
    }

    protected class ViewHolder {
        @BindView(R.id.tv_title)
        protected TextView tv_title;
        @BindView(R.id.tv_intro)
        protected TextView tv_intro;
        @BindView(R.id.iv_img)
        ImageView imageView;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_title_date)
        TextView tv_title_date;
        @BindView(R.id.tv_title_publisher)
        TextView tv_title_publisher;
        /**
         * Remembered by bind so the click handler opens the notice this recycled row currently
         * shows.
         */
        private Notice notice;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            imageHeight = (screenWidth - DensityUtil.dp2px(activity, 48.0F)) / 2;
        }

        protected void bind(Notice notice) {
            this.notice = notice;
            tv_title.setText(notice.getTitle());
            tv_intro.setText(notice.getIntro());

            long time = 0;
            try {
                // An unparsable or null time falls back to the current clock, in seconds like the
                // notice time.
                time = Long.parseLong(notice.getTime());
            } catch (Exception e) {
                time = System.currentTimeMillis() / 1000;
            }
            // the notice time is given in seconds
            time = time * 1000;
            // Both formats receive the same millisecond value; for example 1600000000 seconds
            // becomes 1600000000000 ms.
            tv_title_date.setText(titleDateFormat.format(time));
            tv_date.setText(dateFormat.format(time));

            // The cast requires the image's parent in item_notice to be a LinearLayout; the height
            // is set on each bind because recycled rows keep their old params.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.height = imageHeight;
            imageView.setLayoutParams(params);

            // An empty name clears the text so a recycled row does not keep the previous
            // publisher.
            if (TextUtils.isEmpty(notice.getPublisherName())) {
                tv_title_publisher.setText("");
            } else {
                tv_title_publisher.setText("发布人：" + notice.getPublisherName());
            }
            // Both branches load the same pic and differ only in the default drawable passed to
            // loadImage.
            if (!TextUtils.isEmpty(notice.getPic())) {
                NavigationUtil.loadImage(activity, imageView, notice.getPic(), R.drawable.image_notice_detail_default);
            } else {
                NavigationUtil.loadImage(activity, imageView, notice.getPic(), R.drawable.lepay_image_notice_default);
            }
        }

        @OnClick(R.id.ll_item)
        protected void onLLItemClick() {
            // Uses the notice from the most recent bind, passing its title and detail URL.
            NavigationUtil.gotoUrl(activity, notice.getTitle(), notice.getDetail_url());
        }
    }
}
