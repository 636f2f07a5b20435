/*
 * Lists class homework Message entries in a ListView, one item_class_homework row each, with a
 * ViewHolder kept in the row's tag and rebound on every getView. Each bind fills the title,
 * formatted time and intro, and colors the time by read state. It also installs click and
 * long-click handlers on the row frame that report the message id and position to the
 * OnItemActionListener. The listener field is read when a click happens, so it may be set or
 * replaced after rows are shown.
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
import com.company.lepayTeacher.model.entity.Message;
import com.company.lepayTeacher.ui.listener.SafeClickListener;
import com.company.lepayTeacher.util.ColorUtils2;
import com.company.lepayTeacher.util.DateUtils2;

import java.text.ParseException;
import java.util.List;

public class ClassHomeworkListAdapter extends BaseAdapter {
    /**
     * Kept for the theme color lookup in ViewHolder.bind, besides creating the inflater.
     */
    private Activity activity;
    private List<Message> messages;
    private LayoutInflater inflater;
    private OnItemActionListener listener;

    public ClassHomeworkListAdapter(Activity activity, List<Message> messages) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.messages = messages;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        if (messages == null)
            return null;
        if (position < 0 || position >= messages.size())
            return null;
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_class_homework, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(position, messages.get(position));
        return convertView;
    }

    /**
     * An inner class rather than a static one, so each holder can reach its adapter's activity and
     * listener.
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


        /**
         * @param itemView items view
         */
        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * @param message the message (item)
         */
        protected void bind(final int position, final Message message) {
            tvTitle.setText(message.getTitle());
            try {
                // If createAt fails to parse, a fixed unknown-time text is shown rather than
                // leaving the previous row's time.
                tvTime.setText(DateUtils2.isSixCharsValue(message.getCreateAt()));
            } catch (ParseException e) {
                e.printStackTrace();
                tvTime.setText("未知时间");
            }
            // A read flag of exactly 1 picks the theme's secondary text color; any other value,
            // including 0, picks the accent attribute. Either attribute goes with the activity to
            // ColorUtils2.resolveColor.
            tvTime.setTextColor(ColorUtils2.resolveColor(activity,
                    message.isRead()==1? android.R.attr.textColorSecondary : R.attr.colorAccent));

            // The badge is hidden for every message, so read state shows only through the time
            // color.
            badgeRead.setVisibility(View.GONE);

            tvContent.setText(message.getIntro());

            // Handlers are replaced on each bind and capture this bind's position and message, so
            // a recycled row reports the entry it currently shows.
            f_item.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(message.getId(), position);
                    }
                }
            });
            f_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(message.getId(), position);
                    }
                    // Returning true consumes the long press, so normal click handling does not
                    // follow it.
                    return true;
                }
            });
        }

    }


    /**
     * Both callbacks receive the message's id and its list position as of the last bind.
     */
    public interface OnItemActionListener {
        void onItemClick(int messageId, int position);

        void onItemLongClick(int messageId, int position);
    }
}
