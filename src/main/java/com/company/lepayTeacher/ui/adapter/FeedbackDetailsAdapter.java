/*
 * Shows one row per reply using the platform's two-line list layout. text1 holds the replier's
 * name, the department when there is one, and the time; text2 holds the reply content. setReplies
 * copies the given list but does not notify, so the caller must call notifyDataSetChanged
 * afterwards. init swaps the activity used for inflating rows and stores recordId.
 */
package com.company.lepayTeacher.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackDetailsResp;
import com.company.lepayTeacher.ui.widget.TimeSlotSelector.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply thread of one feedback record: who replied, when, and what.
 */
public class FeedbackDetailsAdapter extends RecyclerView.Adapter<FeedbackDetailsAdapter.ViewHolder> {
    private Activity activity;
    private String recordId;
    /**
     * The adapter owns this list and copies callers' lists into it, so a later change to a
     * caller's list does not reach the adapter.
     */
    private List<StudentFeedbackDetailsResp.DetailBean.ReplyListBean> replies = new ArrayList<>();

    public FeedbackDetailsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void init(Activity activity, String recordId) {
        this.activity = activity;
        this.recordId = recordId;
    }

    public void setReplies(List<StudentFeedbackDetailsResp.DetailBean.ReplyListBean> replies) {
        // The old contents are cleared before copying, so passing null throws from addAll and
        // leaves the adapter empty.
        this.replies.clear();
        this.replies.addAll(replies);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentFeedbackDetailsResp.DetailBean.ReplyListBean reply = replies.get(position);
        // A reply with name "N" and department "D" shows as "N(D)", and an empty department shows
        // "N" alone. The time that follows is converted to milliseconds with a long multiplier, so
        // a second count near 1.7 billion does not overflow.
        String name = TextUtils.isEmpty(reply.getDepartName()) ? reply.getName() : reply.getName() + "(" + reply.getDepartName() + ")";
        // createTime is in seconds.
        holder.tvTitle.setText(name + "  " + DateUtil.timeStampToString(reply.getCreateTime() * 1000L));
        holder.tvContent.setText(reply.getContent());
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    /**
     * The holder keeps the two text views of simple_list_item_2 so rebinding does not search the
     * row again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(android.R.id.text1);
            tvContent = itemView.findViewById(android.R.id.text2);
        }
    }
}
