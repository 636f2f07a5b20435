/*
 * Shows a list of SuggestEntity items as rows holding a question and its time. A divider and a
 * reply line appear only when the item has an answer. The base adapter supplies inflater and
 * drives each row through createItemViewHolder and then convert. ViewHolder fills its view fields
 * through ButterKnife.bind when it is constructed.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.SuggestEntity;

public class AppSuggestRecyclerAdapter extends BaseRecyclerAdapter<SuggestEntity> {
    public AppSuggestRecyclerAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.view_app_suggest_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, SuggestEntity data, int position) {
        ViewHolder itemViewHolder = (ViewHolder) holder;

        // A null or empty question or time becomes empty text, so a recycled row never keeps the
        // previous item's text.
        itemViewHolder.suggestTitle.setText(TextUtils.isEmpty(data.getQuestion()) ? "" : data.getQuestion());
        itemViewHolder.suggestTime.setText(TextUtils.isEmpty(data.getQuizTime()) ? "" : data.getQuizTime());
        // Both views are set in each branch because holders are reused. Setting only one would
        // leave a reply or divider from an earlier item showing on a row without an answer.
        if (!TextUtils.isEmpty(data.getAnswer())) {
            itemViewHolder.suggestDivideLine.setVisibility(View.VISIBLE);
            itemViewHolder.suggestReplay.setVisibility(View.VISIBLE);
            // The reply text is shown after a fixed label prefix.
            itemViewHolder.suggestReplay.setText("已回复：" + (TextUtils.isEmpty(data.getAnswer()) ? "" : data.getAnswer()));
        } else {
            itemViewHolder.suggestDivideLine.setVisibility(View.GONE);
            itemViewHolder.suggestReplay.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.suggest_title)
        TextView suggestTitle;

        @BindView(R.id.suggest_time)
        TextView suggestTime;

        @BindView(R.id.suggest_divide_line)
        View suggestDivideLine;

        @BindView(R.id.suggest_replay)
        TextView suggestReplay;


        public ViewHolder(View itemView) {
            super(itemView);
            // bind fills the @BindView fields, so the row layout must contain all four ids or
            // construction fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
