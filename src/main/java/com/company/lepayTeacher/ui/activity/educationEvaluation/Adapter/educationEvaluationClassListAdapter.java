/*
 * Shows one row per class in a RecyclerView, built on BaseRecyclerAdapter. createItemViewHolder
 * inflates a row and ButterKnife fills the viewHolder fields. convert then writes grade, class
 * name, score and a finished or unfinished icon from a ClassListBean. A ClassClickListener, if one
 * is set, receives the row position and its bean when the row layout is tapped.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;

public class educationEvaluationClassListAdapter extends BaseRecyclerAdapter<classEvaluationHomeListModel.ClassListBean> {
    private Activity activity;
    private ClassClickListener itemClickListener;

    public educationEvaluationClassListAdapter(Activity ctx) {
        super(ctx, 0);
        this.activity = ctx;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so layout params from the parent ViewGroup are not
        // applied to the root view.
        return new viewHolder(View.inflate(activity, R.layout.educationevaluationclass_item, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder ctx, final classEvaluationHomeListModel.ClassListBean item, final int position) {
        viewHolder holder = (viewHolder) ctx;
        // An empty grade name hides the grade view entirely instead of showing a blank label.
        holder.educationevaluationclass_item_grade.setVisibility(item.getGradeName().isEmpty() ? View.GONE : View.VISIBLE);
        holder.educationevaluationclass_item_grade.setText(item.getGradeName());
        holder.educationevaluationclass_item_classname.setText(item.getClassName());
        // The total score goes into the %s slot of a fixed label; for example, a score of 85
        // replaces %s with "85".
        holder.educationevaluationclass_item_classscore.setText(String.format("得分: %s分", item.getTotalScore()));


        // Only endStatus values 0 and 1 set an icon. Any other value leaves whatever image the
        // recycled holder last displayed.
        switch (item.getEndStatus()) {
            case 0:
                holder.educationevaluationclass_item_status.setImageResource(R.drawable.educationevaluationclass_item_unfinished);
                break;
            case 1:
                holder.educationevaluationclass_item_status.setImageResource(R.drawable.educationevaluationclass_item_finished);
                break;
        }

        // A click handler is attached only if a listener exists when the row is bound. Call
        // setItemClickListener before the data is shown, or rows already bound stay unclickable.
        // The handler reads the field when clicked, and position is fixed at bind time.
        if (itemClickListener != null) {
            holder.educationevaluationclass_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position, item);
                }
            });
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.educationevaluationclass_item_layout)
        RelativeLayout educationevaluationclass_item_layout;
        @BindView(R.id.educationevaluationclass_item_status)
        ImageView educationevaluationclass_item_status;
        @BindView(R.id.educationevaluationclass_item_classname)
        TextView educationevaluationclass_item_classname;
        @BindView(R.id.educationevaluationclass_item_classscore)
        TextView educationevaluationclass_item_classscore;
        @BindView(R.id.educationevaluationclass_item_grade)
        TextView educationevaluationclass_item_grade;

        viewHolder(View ctx) {
            super(ctx);
            ButterKnife.bind(this, ctx);
        }
    }

    public void setItemClickListener(ClassClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ClassClickListener {
        void onItemClick(int position, classEvaluationHomeListModel.ClassListBean item);
    }

}
