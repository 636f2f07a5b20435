/*
 * Feeds a ListView of message-center entries and supports a switchable multi-select mode. getView
 * recycles row views through a ViewHolder stored in the view's tag. The holder's bind sets the
 * title, time, icon, unread badge and content, then wires the row's click handling. In normal
 * mode, taps and long presses report the message id and position to the OnItemActionListener. In
 * selection mode, taps toggle the row's checkbox, which writes the selected flag back onto the
 * MessageCenter and calls onSelectionChanged.
 */
package com.company.lepayTeacher.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.MessageCenter;
import com.company.lepayTeacher.ui.listener.SafeClickListener;
import com.company.lepayTeacher.util.DateUtils2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter and never replaced; callers change it through getMessages() or
     * removeMessage.
     */
    private final List<MessageCenter> messages = new ArrayList<>();
    private OnItemActionListener listener;
    /**
     * Read in bind; toggling it redraws all rows so the checkboxes and click handlers switch over.
     */
    private boolean selectionMode = false;

    private boolean allSelected = false;

    public MessageListAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Compares the id's decimal text with messageId, so id 42 matches "42", and only the first
     * match is removed. Observers are not notified here, so the list redraws only on the next
     * notifyDataSetChanged.
     */
    public void removeMessage(String messageId) {
        if (!messages.isEmpty()) {
            for (int i = 0; i < messages.size(); i++) {
                String msgId = "" + getMessage(i).getMessage_id();
                if (msgId.equals(messageId)) {
                    messages.remove(i);
                    return;
                }
            }
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every message so each checkbox picks it up when its row is next bound.
     */
    public void setAllSelected(boolean selected) {
        this.allSelected = selected;
        //设置是否全选标识状态
        notifyDataSetChanged();
        for (MessageCenter message : messages) {
            message.setSelected(selected);
        }
    }

    public List<MessageCenter> getMessages() {
        return messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    public MessageCenter getMessage(int position) {
        // Returns null instead of throwing for a position outside 0..size-1.
        if (null == messages) return null;
        if (position < 0 || position >= messages.size()) return null;
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when a message is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no recycled row, so one is inflated and its holder
        // kept in the tag; otherwise the holder stored there is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageCenter message = messages.get(position);
        holder.bind(position, message);

        return convertView;
    }

    /**
     * Any type code not listed falls back to the generic 系统消息 label.
     */
    public static String getMessageTypeName(int type) {
        String name;
        switch (type) {
            case 19:
                name = "申请教室";
                break;
            case 18:
                name = "请假通知";
                break;
            case 6://平安考勤
                name = "平安考勤";
                break;
            case 8:
                name = "学生风采";
                break;
            case 4:
                name = "家庭作业";
                break;
            case 5:
                name = "班级通知";
                break;
            case 7:
                name = "成绩通知";
                break;
            case 17:
                name = "意见反馈";
                break;
            case 16:
                name = "报事报修";
                break;
            case 2:// 校园公告
                name = "校园公告";
                break;
            case 3:
                name = "平台公告";
                break;
            default:
                name = "系统消息";
                break;
        }
        return name;
    }

    public interface OnItemActionListener {

        /**
         * msgId is the message's id, and position is its index in getMessages() at bind time.
         */
        void onItemClick(int msgId, int position);

        void onItemLongClick(int msgId, int position);

        /**
         * Called after any checkbox change, including changes made by bind itself when a reused
         * row's checked state flips.
         */
        void onSelectionChanged();
    }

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
        @BindView(R.id.cb_selected)
        CheckBox cb_selected;

        /**
         * Not a RecyclerView holder: it lives in the row view's tag and binds its fields through
         * ButterKnife.
         */
        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        protected void bind(final int position, final MessageCenter message) {

            // 类型名称为空时按消息类型显示标题
            if (TextUtils.isEmpty(message.getTypeName())) {
                String messageTypeName = getMessageTypeName(message.getMessage_type());
                tvTitle.setText(messageTypeName);
            } else {
                tvTitle.setText(message.getTypeName());
            }
            // Uses the preformatted time when present; otherwise pushTime goes through DateUtils2,
            // and a ParseException from that shows 未知时间 instead.
            try {
                if (TextUtils.isEmpty(message.getTime())) {
                    tvTime.setText(DateUtils2.isSixCharsValue(message.getPushTime()));
                } else {
                    tvTime.setText(message.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
                tvTime.setText("未知时间");
            }
            // The default message icon is shown while loading and also if the load fails.
            Glide.with(activity)
                    .load(message.getIcon())
                    .apply(new RequestOptions()
                            .error(R.drawable.lepay_icon_message_normal)
                            .placeholder(R.drawable.lepay_icon_message_normal))
                    .transition(new DrawableTransitionOptions()
                            .crossFade(200))
                    .into(imgAvatar);

            // Any value other than 1 counts as unread and shows the badge.
            badgeRead.setVisibility(message.isRead() == 1 ? View.GONE : View.VISIBLE);
            tvContent.setText(message.getContent());
            tvContent.setVisibility(TextUtils.isEmpty(message.getContent()) ? View.GONE : View.VISIBLE);
            // 添加 CheckBox 监听状态

            cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {// 选中
                        message.setSelected(true);
                    } else {// 不选中
                        message.setSelected(false);
                    }
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                }
            });

            // The new listener is attached before the state is restored, so setChecked here writes
            // the flag only onto this row's message. On a reused view, the previous listener would
            // otherwise update the old message. setChecked fires the listener only when the
            // checked state actually changes.
            if (message.isSelected()) {
                cb_selected.setChecked(true);//选中
            } else {
                cb_selected.setChecked(false);//不选中
            }

            // Handlers are replaced on every bind because convertView may have been bound to
            // another message before.
            if (selectionMode) {
                cb_selected.setVisibility(View.VISIBLE);
                // 多选状态
                f_item.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Toggling the checkbox runs its checked listener, which updates the
                        // message and notifies the listener.
                        cb_selected.setChecked(!cb_selected.isChecked());
                    }
                });
            } else {
                cb_selected.setVisibility(View.GONE);
                // 点击响应
                f_item.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (listener != null) {
                            int msgId = message.getMessage_id();
                            listener.onItemClick(msgId, position);
                        }
                    }
                });
                // 长按响应
                f_item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            int msgId = message.getMessage_id();
                            listener.onItemLongClick(msgId, position);
                        }
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        }
    }
}
