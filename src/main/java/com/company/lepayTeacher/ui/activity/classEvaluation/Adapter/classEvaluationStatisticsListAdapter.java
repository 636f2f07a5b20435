/*
 * Lists classes in rank order for a statistics screen, showing a badge or number for the rank, the
 * class name and the total score, and reports taps on a row. The base adapter calls
 * createItemViewHolder and convert. convert refills every field of a reused row and attaches a
 * click handler that forwards the row's bean to the listener set through setItemClickListener.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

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
import com.company.lepayTeacher.model.entity.classEvaluationStatisticsModel;

public class classEvaluationStatisticsListAdapter extends BaseRecyclerAdapter<classEvaluationStatisticsModel.ClassTotalScoreBean> {
    private Activity activity;
    /**
     * Null until setItemClickListener runs; taps before then do nothing.
     */
    private ItemClickListener listener ;
    public classEvaluationStatisticsListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.classevaluationhome_statistics_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, classEvaluationStatisticsModel.ClassTotalScoreBean item, int position) {
        classEvaluationStatisticsModel.ClassTotalScoreBean bar = getItem(position);
        ViewHolder convertView = (ViewHolder) holder;
        // Background and text are cleared first because a reused row may still carry a badge or a
        // number from its last position.
        convertView.classevaluationhome_statistics_item_num.setBackground(null) ;
        convertView.classevaluationhome_statistics_item_num.setText("");
        // Ranks 1 to 3 get badge images with no text; any other rank, e.g. 7, shows as the text 7
        // on a plain background.
        switch (bar.getRank()) {
            case 1:
                convertView.classevaluationhome_statistics_item_num.setBackgroundResource(R.mipmap.money_badge_one);
                break;
            case 2:
                convertView.classevaluationhome_statistics_item_num.setBackgroundResource(R.mipmap.money_badge_two);
                break;
            case 3:
                convertView.classevaluationhome_statistics_item_num.setBackgroundResource(R.mipmap.money_badge_three);
                break;
            default:
                convertView.classevaluationhome_statistics_item_num.setText(bar.getRank() + "");
                break;
        }
        // Appending an empty string turns the value into text, so a null name shows as null.
        convertView.classevaluationhome_statistics_item_classname.setText(bar.getClassName()+"");
        convertView.classevaluationhome_statistics_item_classscore.setText(bar.getTotalScore()+"");

        // A new handler replaces the previous one on each bind; it reads listener at tap time, so
        // a listener set after binding still receives taps.
        convertView.classevaluationhome_score_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener ){
                    // Passes the item argument of this convert call, not the bean read by
                    // position.
                    listener.onItemClick(item);
                }
            }
        });

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classevaluationhome_statistics_item_num)
        TextView classevaluationhome_statistics_item_num;
        @BindView(R.id.classevaluationhome_statistics_item_classname)
        TextView classevaluationhome_statistics_item_classname;
        @BindView(R.id.classevaluationhome_statistics_item_classscore)
        TextView classevaluationhome_statistics_item_classscore;
        @BindView(R.id.classevaluationhome_score_item_layout)
        RelativeLayout classevaluationhome_score_item_layout ;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);


        }
    }

    public void setItemClickListener(ItemClickListener listener ){
        this.listener = listener ;
    }

    public interface ItemClickListener{
        void onItemClick(classEvaluationStatisticsModel.ClassTotalScoreBean bean);
    }
}
