/*
 * Shows one row per class in a list: the class name, the total score with a points suffix, and a
 * completion status coloured red or in the accent colour. The base adapter calls
 * createItemViewHolder to make a row and convert to fill it for a position. The ViewHolder gets
 * its text views from ButterKnife when it is built.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;

public class classEvaluationHomeListItemAdapter extends BaseRecyclerAdapter<classEvaluationHomeListModel.ClassListBean> {
    private Activity activity;

    public classEvaluationHomeListItemAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root gets no parent layout params at this point.
        View view = View.inflate(activity, R.layout.classevaluationhome_class_item_detailitem_layout, null);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, classEvaluationHomeListModel.ClassListBean item, int position) {
        ViewHolder convertView = (ViewHolder) holder;
        // The row is filled from getItem(position); the item argument is not read.
        classEvaluationHomeListModel.ClassListBean bar = getItem(position);
        convertView.classevaluationhome_class_item_detailitem_classname.setText(bar.getClassName());
        // The score is shown with the suffix 分 (points), e.g. a total of 85 shows as 85分.
        convertView.classevaluationhome_class_item_detailitem_classscore.setText(bar.getTotalScore() + "分");
        // 0 shows 未完成 (not done) in red and 1 shows 已完成 (done) in the accent colour; any other
        // value sets neither text nor colour, so the view keeps whatever it showed before.
        switch (bar.getEndStatus()) {
            case 0:
                convertView.classevaluationhome_class_item_detailitem_classstatus.setTextColor(activity.getResources().getColor(R.color.red_500));
                convertView.classevaluationhome_class_item_detailitem_classstatus.setText("未完成");
                break;
            case 1:
                convertView.classevaluationhome_class_item_detailitem_classstatus.setTextColor(activity.getResources().getColor(R.color.color_accent));
                convertView.classevaluationhome_class_item_detailitem_classstatus.setText("已完成");
                break;

        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classevaluationhome_class_item_detailitem_classname)
        TextView classevaluationhome_class_item_detailitem_classname;
        @BindView(R.id.classevaluationhome_class_item_detailitem_classscore)
        TextView classevaluationhome_class_item_detailitem_classscore;
        @BindView(R.id.classevaluationhome_class_item_detailitem_classstatus)
        TextView classevaluationhome_class_item_detailitem_classstatus;


        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);


        }
    }
}
