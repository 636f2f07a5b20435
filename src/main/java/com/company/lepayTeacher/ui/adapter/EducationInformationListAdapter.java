/*
 * Backs a BaseAdapter list of notices. Each row shows a banner image, title, intro, view count and
 * a date. The notice list is final and is returned as is by getNotices, so callers fill or change
 * it directly and then notify the adapter. getView inflates a row only when no recycled view is
 * offered and keeps the holder in the view's tag. bind then redraws the row and sets new click and
 * long-click handlers. Both handlers report the notice id and row position to the optional
 * listener.
 */
package com.company.lepayTeacher.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.ui.listener.SafeClickListener;
import com.company.lepayTeacher.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EducationInformationListAdapter extends BaseAdapter {
    /**
     * Never null, so getCount needs no null check. Changes made through getNotices do not redraw
     * until notifyDataSetChanged is called.
     */
    private final List<Notice> notices = new ArrayList<>();
    private final Activity activity;
    private final LayoutInflater inflater;
    private OnNoticeActionListener listener;

    public EducationInformationListAdapter(Activity context) {
        this.activity = context;
        inflater = LayoutInflater.from(activity);
    }

    public void setListener(OnNoticeActionListener listener) {
        this.listener = listener;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        if (notices == null) {
            return null;
        }
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= notices.size()) {
            return null;
        }
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when notices are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated. A recycled view carries its holder in its tag, so the view
        // lookups are not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_education_notice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(position, notices.get(position), activity);
        return convertView;
    }

    public interface OnNoticeActionListener {

        void onNoticeClick(String noticeId, int position);

        void onNoticeLongClick(String noticeId, int position);
    }

    protected class ViewHolder {
        @BindView(R.id.iv_banner_bg)
        ImageView ivBannerBg;
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;
        @BindView(R.id.tv_notice_content)
        TextView tvNoticeContent;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_view_time)
        TextView tvViewTime;
        @BindView(R.id.rl_education_notice)
        RelativeLayout rlEducationNotice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        protected void bind(final int position, final Notice notice, Activity activity) {
            this.tvNoticeTitle.setText(notice.getTitle());
            this.tvNoticeContent.setText(notice.getIntro());
            this.tvViewTime.setText(formatTime(notice.getTime()));
            tvViewCount.setText(DateUtils2.formatWan(notice.getFormatClicksNum() + "", null));

            Glide.with(activity).load(notice.getPic())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.homepage_default)
                            .error(R.drawable.homepage_default))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(ivBannerBg);

            // Handlers are replaced on every bind. A recycled row therefore reports its current
            // notice and position, not those of the row it first showed.
            rlEducationNotice.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // The listener is read at click time, so one set after binding is still used.
                    if (listener != null) {
                        listener.onNoticeClick(notice.getNoticeId(), position);
                    }
                }
            });
            rlEducationNotice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onNoticeLongClick(notice.getNoticeId(), position);
                    }
                    // Returning false leaves the long press unconsumed, so the click handler can
                    // also run when the finger lifts.
                    return false;
                }
            });
        }

        /**
         * Treats time as a count of seconds since the epoch and formats it as year.month.day. The
         * format uses the device's default locale and time zone.
         */
        public String formatTime(String time) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

            Long lt = Long.valueOf(time);
            // Parsed as an int, so a non-numeric, null or out-of-int-range string throws. The
            // seconds are then multiplied by 1000L, in long arithmetic, so the conversion to
            // milliseconds cannot overflow.
            int i = Integer.parseInt(time);
            // 秒转换为毫秒
            return sdf.format(new Date(i * 1000L));
        }
    }
}
