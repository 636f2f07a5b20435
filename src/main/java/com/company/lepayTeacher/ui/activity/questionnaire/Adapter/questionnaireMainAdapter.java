/*
 * Lists questionnaires as rows showing the title, a formatted deadline, and either an answered
 * label in the accent color or the question count in gray. Rows are inflated from one layout and
 * filled in convert from each model.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.questionnaireMainModle;

import java.text.SimpleDateFormat;

public class questionnaireMainAdapter extends BaseRecyclerAdapter<questionnaireMainModle> {

    private SimpleDateFormat dateFormat;
    private Activity activity = null;

    public questionnaireMainAdapter(Activity act) {
        super(act, 2);
        // One formatter is built per adapter and reused for every row's deadline.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.activity = act;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.questionnaire_mainactivity_item, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final questionnaireMainModle values, int positions) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.questionnairemain_item_title.setText(values.getTitle());
        // The end time is taken as seconds and scaled to milliseconds before formatting; e.g. 60
        // becomes 60000 ms, one minute past the epoch in the device time zone.
        holder.questionnairemain_item_deadline.setText("截止时间: " + dateFormat.format(values.getEndTime() * 1000L));
        // Answered questionnaires show the answered label; the others show the count followed by
        // the questions suffix, e.g. 5 becomes 5个问题.
        holder.questionnairemain_item_info.setText(values.isHasAnswer() ? "已填写" : values.getCount() + "个问题");
        holder.questionnairemain_item_info.setTextColor(values.isHasAnswer() ? activity.getResources().getColor(R.color.color_accent) : activity.getResources().getColor(R.color.gray_999999));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnairemain_item_title)
        TextView questionnairemain_item_title;

        @BindView(R.id.questionnairemain_item_deadline)
        TextView questionnairemain_item_deadline;

        @BindView(R.id.questionnairemain_item_info)
        TextView questionnairemain_item_info;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
