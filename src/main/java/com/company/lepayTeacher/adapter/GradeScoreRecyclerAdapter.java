/*
 * Shows one card per scoring category or class, each holding a nested list of scored items drawn
 * by GradeScoreRecyclerItemAdapter and a row total in 分. convert picks the title and manual-score
 * button rules by level and fills in default full scores. It also wires the nested adapter's
 * callbacks back into the row: star changes recompute the row total in place, and option clicks
 * open the one shared ManualScoreDialog. A score saved in that dialog replaces the item in the
 * backing list and redraws every row, and getAllScoreBeans gathers the items of all rows.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.GradeScoreDetailEntity;
import com.company.lepayTeacher.ui.activity.gradeScoring.ManualScoreDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 评分adapter
 */
public class GradeScoreRecyclerAdapter extends BaseRecyclerAdapter<GradeScoreDetailEntity> {

    /**
     * 0 shows the category name and uses the row's own canScore flag; any other value shows grade
     * plus class name and takes scoring rights from the nested items.
     */
    private int level;
    private Context context;
    /**
     * One dialog instance serves every row; showManualScoreDialog points its callback at the row
     * and item being edited each time.
     */
    private ManualScoreDialog manualScoreDialog;
    private FragmentManager fragmentManager;

    private ForegroundColorSpan unitSpan = new ForegroundColorSpan(Color.parseColor("#ff626262"));
    private ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ff0087e7"));
    private ForegroundColorSpan lightSpan = new ForegroundColorSpan(Color.parseColor("#ffb0b0b0"));
    /**
     * Keeps at most one decimal and drops a trailing .0, so 90.0 prints as 90 and 87.5 as 87.5.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public GradeScoreRecyclerAdapter(Context context, ManualScoreDialog manualScoreDialog, int level, FragmentManager fragmentManager) {
        super(context, 0);
        this.level = level;
        this.context = context;
        this.manualScoreDialog = manualScoreDialog;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_grade_score_details_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder_, GradeScoreDetailEntity entity, int position) {
        ViewHolder holder = (ViewHolder) holder_;
        holder.grade_score_mark_itemlist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.grade_score_mark_itemlist.setNestedScrollingEnabled(false);
        //判断列表是否被评分过
        boolean isRated = false;
        // A negative item score means unrated; one item at zero or above marks the whole row as
        // rated, which turns off default full scores for all its items.
        for (int i = 0; i < entity.getSecondTypes().size(); i++) {
            if (entity.getSecondTypes().get(i).getScore() >= 0) {
                isRated = true;
                break;
            }
        }

        GradeScoreRecyclerItemAdapter itemAdapter;
        if (level == 0) {
            holder.tvTitle.setText(entity.getTypeName());
            itemAdapter = new GradeScoreRecyclerItemAdapter(context, level, entity.isHasSecondType(), isRated);
            // Shown only when the category itself can be scored and has no sub-categories; the
            // click always edits item 0, so the list must not be empty.
            holder.grade_score_mark_moreoption.setVisibility(entity.isCanScore() && !entity.isHasSecondType() && entity.getSecondTypes().size() > 0 ? View.VISIBLE : View.GONE);
        }
        else {
            holder.tvTitle.setText(String.format("%s%s", entity.getGradeName(), entity.getClassName()));
            itemAdapter = new GradeScoreRecyclerItemAdapter(context, level, entity.isHasSecondType(), isRated);
            // Here the button needs exactly one item, and that item must be scorable, because the
            // click edits item 0.
            holder.grade_score_mark_moreoption.setVisibility(!entity.isHasSecondType() && entity.getSecondTypes().size() == 1 && entity.getSecondTypes().get(0).isCanScore() ? View.VISIBLE : View.GONE);
        }
        holder.grade_score_mark_itemlist.setAdapter(itemAdapter);
        itemAdapter.setData(entity.getSecondTypes());
        // Writes the default into the entity itself, so later reads of getScore see the full
        // total.
        if (entity.isDefaultFullScore() && !isRated) {
            entity.setScore(entity.getTotalScore());
        }
        // sum*100/100 leaves the value unchanged; a negative, unrated score is then shown as 0.
        float sum = (entity.isDefaultFullScore() && !isRated) ? entity.getTotalScore() : entity.getScore();
        float progress = sum * 100 / 100;
        if (progress < 0) {
            progress = 0;
        }
        //不能评分且未评分时显示0
        if ((level == 0 ? !entity.isCanScore() : entity.getSecondTypes().isEmpty() || !entity.getSecondTypes().get(0).isCanScore()) && entity.getScore() < 0)
            progress = 0;

        // The last character 分 is the unit, hence the span split at length - 1.
        String markValue = decimalFormat.format(progress) + "分";

        // At level 1 the row becomes scorable if any item is; this runs after the zero check
        // above, so it only affects the colour and later callbacks.
        for (int i = 0; i < entity.getSecondTypes().size(); i++) {
            if (entity.getSecondTypes().get(i).isCanScore() && level == 1) {
                entity.setCanScore(true);
                break;
            }
        }

        //状态变化
        if (entity.isCanScore()) {
            //可以评分时字体变蓝
            setMarkText(markValue, markValue.length() - 1, blueSpan, unitSpan, holder.grade_score_mark_mainvalue, R.color.common_text_gray);
        } else {
            setMarkText(markValue, markValue.length() - 1, lightSpan, unitSpan, holder.grade_score_mark_mainvalue, R.color.b0b0b0);
        }

        holder.grade_score_mark_moreoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManualScoreDialog(entity, entity.getSecondTypes().get(0), position, 0);
            }
        });

        itemAdapter.setListener(new GradeScoreRecyclerItemAdapter.OnScoreActionListener() {
            @Override
            public void onOptionClick(GradeScoreDetailEntity.ScoreBean item, int position_) {
                showManualScoreDialog(entity, item, position, position_);
            }

            @Override
            public void onRatingChanged(GradeScoreDetailEntity.ScoreBean item, int position_) {
                //按比例累计总分
                boolean hasSecondType = getItems().get(position).isHasSecondType();
                List<GradeScoreDetailEntity.ScoreBean> secondTypes = getItems().get(position).getSecondTypes();
                // Recomputes the row total: each other item adds score times proportion/100 when
                // the row has sub-categories (otherwise weight 100%), items at zero or below add
                // nothing, and the changed item adds its new score. With proportions 60 and 40,
                // another item at 80 and the changed one at 90, the total is 48 + 36 = 84, shown
                // as 84分.
                float sum = 0;
                for (int i = 0; i < secondTypes.size(); i++) {
                    if (i != position_) {
                        sum += secondTypes.get(i).getScore() > 0 ? secondTypes.get(i).getScore() * ((hasSecondType ? secondTypes.get(i).getProportion() : 100) / 100f) : 0;
                    }
                }
                float sum_ = sum + (item.getScore() * ((hasSecondType ? item.getProportion() : 100) / 100f));
                float progress_ = sum_ * 100 / 100;
                entity.setScore(progress_);

                String markValue_ = decimalFormat.format(entity.getScore()) + "分";
                //可以评分时字体变蓝
                if (entity.isCanScore()) {
                    setMarkText(markValue_, markValue_.length() - 1, blueSpan, unitSpan, holder.grade_score_mark_mainvalue, R.color.common_text_gray);
                } else {
                    setMarkText(markValue_, markValue_.length() - 1, lightSpan, unitSpan, holder.grade_score_mark_mainvalue, R.color.b0b0b0);
                }
            }
        });
    }

    /**
     * 文字变化 b0b0b0不能评分
     */
    public void setMarkText(String value, int unitIndex, ForegroundColorSpan mark, ForegroundColorSpan unitSpan, TextView markView, int color) {
        SpannableStringBuilder startSsb = new SpannableStringBuilder(value);
        // The base text colour comes from the resource id; characters 0 to unitIndex get the mark
        // span and the rest the unit span, e.g. 84分 with unitIndex 2.
        markView.setTextColor(context.getResources().getColor(color));
        startSsb.setSpan(mark, 0, unitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startSsb.setSpan(unitSpan, unitIndex, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        markView.setText(startSsb);
    }


    /**
     * 获取所有Bean
     */
    public List<GradeScoreDetailEntity.ScoreBean> getAllScoreBeans() {
        // Flattens the items of every row, in row order, into one new list.
        List<GradeScoreDetailEntity.ScoreBean> scoreBeans = new ArrayList<>();
        List<GradeScoreDetailEntity> beans = getItems();
        for (int i = 0; i < beans.size(); i++) {
            scoreBeans.addAll(beans.get(i).getSecondTypes());
        }

        return scoreBeans;
    }


    private void showManualScoreDialog(GradeScoreDetailEntity entity, GradeScoreDetailEntity.ScoreBean item, int position, int position_) {
        // Ignores taps within 200 of the previous one, as reported by ClickThrottle, and returns
        // while the shared dialog is already showing, so it is never shown twice.
        if (ClickThrottle.isRepeatWithin(200))
            return;
        if (manualScoreDialog.isVisible() || manualScoreDialog.isResumed()) return;

        // The callback is replaced on every open, so the saved item lands at position_ of the row
        // at position; notifyDataSetChanged then rebinds all rows and recomputes their totals.
        manualScoreDialog.setListener(new ManualScoreDialog.ScoreCallback() {
            @Override
            public void onScoreSaved(GradeScoreDetailEntity.ScoreBean item) {
                getItems().get(position).getSecondTypes().set(position_, item);
                notifyDataSetChanged();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", item);
        manualScoreDialog.setArguments(bundle);
        manualScoreDialog.setStyle(ManualScoreDialog.STYLE_NO_TITLE, 0);
        manualScoreDialog.show(fragmentManager, "ManualScoreDialog");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grade_score_mark_itemlist)
        RecyclerView grade_score_mark_itemlist;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.grade_score_mark_mainvalue)
        TextView grade_score_mark_mainvalue;//123.4分
        @BindView(R.id.grade_score_mark_moreoption)
        TextView grade_score_mark_moreoption;//手动评分


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
