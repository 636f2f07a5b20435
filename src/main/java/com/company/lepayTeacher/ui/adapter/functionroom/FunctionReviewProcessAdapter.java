/*
 * Lists the people reviewing a request, one ExaminePersonBean per row. convert fills each row: it
 * decides which contact icons and reason show, labels the row with the person's name plus a
 * smaller status text built by buildStatusSpan, and hides the top line on the first row and the
 * bottom line on the last. Taps on the call and message icons go to the ExamineActionListener
 * given to setListener, with 1 for call and 2 for message.
 */
package com.company.lepayTeacher.ui.adapter.functionroom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.FunctionRoomDetail;
import com.company.lepayTeacher.model.session.UserStore;

/**
 * 审批流程
 */

public class FunctionReviewProcessAdapter extends BaseRecyclerAdapter<FunctionRoomDetail.ExaminePersonBean> {

    /**
     * Read when an icon is tapped, not when the row is bound, so setting it after binding still
     * takes effect; while null, taps do nothing.
     */
    private ExamineActionListener listener;

    public FunctionReviewProcessAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_leave_approve_status, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder rawHolder, final FunctionRoomDetail.ExaminePersonBean bean, int index) {
        ViewHolder holder = (ViewHolder) rawHolder;

        // This visibility only stands when the first id branch below is taken; the other two
        // branches set the call icon again themselves.
        if (TextUtils.isEmpty(bean.getMobile())) {
            holder.mCall.setVisibility(View.GONE);
        } else {
            holder.mCall.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getReason())) {
            holder.tvReason.setVisibility(View.GONE);
        } else {
            holder.tvReason.setVisibility(View.VISIBLE);
            holder.tvReason.setText(bean.getReason());
        }

        if (TextUtils.isEmpty(bean.getExaminePersonId()+"")) {
            holder.mMessage.setVisibility(View.GONE);
            holder.mNameTypeTx.setTextColor(0xFF7B7B7B);
        } else if(UserStore.getInstance(context).getCurrentCardId().equals(bean.getExaminePersonId()+"")){
            holder.mMessage.setVisibility(View.GONE);
            holder.mCall.setVisibility(View.GONE);
            holder.mNameTypeTx.setTextColor(0xFFF0B15F);
        } else {
            holder.mMessage.setVisibility(View.VISIBLE);
            holder.mCall.setVisibility(View.VISIBLE);
            holder.mNameTypeTx.setTextColor(0xFF7B7B7B);
        }

        // The first row always carries the fixed status text and has no line above it, since no
        // row precedes it.
        if (index == 0) {
            holder.mNameTypeTx.setText(buildStatusSpan(bean.getExaminePerson(), "\u53d1\u8d77\u7533\u8bf7"));
            holder.mTopLine.setVisibility(View.INVISIBLE);
            holder.mNameTimeTx.setText(TextUtils.isEmpty(bean.getTime()) ? "" : bean.getTime());
        } else {
            holder.mTopLine.setVisibility(View.VISIBLE);
            // Any status other than 0 or 1 shows the name only.
            if (bean.getExamineStatus() == 0) {
                holder.mNameTypeTx.setText(buildStatusSpan(bean.getExaminePerson(), "\u672a\u901a\u8fc7"));
            } else if (bean.getExamineStatus() == 1) {
                holder.mNameTypeTx.setText(buildStatusSpan(bean.getExaminePerson(), "\u5df2\u901a\u8fc7"));
            } else {
                holder.mNameTypeTx.setText(bean.getExaminePerson());
            }
            holder.mNameTimeTx.setText(TextUtils.isEmpty(bean.getTime()) ? "" : bean.getTime());
        }
        // INVISIBLE rather than GONE keeps the space of the time text in the layout.
        if (TextUtils.isEmpty(bean.getTime())) {
            holder.mNameTimeTx.setVisibility(View.INVISIBLE);
        } else {
            holder.mNameTimeTx.setVisibility(View.VISIBLE);
        }

        // The last row hides its lower line; with 3 rows, index 2 meets 2 >= 3 - 1.
        if (index >= getDataSize() - 1) {
            holder.mBottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mBottomLine.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind, so a recycled holder reports the bean it now
        // shows, not an earlier one.
        holder.mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(1, bean);
                }
            }
        });

        holder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(2, bean);
                }
            }
        });
    }

    /**
     * Joins name, two spaces and status, sizing name plus spaces at 13dp and status at 12dp; for
     * name "Li" and a 3-character status the text is 7 characters, spans 0 to 4 and 4 to 7.
     */
    private Spannable buildStatusSpan(String name, String status) {
        Spannable span = new SpannableString(name + "  " + status);
        span.setSpan(new AbsoluteSizeSpan(13, true), 0, name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(12, true), name.length() + 2, name.length() + 2 + status.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public void setListener(ExamineActionListener listener) {
        this.listener = listener;
    }

    /**
     * which is 1 for the call icon and 2 for the message icon, as passed from convert.
     */
    public interface ExamineActionListener {
        void onAction(int which, FunctionRoomDetail.ExaminePersonBean bean);
    }

    /**
     * ButterKnife.bind fills these fields through
     * FunctionReviewProcessAdapter$ViewHolder_ViewBinding, so each id here must exist in the row
     * layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.leave_approve_name_type)
        TextView mNameTypeTx;

        @BindView(R.id.leave_approve_time)
        TextView mNameTimeTx;

        @BindView(R.id.leave_approve_contacts_call)
        ImageView mCall;

        @BindView(R.id.leave_approve_contacts_message)
        ImageView mMessage;

        @BindView(R.id.leave_approve_top_line)
        View mTopLine;

        @BindView(R.id.leave_approve_bottom_line)
        View mBottomLine;

        @BindView(R.id.tv_reason)
        TextView tvReason;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
