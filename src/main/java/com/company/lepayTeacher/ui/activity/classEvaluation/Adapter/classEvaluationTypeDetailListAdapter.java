/*
 * Binds one row per class on a class evaluation screen: the class name, a score total colored by
 * whether the row can be scored, and a nested list of its score types. Each bind builds a fresh
 * inner adapter. Score changes reported by that adapter re-sum the row's total in place, while
 * option clicks and the more-option button open one shared score dialog. That dialog writes the
 * submitted mark, pictures and score back into the data list and rebinds every row, so each total
 * is recomputed from the stored score types. Two helpers flatten all score types and count the
 * scored ones.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.CommonScorePicEntity;
import com.company.lepayTeacher.model.entity.classEvaluationTypeDetailListModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ClassScoreDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 档期内容列表的适配器
 */
public class classEvaluationTypeDetailListAdapter extends BaseRecyclerAdapter<classEvaluationTypeDetailListModel> {
    private Activity activity;
    /**
     * One span object per color, shared by the score text of every row.
     */
    private ForegroundColorSpan darkGraySpan = new ForegroundColorSpan(Color.parseColor("#ff626262"));
    private ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ff0087e7"));
    private ForegroundColorSpan lightGraySpan = new ForegroundColorSpan(Color.parseColor("#ffb0b0b0"));
    /**
     * Prints at most two decimals and drops trailing zeros, so 7.5 stays "7.5" and 8.0 becomes
     * "8".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("#.##");
    /**
     * A single dialog instance is reused for every row, and showManualScoreDialog swaps its submit
     * listener before each show.
     */
    private ClassScoreDialog scoreDialog;
    private FragmentManager fragmentManager;

    public classEvaluationTypeDetailListAdapter(Activity context, ClassScoreDialog dialog, FragmentManager fm) {
        super(context, 0);
        activity = context;
        scoreDialog = dialog;
        fragmentManager = fm;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.classevaluationtypedetail_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final classEvaluationTypeDetailListModel item, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.classevaluationtypedetail_item_title.setText(item.getGradeName() + item.getClassName());

        //判断是否选择了某个档期
        boolean isScored = false;
        // A negative score marks a type as not yet chosen, so any score of 0 or more counts as
        // scored.
        for (int j = 0; j < item.getScoreTypes().size(); j++) {
            if (item.getScoreTypes().get(j).getScore() >= 0) {
                isScored = true;
                break;
            }
        }

        // A new inner adapter is made on every bind and carries this row's scored flag and
        // top-type flag.
        classEvaluationTypeDetailItemListAdapter detailListAdapter = new classEvaluationTypeDetailItemListAdapter(activity, isScored, item.isTopType());
        viewHolder.classevaluationtypedetail_item_secondlist.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        viewHolder.classevaluationtypedetail_item_secondlist.setNestedScrollingEnabled(false);
        viewHolder.classevaluationtypedetail_item_secondlist.setAdapter(detailListAdapter);

        //设置item数据
        detailListAdapter.setData(item.getScoreTypes());
        //显示或者隐藏更多操作按钮
        viewHolder.classevaluationtypedetail_item_moreoption.setVisibility(item.isTopType() && item.getScoreTypes().size() == 1 && item.getScoreTypes().get(0).isCanScore() ? View.VISIBLE : View.GONE);

        //二级菜单没有任何选项 且 一级菜单的默认计分为true，则设置为满分
        if (item.isDefaultFullScore() && !isScored) {
            // Only the row total is set here and the score types are not changed, so isScored is
            // worked out the same way on the next bind.
            item.setScore(item.getTotalScore());
        }

        //计算初始化分数
        float currentScore = 0;
        // Sums the chosen scores and counts negatives as 0. For example, scores 3, -1 and 4.5 give
        // 7.5, shown as "7.5分".
        for (int j = 0; j < item.getScoreTypes().size(); j++) {
            float score = item.getScoreTypes().get(j).getScore();
            currentScore += score < 0 ? 0 : score;
        }
        // The total score is used when the row defaults to full marks and nothing is chosen.
        // Otherwise the sum is used, and the result is clamped to at least 0.
        float itemScore = item.isDefaultFullScore() && !isScored ? (item.getTotalScore() * 100) / 100 : (currentScore * 100) / 100;
        currentScore = itemScore < 0 ? 0 : itemScore;

        //第一个选项不可计分且总分未设置时，显示0分
        if (!item.getScoreTypes().get(0).isCanScore() && item.getScore() < 0) {
            // Reached only when the first score type cannot be scored and the row total is still
            // negative. The get(0) check requires a non-empty score type list.
            currentScore = 0;
        }

        String currentScoreStr = scoreFormat.format(currentScore) + "分";
        // Index where the trailing unit character starts. With "7.5分" it is 3, so "7.5" gets the
        // score color and "分" gets the text color.
        int scoreLen = currentScoreStr.length() - 1;

        //是否可以计分
        for (int j = 0; j < item.getScoreTypes().size(); j++) {
            // This only ever sets the row flag to true. A row with no scorable type keeps whatever
            // flag it already had.
            if (item.getScoreTypes().get(j).isCanScore()) {
                item.setCanScore(true);
                break;
            }
        }

        // Scorable rows get blue digits and the others get light gray digits. The unit is dark
        // gray in both cases.
        if (item.isCanScore()) {
            setScoreText(currentScoreStr, scoreLen, blueSpan, darkGraySpan, viewHolder.classevaluationtypedetail_item_titlescore, R.color.common_text_gray );
        } else {
            setScoreText(currentScoreStr, scoreLen, lightGraySpan, darkGraySpan, viewHolder.classevaluationtypedetail_item_titlescore, R.color.b0b0b0);
        }

        viewHolder.classevaluationtypedetail_item_moreoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is shown only for a single scorable top-type entry, so index 0 is the
                // entry being edited.
                showManualScoreDialog(item.getScoreTypes().get(0), position, 0);
            }
        });

        detailListAdapter.setListener(new classEvaluationTypeDetailItemListAdapter.OnScoreTypeListener() {
            @Override
            public void onOptionClick(classEvaluationTypeDetailListModel.ScoreTypesBean bean, int index) {
                showManualScoreDialog(bean, position, index);
            }

            @Override
            public void onScoreChanged(classEvaluationTypeDetailListModel.ScoreTypesBean bean, int index) {
                // Reads the row through the position captured at bind time, then adds the positive
                // scores of all other entries to the new score of the changed one. For example,
                // scores 2, 0 and 5 with index 1 changed to 3 give 10, shown as "10分".
                List<classEvaluationTypeDetailListModel.ScoreTypesBean> scoreTypes = getDataList().get(position).getScoreTypes();
                float currentScore = 0;
                for (int j = 0; j < scoreTypes.size(); j++) {
                    float score = 0;
                    if (j != index) {
                        score = scoreTypes.get(j).getScore() > 0 ? scoreTypes.get(j).getScore() : 0;
                        currentScore += score;
                    }
                }

                // The changed entry's score is added as is, without the clamp applied to the other
                // entries.
                currentScore += bean.getScore();
                currentScore = (currentScore * 100) / 100;
                // Stores the new total on the row and redraws only this holder's header text,
                // without rebinding.
                item.setScore(currentScore);

                String currentScoreStr = scoreFormat.format(item.getScore()) + "分";
                int scoreLen = currentScoreStr.length() - 1;

                if (item.isCanScore()) {
                    setScoreText(currentScoreStr, scoreLen, blueSpan, darkGraySpan, viewHolder.classevaluationtypedetail_item_titlescore, R.color.common_text_gray );
                } else {
                    setScoreText(currentScoreStr, scoreLen, lightGraySpan, darkGraySpan, viewHolder.classevaluationtypedetail_item_titlescore, R.color.b0b0b0);
                }
            }
        });
    }


    // 改变textview内部不同文字颜色
    public void setScoreText(String currentScoreStr, int scoreLen, ForegroundColorSpan colorSpan, ForegroundColorSpan textSpan, TextView textView, int color){
        SpannableStringBuilder str = new SpannableStringBuilder(currentScoreStr);
        // The plain text color comes from a color resource. The two spans then override it for the
        // number part and the unit part.
        textView.setTextColor(context.getResources().getColor(color));
        // The first span covers the characters before scoreLen and the second covers the rest. The
        // exclusive flags keep the spans from growing if text is inserted at their edges.
        str.setSpan(colorSpan, 0, scoreLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(textSpan, scoreLen, currentScoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(str);
    }


    /**
     * 手动评分弹出框
     */
    private void showManualScoreDialog(final classEvaluationTypeDetailListModel.ScoreTypesBean bean,
                                       final int groupPosition,
                                       final int itemPosition) {
        // Repeated taps are dropped when ClickThrottle reports a repeat within a window of 200.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }

        // Copies the entry into the parcelable entity that the dialog reads, converting each
        // picture to a hash and URL pair. The entry must have a non-null picture list.
        CommonScorePicEntity item = new CommonScorePicEntity();
        item.setMark(bean.getMark());
        List<classEvaluationTypeDetailListModel.ScoreTypesBean.PicBean> pic = bean.getPic();
        List<CommonScorePicEntity.PicBean> newPicBean = new ArrayList<>();
        for (int i = 0; i < pic.size(); i++) {
            newPicBean.add(new CommonScorePicEntity.PicBean(pic.get(i).getHash(), pic.get(i).getUrl()));
        }
        item.setPic(newPicBean);
        item.setScore(bean.getScore());
        item.setTotalScore(bean.getTotalScore());
        item.setTotalStar(bean.getTotalStar());
        item.setTypeId(bean.getTypeId());
        item.setTypeName(bean.getTypeName());
        item.setLable(bean.getLabel());


        // If the shared dialog is already showing, a second show is skipped. This check runs after
        // the copy above.
        if (scoreDialog.isVisible() || scoreDialog.isResumed()) return;

        // Set before each show so the submit goes to this row and entry. It looks the entry up
        // again in the current data list by group and item position.
        scoreDialog.setListener(new ClassScoreDialog.OnScoreSubmitListener() {
            @Override
            public void onSubmit(CommonScorePicEntity pic) {
                classEvaluationTypeDetailListModel.ScoreTypesBean item = getDataList().get(groupPosition).getScoreTypes().get(itemPosition);
                List<CommonScorePicEntity.PicBean> pic1 = pic.getPic();
                List<classEvaluationTypeDetailListModel.ScoreTypesBean.PicBean> newPicBean = new ArrayList<>();
                for (int i = 0; i < pic1.size(); i++) {
                    newPicBean.add(new classEvaluationTypeDetailListModel.ScoreTypesBean.PicBean(pic1.get(i).getHash(), pic1.get(i).getUrl(), pic1.get(i).getBase64Pic(), pic1.get(i).getHashCodePic()));
                }
                item.setPic(newPicBean);
                item.setMark(pic.getMark());
                item.setScore(pic.getScore());
                // Rebinds every row, so each header total and inner list is recomputed from the
                // stored score types.
                notifyDataSetChanged();
            }
        });


        Bundle bundle = new Bundle();
        // The dialog receives its data under the key "item".
        bundle.putParcelable("item", item);
        scoreDialog.setArguments(bundle);
        scoreDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        scoreDialog.show(fragmentManager, "classEvaluationManualScoreDialog");
    }

    /**
     * Flattens every row's score types into a new list in row order. The list holds the same entry
     * objects, not copies.
     */
    public List<classEvaluationTypeDetailListModel.ScoreTypesBean> getAllScoreTypes() {
        List<classEvaluationTypeDetailListModel.ScoreTypesBean> allTypes = new ArrayList<>();
        List<classEvaluationTypeDetailListModel> list = getDataList();
        for (int i = 0; i < list.size(); i++) {
            allTypes.addAll(list.get(i).getScoreTypes());
        }
        return allTypes;
    }

    /**
     * Counts entries that can be scored and hold a score of 0 or more. For example, scorable
     * entries with scores 2, -1 and 0 give a count of 2.
     */
    public int getScoredCount() {
        List<classEvaluationTypeDetailListModel.ScoreTypesBean> allTypes = getAllScoreTypes();
        int count = 0;
        for (int i = 0; i < allTypes.size(); i++) {
            if (allTypes.get(i).isCanScore() && allTypes.get(i).getScore() >= 0) {
                count++;
            }
        }
        return count;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classevaluationtypedetail_item_title)
        TextView classevaluationtypedetail_item_title;
        @BindView(R.id.classevaluationtypedetail_item_titlescore)
        TextView classevaluationtypedetail_item_titlescore;
        @BindView(R.id.classevaluationtypedetail_item_moreoption)
        TextView classevaluationtypedetail_item_moreoption;
        @BindView(R.id.classevaluationtypedetail_item_secondlist)
        RecyclerView classevaluationtypedetail_item_secondlist;

        ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields through this holder's binding class.
            ButterKnife.bind(this, view);
        }
    }
}
