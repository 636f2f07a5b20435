/*
 * Binds each scored item inside a grading row: a star bar set to the item's star count and full
 * score, the score text in 分, an optional remark, an optional picture strip and a manual-score
 * button. The parent passes in whether the row has sub-categories, which shows the sub-title
 * block, and whether any item in the row is already rated, which decides if default full scores
 * apply. Star changes and button taps go to OnScoreActionListener with the item and its index, so
 * the parent can update the row total or open its score dialog.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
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
import com.company.lepayTeacher.model.entity.GradeScoreDetailEntity;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;
import com.company.lepayTeacher.ui.widget.EvaluateTouchRatingBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GradeScoreRecyclerItemAdapter extends BaseRecyclerAdapter<GradeScoreDetailEntity.ScoreBean> {
    private int level;
    private boolean showChildTitle;//是否显示子集子标题
    private boolean hasAnyScore;//是否被评分过

    public GradeScoreRecyclerItemAdapter(Context context, int level, boolean showChildTitle, boolean hasAnyScore) {
        super(context, 0);
        this.level = level;
        this.showChildTitle = showChildTitle;
        this.hasAnyScore = hasAnyScore;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_grade_score_details_item_childitem, parent, false));
    }

    OnScoreActionListener listener;
    /**
     * Shared by all bindings; it is cleared and refilled with the current item's urls each time an
     * item with pictures is bound.
     */
    private List<String> picUrls;
    private ForegroundColorSpan unitSpan = new ForegroundColorSpan(Color.parseColor("#ff626262"));
    private ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ff0087e7"));
    private ForegroundColorSpan lightSpan = new ForegroundColorSpan(Color.parseColor("#ffb0b0b0"));
    private DecimalFormat decimalFormat = new DecimalFormat("#.#");

    @Override
    protected void convert(RecyclerView.ViewHolder holder_, GradeScoreDetailEntity.ScoreBean bean, int position) {
        ViewHolder holder = (ViewHolder) holder_;
        holder.mRatingBar.setCanEdit(bean.isCanScore());
        holder.grade_score_details_item_none_childtitle.setVisibility(showChildTitle ? View.VISIBLE : View.GONE);
        holder.mRatingBar.setCountNum(bean.getTotalStar());//评分等级
        holder.mRatingBar.setSumProgress(bean.getTotalScore());//满分
        //被评过分就显示自己的分数，否则默认给满分
        //如果项目=>默认满分就要给满分，否则默认0星
        if (bean.getScore() < 0 && bean.isDefaultFullScore() && !hasAnyScore && bean.isCanScore()) {
            holder.mRatingBar.setCurProgress(bean.getTotalScore());
            bean.setScore(bean.getTotalScore());
        } else {
            holder.mRatingBar.setCurProgress(bean.getScore());
            bean.setScore(bean.getScore());
        }

        float sum = (bean.getScore() < 0 && bean.isDefaultFullScore() && !hasAnyScore) ? bean.getTotalScore() : bean.getScore();
        // sum*100/100 keeps the value as it is; any negative, unrated score is clamped to 0 for
        // display.
        float progress = sum * 100 / 100;
        if (progress < 0) {
            progress = 0;
        }
        //不能评分且未评分时显示0
        if (!bean.isCanScore() && bean.getScore() < 0) {
            holder.mRatingBar.setCurProgress(0);
            progress = 0;
        }

        //小数点1位数
        String markValue = decimalFormat.format(progress) + "分";
        SpannableStringBuilder startSsb = new SpannableStringBuilder(markValue);
        //不能评分时文字变灰
        if (!bean.isCanScore()) {
            startSsb.setSpan(lightSpan, 0, markValue.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startSsb.setSpan(unitSpan, markValue.length() - 1, markValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mMarkValue.setText(startSsb);
            holder.grade_score_mark_moreoption.setVisibility(View.GONE);
        } else {
            startSsb.setSpan(blueSpan, 0, markValue.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startSsb.setSpan(unitSpan, markValue.length() - 1, markValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mMarkValue.setText(startSsb);
            holder.grade_score_mark_moreoption.setVisibility(View.VISIBLE);
        }

        holder.mMarkDesp.setVisibility(TextUtils.isEmpty(bean.getMark()) ? View.GONE : View.VISIBLE);
        holder.mMarkDesp.setText(TextUtils.isEmpty(bean.getMark()) ? "" : bean.getMark());//评语
        holder.grade_score_mark_title.setText(bean.getTypeName());//项目名称
        // The line count is only known after layout, so gravity is set in a posted task: a
        // single-line remark sits on the right, a wrapped one aligns left.
        holder.mMarkDesp.post(new Runnable() {
            @Override
            public void run() {
                //左右转换
                if (holder.mMarkDesp.getLineCount() <= 1) {
                    holder.mMarkDesp.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                } else {
                    holder.mMarkDesp.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
            }
        });

        holder.grade_score_mark_moreoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded only when a listener is set and the item can be scored;
                // position is the index captured at bind time.
                if (listener != null && bean.isCanScore())
                    listener.onOptionClick(bean, position);
            }
        });

        // Pictures show as a horizontal strip with a new GridPicAdapter per bind, fed with this
        // item's urls in order.
        if (bean.getPic().size() > 0) {
            holder.listView.setVisibility(View.VISIBLE);
            holder.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            GridPicAdapter picAdapter = new GridPicAdapter(context);
            holder.listView.setAdapter(picAdapter);
            if (picUrls != null) {
                picUrls.clear();
            }
            for (int i = 0; i < bean.getPic().size(); i++) {
                GradeScoreDetailEntity.ScoreBean.PicBean item = bean.getPic().get(i);
                if (picUrls == null) {
                    picUrls = new ArrayList<>();
                }
                picUrls.add(item.getUrl());
            }
            picAdapter.setPhotos(picUrls);
        } else {
            // With no pictures the strip's child views are dropped and it is hidden, so a recycled
            // holder shows none of the previous item's images.
            holder.listView.removeAllViews();
            holder.listView.setVisibility(View.GONE);
        }

        holder.mRatingBar.setOnRatingChangeListener(new EvaluateTouchRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(float rating) {
                // Without a listener the bean keeps its old score and the text below redraws that
                // old value; with one, the new rating is stored and the parent recomputes its
                // total before the text updates.
                if (listener != null) {
                    bean.setScore(rating);
                    listener.onRatingChanged(bean, position);
                }

                float progress_ = bean.getScore() * 100 / 100;
                if (progress_ < 0) progress_ = 0;

                //---------------------评分改变文字

                String markValue = decimalFormat.format(progress_) + "分";
                SpannableStringBuilder startSsb = new SpannableStringBuilder(markValue);
                // Always drawn in blue, unlike the grey that convert uses for unscorable items.
                startSsb.setSpan(blueSpan, 0, markValue.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                startSsb.setSpan(unitSpan, markValue.length() - 1, markValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mMarkValue.setText(startSsb);
            }
        });
    }

    /*-------------------------------------------------自定义接口-------------------------------------------------*/
    public void setListener(OnScoreActionListener listener) {
        this.listener = listener;
    }

    /**
     * onOptionClick asks the parent to open manual scoring for an item; onRatingChanged follows a
     * star change that is already written into the item. The position is the index within this
     * row's list.
     */
    public interface OnScoreActionListener {
        void onOptionClick(GradeScoreDetailEntity.ScoreBean item, int position);

        void onRatingChanged(GradeScoreDetailEntity.ScoreBean item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grade_score_mark_desp)
        TextView mMarkDesp;
        @BindView(R.id.repair_evaluate_rating_bar)
        EvaluateTouchRatingBar mRatingBar;
        @BindView(R.id.grade_score_mark_value)
        TextView mMarkValue;//123分
        @BindView(R.id.grade_score_grid)
        RecyclerView listView;
        @BindView(R.id.grade_score_mark_title)
        TextView grade_score_mark_title;

        @BindView(R.id.grade_score_details_item_none_childtitle)
        RelativeLayout grade_score_details_item_none_childtitle;
        @BindView(R.id.grade_score_mark_moreoption)
        TextView grade_score_mark_moreoption;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
