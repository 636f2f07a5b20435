/*
 * Shows assessment records one per row: the title, apply time, two type labels, score, a grade
 * word and a status icon chosen from the record's status.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordItem;

/**
 * 测评记录管理
 */

public class DreamDoorApplyListAdapter extends BaseRecyclerAdapter<AssessmentRecordItem> {

    private Activity activity;

    public DreamDoorApplyListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here and its root's layout
        // attributes are not resolved against the RecyclerView.
        return new ViewHolder(View.inflate(activity, R.layout.ljl_dream_door_apply_listitem, null));
    }

    @Override
    protected void convert(final RecyclerView.ViewHolder holder, AssessmentRecordItem item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.dd_name.setText(item.getTitle());
        viewHolder.dd_year.setText(item.getApplyTime());
        viewHolder.dd_type_one.setText(item.getTypeOne());
        viewHolder.dd_type_two.setText(item.getTypeTwo());
        // Concatenating with an empty string turns the int score into text; passing the int
        // directly would call the setText overload that looks up a string resource id.
        viewHolder.dd_score_act.setText(item.getScore() + "");
        viewHolder.dd_score_result.setText(formatScoreLevel(item.getScoreLevel()));
        // Statuses outside 0 to 2 set no background, so a recycled row keeps the icon from its
        // previous record.
        switch (item.getStatus()) {
            case 0:
                //待审批
                viewHolder.ljl_status.setBackgroundResource(R.drawable.ljl_status_icon_wait);
                break;
            case 1:
                //审批通过
                viewHolder.ljl_status.setBackgroundResource(R.drawable.ljl_status_icon_pass);
                break;
            case 2:
                //退回
                viewHolder.ljl_status.setBackgroundResource(R.drawable.ljl_status_icon_exit);
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dd_name)
        TextView dd_name;

        @BindView(R.id.dd_year)
        TextView dd_year;

        @BindView(R.id.dd_type_one)
        TextView dd_type_one;

        @BindView(R.id.dd_type_two)
        TextView dd_type_two;

        @BindView(R.id.dd_score_act)
        TextView dd_score_act;

        @BindView(R.id.dd_score_result)
        TextView dd_score_result;

        @BindView(R.id.ljl_status)
        View ljl_status;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grades 1 to 3 each get their own word; every other value, including 0 and negatives, falls
     * to 不合格.
     */
    private String formatScoreLevel(int scoreLevel) {
        switch (scoreLevel) {
            case 1://优秀
                return "优秀";
            case 2:
                return "良好";//良好
            case 3:
                return "合格";//合格
            default:
                return "不合格";//不合格
        }
    }

}
