/*
 * Lists notices in rows that show a title, a relative time and intro text. The adapter owns a
 * fixed list that callers fill and change through getNotices; there is no setter, so callers must
 * then notify the adapter themselves. Each row keeps a ViewHolder whose fields ButterKnife fills
 * from ids. getView rebinds that holder to the notice at the current position. The row's frame
 * forwards clicks and long clicks, with the notice id and position, to the listener given to
 * setListener.
 */
package com.company.lepayTeacher.ui.adapter;

import android.app.Activity;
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

public class StudentStyleListAdapter extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Final and never replaced, so the reference returned by getNotices stays the live backing
     * list for the rows.
     */
    private final List<Notice> notices = new ArrayList<>();
    private StudentNoticeActionListener listener;

    public StudentStyleListAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setListener(StudentNoticeActionListener listener) {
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
            convertView = inflater.inflate(R.layout.item_student_style, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // bind runs on every call, not only for new views, so a recycled row shows this position's
        // notice and its handlers capture this position.
        holder.bind(position, notices.get(position));
        return convertView;
    }

    public interface StudentNoticeActionListener {

        void onNoticeClick(String noticeId, int position);

        void onNoticeLongClick(String noticeId, int position);
    }

    /**
     * An inner class, so its handlers read the adapter's listener at click time; a listener set
     * after binding still receives clicks.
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
            // Fills the annotated fields from the row view by id; a missing view makes
            // construction fail.
            ButterKnife.bind(this, view);
        }

        protected void bind(final int position, final Notice notice) {
            tvTitle.setText(notice.getTitle());

            try {
                // A ParseException or a time that Long.parseLong rejects (NumberFormatException)
                // falls back to the unknown-time text.
                tvTime.setText(DateUtils2.formatRelativeSeconds(Long.parseLong(notice.getTime())));
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
                tvTime.setText("未知时间");
            }
            // The read badge is hidden for every notice.
            badgeRead.setVisibility(View.GONE);
            tvContent.setText(notice.getIntro());

            // onSafeClick receives the click; with no listener set, the click does nothing.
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
                    // Returning false leaves the long press unconsumed. The platform can then also
                    // deliver a normal click when the finger lifts, calling onNoticeClick after
                    // onNoticeLongClick.
                    return false;
                }
            });
        }
    }
}
