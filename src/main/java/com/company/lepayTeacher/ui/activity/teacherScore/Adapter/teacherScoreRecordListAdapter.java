/*
 * Lists score records: every row shows a record's description, date and amount, and rows flagged
 * as heads also show a header with the month and the gain and used figures from the same item. The
 * flag comes from the data and is only read here in convert, after BaseRecyclerAdapter inflates
 * the row in createItemViewHolder.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherScoreRecordListItemModel;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.Calendar;

public class teacherScoreRecordListAdapter extends BaseRecyclerAdapter<teacherScoreRecordListItemModel.listBean> {

    private Activity activity;

    public teacherScoreRecordListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.teacherscorerecord_listitem, null);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, teacherScoreRecordListItemModel.listBean data, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches are needed because rows are recycled: a view that once showed a header
        // would otherwise keep it for a non-head item.
        if (data.isIshead()) {
            viewHolder.classevaluationhome_score_item_titlelayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.classevaluationhome_score_item_titlelayout.setVisibility(View.GONE);
        }

        // Header text is set only for head rows; on other rows the header is GONE, so its stale
        // text is never seen.
        if (data.isIshead()) {
            // Calendar.MONTH counts from zero, so the + 1 lines it up with the month text in the
            // data: in March the field is 2 and the comparison uses "3". A match shows the
            // current-month label; otherwise the item's month is shown followed by the month
            // suffix.
            viewHolder.classevaluationhome_score_item_month.setText((DateUtils2.getCalendarField(System.currentTimeMillis(), Calendar.MONTH) + 1 + "").equals(data.getMonth()) ? "本月" : data.getMonth() + "月");
            viewHolder.classevaluationhome_score_item_useinfo.setText("获取: " + data.getGain() + "    使用: " + data.getUsed());
        }

        viewHolder.teacherscore_record_title.setText(data.getDesc());
        viewHolder.teacherscore_record_time.setText(data.getDate());
        // Appending "" turns the amount into a String, so the CharSequence overload of setText is
        // used; an int would select the resource-id overload.
        viewHolder.teacherscore_record_num.setText(data.getHcbNum() + "");

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classevaluationhome_score_item_titlelayout)
        RelativeLayout classevaluationhome_score_item_titlelayout;
        @BindView(R.id.classevaluationhome_score_item_month)
        TextView classevaluationhome_score_item_month;
        @BindView(R.id.classevaluationhome_score_item_useinfo)
        TextView classevaluationhome_score_item_useinfo;


        @BindView(R.id.teacherscore_record_title)
        TextView teacherscore_record_title;
        @BindView(R.id.teacherscore_record_time)
        TextView teacherscore_record_time;
        @BindView(R.id.teacherscore_record_num)
         TextView teacherscore_record_num;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
