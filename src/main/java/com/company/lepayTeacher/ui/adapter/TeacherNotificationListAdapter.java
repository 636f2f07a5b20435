/*
 * Lists teacher notices in rows that show a title, a relative time and intro text rendered from
 * HTML. The adapter owns a fixed notice list that callers change through getNotices; it has no
 * setter, so callers must notify the adapter after a change. A ViewHolder, filled by ButterKnife
 * from ids, is kept on each row and rebound to the notice at its position on every getView call.
 * Taps and long presses on the row frame reach the listener from setListener with the notice id
 * and position.
 */
package com.company.lepayTeacher.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.ui.listener.SafeClickListener;
import com.company.lepayTeacher.util.DateUtils2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TeacherNotificationListAdapter extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Final, so the list returned by getNotices is always the one the rows are drawn from.
     */
    private final List<Notice> notices = new ArrayList<>();
    private TeacherNoticeActionListener listener;

    public TeacherNotificationListAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setListener(TeacherNoticeActionListener listener) {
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
        if (position >= 0 && position < notices.size()) {
            return notices.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_teacher_notification, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebinding on every call keeps recycled rows in step with their current position,
        // including the position their handlers report.
        holder.bind(position, notices.get(position));
        return convertView;
    }

    public interface TeacherNoticeActionListener {

        void onNoticeClick(String noticeId, int position);

        void onNoticeLongClick(String noticeId, int position);
    }

    /**
     * Inner class: its handlers look up the adapter's listener when a tap happens, so a later
     * setListener call still takes effect.
     */
    protected class ViewHolder {

        @BindView(R.id.img_avatar)
        protected ImageView imgAvatar;
        @BindView(R.id.tv_time)
        protected TextView tvTime;
        @BindView(R.id.tv_title)
        protected TextView tvTitle;
        @BindView(R.id.tv_content)
        protected TextView tvContent;
        @BindView(R.id.badge_read)
        protected View badgeRead;
        @BindView(R.id.f_item)
        FrameLayout f_item;

        protected ViewHolder(View view) {
            // Resolves each annotated field from the row view by id, failing if a view is missing.
            ButterKnife.bind(this, view);
        }

        protected void bind(final int position, final Notice notice) {
            tvTitle.setText(notice.getTitle());

            try {
                // A ParseException or a non-numeric time (NumberFormatException from parseLong)
                // falls back to the unknown-time text.
                tvTime.setText(DateUtils2.formatRelativeSeconds(Long.parseLong(notice.getTime())));
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
                tvTime.setText("未知时间");
            }

            // The read badge is hidden for every notice.
            badgeRead.setVisibility(View.GONE);
            // An empty or null intro clears the text, so a recycled row keeps no stale content.
            if (TextUtils.isEmpty(notice.getIntro())) {
                tvContent.setText("");
            } else {
                // The intro is parsed as HTML, so tags in it format the text instead of appearing
                // literally.
                tvContent.setText(Html.fromHtml(notice.getIntro()));
            }
            // Hidden when there is no intro, so an empty content line takes no space.
            tvContent.setVisibility(TextUtils.isEmpty(notice.getIntro()) ? View.GONE : View.VISIBLE);

            // With no listener set, a tap does nothing.
            f_item.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (listener != null) {
                        listener.onNoticeClick(notice.getNoticeId(), position);
                    }
                }
            });
            f_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onNoticeLongClick(notice.getNoticeId(), position);
                    }
                    // Returning false leaves the long press unconsumed, so lifting the finger may
                    // also fire the click handler after onNoticeLongClick.
                    return false;
                }
            });
        }
    }
}
