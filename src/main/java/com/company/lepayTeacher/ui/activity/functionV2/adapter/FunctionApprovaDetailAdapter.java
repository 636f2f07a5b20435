/*
 * Lists the approvers' entries of a function-room application, one
 * FunctionV2ApplyDetailModel.Examines per row. convert writes the approver's name with a result
 * label, the formatted examine time and an optional reason. It then shows the message and call
 * icons only for other users who have a chat id, and taps on these icons go to the
 * ExamineActionListener set through setListener. TitleViewHolder declares header views, but
 * createItemViewHolder only ever builds ViewHolder rows.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.util.DateUtils2;

public class FunctionApprovaDetailAdapter extends BaseRecyclerAdapter<FunctionV2ApplyDetailModel.Examines> {
    private Activity activity;
    /**
     * Receives icon taps; while it is null, taps are ignored.
     */
    private FunctionApprovaDetailAdapter.ExamineActionListener listener;
    public FunctionApprovaDetailAdapter(Activity activity) {
        super(activity, 0);

        this.activity = activity;
    }

    public void setListener(FunctionApprovaDetailAdapter.ExamineActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Each callback receives the Examines item of the row whose icon was tapped.
     */
    public interface ExamineActionListener{
        void onMessage(FunctionV2ApplyDetailModel.Examines item);
        void onCall(FunctionV2ApplyDetailModel.Examines item);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.gemeraloa_approvadetail_itemlayout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, FunctionV2ApplyDetailModel.Examines item, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // For example, name A with result 1 gives A, a space and the matching label; an unknown
        // result leaves A followed by a trailing space.
        holder.gemeraloa_approvadetail_item_title.setText(item.getName() + " " + getExamineStatusText(item.getExamineResult()));

        // Zero means no examine time, so the date is blanked rather than formatted, which also
        // clears text left by a reused row; otherwise the value is multiplied by 1000 before
        // formatDateMinute.
        if(item.getExamineTime() != 0) {
            holder.gemeraloa_approvadetail_item_date.setText("" + DateUtils2.formatDateMinute(item.getExamineTime() * 1000));
        }else
        {
            holder.gemeraloa_approvadetail_item_date.setText("");
        }

        // TextUtils.isEmpty treats a null reason and an empty reason alike, so the remark row is
        // hidden in both cases.
        holder.gemeraloa_approvadetail_item_remark.setVisibility(!TextUtils.isEmpty(item.getReason()) ? View.VISIBLE : View.GONE);
        holder.gemeraloa_approvadetail_item_remark.setText(item.getReason());

        // no chat actions without a chat id or for the current user's own entry
        if(TextUtils.isEmpty(item.getChatId()) || UserStore.getInstance(context.getApplicationContext()).getCurrentCardId().equals("" + item.getPersonId())) {
            // INVISIBLE rather than GONE keeps the icons' space, so the row layout stays the same
            // whether or not they show; personId is turned into text so it compares with the card
            // id as strings.
            holder.gemeraloa_approvadetail_item_message.setVisibility(View.INVISIBLE);
            holder.gemeraloa_approvadetail_item_call.setVisibility(View.INVISIBLE);
        }else
        {
            holder.gemeraloa_approvadetail_item_message.setVisibility(View.VISIBLE);
            holder.gemeraloa_approvadetail_item_call.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on each bind so they capture this row's item; otherwise a reused
        // holder would report the previous item. The listener field is read at tap time, so
        // setListener may be called after binding.
        holder.gemeraloa_approvadetail_item_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                {
                    listener.onMessage(item);
                }
            }
        });

        holder.gemeraloa_approvadetail_item_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                {
                    listener.onCall(item);
                }
            }
        });

        // The nested list is always hidden for these rows.
        holder.gemeraloa_approvadetail_item_list.setVisibility(View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gemeraloa_approvadetail_item_title)
        TextView gemeraloa_approvadetail_item_title;

        @BindView(R.id.gemeraloa_approvadetail_item_remark)
        TextView gemeraloa_approvadetail_item_remark;

        @BindView(R.id.gemeraloa_approvadetail_item_date)
        TextView gemeraloa_approvadetail_item_date;

        @BindView(R.id.gemeraloa_approvadetail_item_message)
        ImageView gemeraloa_approvadetail_item_message;

        @BindView(R.id.gemeraloa_approvadetail_item_call)
        ImageView gemeraloa_approvadetail_item_call;

        @BindView(R.id.gemeraloa_approvadetail_item_list)
        RecyclerView gemeraloa_approvadetail_item_list;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.generaloaapprovaldeatil_statusimg)
        ImageView generaloaapprovaldeatil_statusimg;

        @BindView(R.id.generaloaapprovaldeatil_title)
        TextView generaloaapprovaldeatil_title;

        @BindView(R.id.generaloaapprovaldeatil_applydate)
        TextView generaloaapprovaldeatil_applydate;

        @BindView(R.id.generaloaapprovaldeatil_applyperson)
        TextView generaloaapprovaldeatil_applyperson;

        protected TitleViewHolder() {
            super(null);
        }
    }

    /**
     * Maps examine result codes 0 to 3 to their labels; any other code gives an empty string.
     */
    private String getExamineStatusText(int type)
    {
        String title = "";
        switch (type) {
            case 0:
                title = "待审核";
                break;
            case 1:
                title = "已通过";
                break;
            case 2:
                title = "已驳回";
                break;
            case 3:
                title = "已拒绝";
                break;
        }

        return title;
    }
}
