/*
 * Shows a mixed home list in which each entry is either a grade with a nested list of its classes
 * or a scoring category with its finished and total counts, and reports taps through one listener.
 * getItemViewType picks the type from the data item's runtime class, and both createItemViewHolder
 * and convert branch on that same value. A tap on a class reports type 1 with the tapped class; a
 * tap on a category row reports type 2 with the category model.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationScoreHomeListModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;

public class classEvaluationHomeListAdapter extends BaseRecyclerAdapter {
    private Activity activity;
    private OnHomeItemClickListener itemClickListener;

    /**
     * 构造器
     */
    public classEvaluationHomeListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a classEvaluationHomeListModel is type 2 and is cast to
        // classEvaluationScoreHomeListModel in convert, so the list may hold only these two types.
        return getItem(position) instanceof classEvaluationHomeListModel ? 1 : 2;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = View.inflate(activity, R.layout.classevaluationhome_class_item_layout, null);
            return new ClassViewHolder(v);
        } else {
            View v = View.inflate(activity, R.layout.classevaluationhome_score_item_layout, null);
            return new ScoreViewHolder(v);
        }
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, Object item, final int position) {
        if (getItemViewType(position) == 1) {
            final classEvaluationHomeListModel model = (classEvaluationHomeListModel) getItem(position);
            ClassViewHolder classViewHolder = (ClassViewHolder) holder;
            classViewHolder.classevaluationhome_class_item_grade.setText(model.getGradeName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            classViewHolder.classevaluationhome_class_item_list.setLayoutManager(layoutManager);
            classViewHolder.classevaluationhome_class_item_list.setNestedScrollingEnabled(false);
            classEvaluationHomeListItemAdapter itemadapter = null;
            // A recycled holder keeps its nested adapter, and only the data is replaced, so an
            // adapter is made only the first time.
            if (classViewHolder.classevaluationhome_class_item_list.getAdapter() == null) {
                itemadapter = new classEvaluationHomeListItemAdapter(activity);
                classViewHolder.classevaluationhome_class_item_list.setAdapter(itemadapter);
            } else {
                itemadapter = (classEvaluationHomeListItemAdapter) classViewHolder.classevaluationhome_class_item_list.getAdapter();
            }
            itemadapter.replaceData(model.getClassList());
            // A new click listener is set on each bind so that it points to this position's model.
            itemadapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int viewPosition, long id) {
                    if (itemClickListener != null) {
                        // viewPosition indexes into this grade's class list.
                        itemClickListener.onItemClick(getItemViewType(position), model.getClassList().get(viewPosition));
                    }
                }
            });
        } else {
            final classEvaluationScoreHomeListModel model = (classEvaluationScoreHomeListModel) getItem(position);
            ScoreViewHolder scoreViewHolder = (ScoreViewHolder) holder;
            scoreViewHolder.classevaluationhome_score_item_typename.setText(model.getTypeName());
            // The finished count and the total go into two views, e.g. 3 and "/10", to read as
            // 3/10.
            scoreViewHolder.classevaluationhome_score_item_typescore1.setText("" + model.getFinishCount());
            scoreViewHolder.classevaluationhome_score_item_typescore2.setText("/" + model.getTotalNum());
            scoreViewHolder.classevaluationhome_score_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getItemViewType(position), model);
                    }
                }
            });
        }
    }

    /**
     * May be null; taps are ignored until a listener is set.
     */
    public void setOnItemClickListener(OnHomeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classevaluationhome_class_item_grade)
        TextView classevaluationhome_class_item_grade;
        @BindView(R.id.classevaluationhome_class_item_list)
        MyRecyclerView classevaluationhome_class_item_list;

        ClassViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classevaluationhome_score_item_layout)
        RelativeLayout classevaluationhome_score_item_layout;
        @BindView(R.id.classevaluationhome_score_item_typescore1)
        TextView classevaluationhome_score_item_typescore1;
        @BindView(R.id.classevaluationhome_score_item_typescore2)
        TextView classevaluationhome_score_item_typescore2;
        @BindView(R.id.classevaluationhome_score_item_typename)
        TextView classevaluationhome_score_item_typename;

        ScoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * viewType is 1 or 2 from getItemViewType; item is a class entry for type 1 and the category
     * model for type 2.
     */
    public interface OnHomeItemClickListener {
        void onItemClick(int viewType, Object item);
    }
}
