/*
 * Renders a teacher's score sheet in which each row is a TypesBean: title rows carry the group
 * total and list their child rows' indices in getRelations(), and child rows point back through
 * getFatherPosition(). scoreType selects the input: 1 uses a star bar, 2 a typed deduction amount,
 * and 3 a count of fixed-size deduction steps with plus and minus buttons. Every input change goes
 * through updateScore, which stores the new score on the bean, redraws that row's score label and
 * re-sums the father's total from its children. The text watchers read recyclerView, so the
 * adapter must be attached before any edit arrives.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.educationEvaluationItemScoreListModel;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationScoreExtraActivity;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;
import com.company.lepayTeacher.ui.widget.StarBar;
import com.company.lepayTeacher.util.DecimalMath;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 老师评分
 */
public class educationEvaluationItemScoreListAdapter extends BaseRecyclerAdapter<educationEvaluationItemScoreListModel.ListBean.TypesBean> {
    /**
     * Supplies the drawables and colors for each row, and is the context that starts the
     * extra-settings screen.
     */
    private Activity activity;
    /**
     * Any value other than 1, 2 or 3 sets up none of the three input views, and leaves the score
     * label empty.
     */
    private int scoreType = -1;//1表示plus模式  2、3表示扣分模式
    /**
     * Any value outside 1 to 5 leaves the StarBar with whatever icon images it already has.
     */
    private int iconType = -1;//1表示五星 2表示爱心 3表示小树 4表示小花 5表示铃铛
    /**
     * Also decides which span colors the score label uses, and whether the more-options link does
     * anything when tapped.
     */
    private boolean editable = false;//是否可编辑
    /**
     * One instance of each span is shared by every row's label text rather than created once per
     * bind.
     */
    private ForegroundColorSpan grayTextSpan = new ForegroundColorSpan(Color.parseColor("#ff626262"));
    private ForegroundColorSpan greenTextSpan = new ForegroundColorSpan(Color.parseColor("#ff4FDF4F"));
    private ForegroundColorSpan lightGrayTextSpan = new ForegroundColorSpan(Color.parseColor("#ffb0b0b0"));
    /**
     * Writes at most two fractional digits and drops trailing zeros, so 8.0 becomes "8", 7.5 stays
     * "7.5" and 3.456 becomes "3.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Used only to find the father row's on-screen view, so a child's change can write the new
     * total into it immediately.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until the adapter is attached; the afterTextChanged handlers call it to check the
     * layout and scroll state.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * The given layoutManager must be the one that lays out this adapter's RecyclerView, or the
     * father-row lookups in updateScore will find the wrong views.
     */
    public educationEvaluationItemScoreListAdapter(Activity activity,int iconType, int scoreType, boolean editable, LinearLayoutManager layoutManager) {
        super(activity, 0);
        this.activity = activity;
        this.scoreType = scoreType;
        this.iconType=iconType;
        this.editable = editable;
        this.layoutManager = layoutManager;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(inflater.inflate(R.layout.educationevaluationclassscore_listitem, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, educationEvaluationItemScoreListModel.ListBean.TypesBean bean, int position) {
        ViewHolder viewHolder = (ViewHolder) vh;
        // Only the StarBar's icon images depend on iconType; it is drawn only in mode 1, but the
        // images are set in every mode.
        switch (iconType) {
            case 1: {//五星
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_star_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_star_selected));
                break;
            }
            case 2: {//爱心
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_heart_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_heart_selected));
                break;
            }
            case 3: {//小树
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_tree_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_tree_selected));
                break;
            }
            case 4: {//小花
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_flower_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_flower_selected));
                break;
            }
            case 5: {//铃铛
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_ring_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_ring_selected));
                break;
            }
        }
        //标题
        viewHolder.educationevaluationclassscore_title_layout.setVisibility(bean.isTitle() ? View.VISIBLE : View.GONE);
        viewHolder.educationevaluationclassscore_title.setText(bean.getMainTitleName() + "(" + bean.getTotalScore() + ")");
        viewHolder.educationevaluationclassscore_moreoption.setTextColor(editable ? activity.getResources().getColor(R.color.color_accent) : activity.getResources().getColor(R.color.gray_777777));
        viewHolder.educationevaluationclassscore_name.setText(bean.getTypeName() + "(" + bean.getFullScore() + ")");
        // Old watchers are removed before new ones are added. Without this, a recycled holder
        // would keep writing edits into the bean it showed before. It also lets the setText calls
        // below run without firing any watcher.
        viewHolder.educationevaluationclassscore_pointtext.clearTextChangedListeners();
        viewHolder.educationevaluationclassscore_deductiontext.clearTextChangedListeners();
        // Only the point field's focus and enabled state are switched here. The deduction field
        // stays as it is, but it gets no watcher when the sheet is not editable.
        if (editable) {
            viewHolder.educationevaluationclassscore_pointtext.setFocusableInTouchMode(true);
            viewHolder.educationevaluationclassscore_pointtext.setFocusable(true);
            viewHolder.educationevaluationclassscore_pointtext.setEnabled(true);
        } else {
            viewHolder.educationevaluationclassscore_pointtext.clearFocus();
            viewHolder.educationevaluationclassscore_pointtext.setFocusable(false);
            viewHolder.educationevaluationclassscore_pointtext.setEnabled(false);
        }
        // Becomes the score label text; its last character is the unit, which applySpans colors on
        // its own.
        String text = "";
        switch (scoreType) {
            // The star mark is the score divided by the points each icon is worth. For example,
            // with fullScore 10, totalIcon 5 and score 6, each icon is worth 2, so the mark is 3.
            case 1: {
                //plus模式
                viewHolder.educationevaluationclassscore_allscore.setText(decimalFormat.format(bean.getAllScore()) + "分");
                viewHolder.educationevaluationclassscore_allscore.setTextColor(activity.getResources().getColor(R.color.black_444444));
                text = decimalFormat.format(bean.getScore()) + "分";
                //隐藏扣分模式布局
                viewHolder.educationevaluationclassscore_ratingstarview.setVisibility(View.VISIBLE);
                viewHolder.educationevaluationclassscore_deductionview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_pointview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_ratingstarview.setStarCounts(bean.getTotalIcon());
                viewHolder.educationevaluationclassscore_ratingstarview.setStarMarkNolistener(DecimalMath.divide3(bean.getScore(), DecimalMath.divide3(bean.getFullScore(), Float.valueOf(bean.getTotalIcon()))));
                viewHolder.educationevaluationclassscore_ratingstarview.setEnableSelectRating(editable);
                // A star change becomes a score of fullScore times the listener's mark, rounded to
                // two decimals, and is passed on to updateScore.
                viewHolder.educationevaluationclassscore_ratingstarview.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        updateScore(viewHolder, scoreType, bean, DecimalMath.roundFloat(DecimalMath.multiplyScaled(bean.getFullScore(), mark, 2), 2));
                    }
                });
                break;
            }
            // In deduction mode the field shows how much was taken off, fullScore minus score;
            // fullScore 10 with score 7.5 shows 2.5.
            case 2: {
                viewHolder.educationevaluationclassscore_allscore.setText("扣" + decimalFormat.format(bean.getAllReduceScore()) + "分");
                viewHolder.educationevaluationclassscore_allscore.setTextColor(activity.getResources().getColor(R.color.red_dark));
                text = "当前" + decimalFormat.format(bean.getScore()) + "分";
                //将分数转化为 全收时扣了多少分
                viewHolder.educationevaluationclassscore_deductiontext.setText(DecimalMath.subtract2(bean.getFullScore(), bean.getScore()) + "");
                viewHolder.educationevaluationclassscore_ratingstarview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_deductionview.setVisibility(View.VISIBLE);
                viewHolder.educationevaluationclassscore_pointview.setVisibility(View.GONE);
                if (editable) {
                    viewHolder.educationevaluationclassscore_deductiontext.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Cuts the input to two decimal places, so "3.456" becomes "3.45", and
                            // puts the cursor at the end. The setText fires the watchers again
                            // with the shortened text.
                            if (s.toString().contains(".")) {
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                                    viewHolder.educationevaluationclassscore_deductiontext.setText(s);
                                    viewHolder.educationevaluationclassscore_deductiontext.setSelection(s.length());
                                    return;
                                }
                            }
                            //不能以点开头
                            if (s.toString().trim().substring(0).equals(".")) {
                                s = "0" + s;
                                viewHolder.educationevaluationclassscore_deductiontext.setText(s);
                                viewHolder.educationevaluationclassscore_deductiontext.setSelection(2);
                            }
                            // A leading zero not followed by a dot collapses to a bare "0", so
                            // typing "05" leaves "0".
                            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                                if (!s.toString().substring(1, 2).equals(".")) {
                                    viewHolder.educationevaluationclassscore_deductiontext.setText(s.subSequence(0, 1));
                                    viewHolder.educationevaluationclassscore_deductiontext.setSelection(1);
                                    return;
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // updateScore calls notifyItemChanged, which RecyclerView rejects
                            // while it is computing a layout. Edits that arrive during scrolling
                            // are also dropped.
                            if (recyclerView.isComputingLayout() || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                                return;
                            }
                            // Text still longer than two decimals is skipped here; the truncating
                            // setText in onTextChanged brings it back with the cut value.
                            if (s.toString().contains(".")) {
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                    return;
                                }
                            }
                            // An empty field or a lone dot counts as a deduction of 0, so the
                            // row's score becomes fullScore.
                            float clearScore = Float.parseFloat((s.toString().trim().isEmpty() || s.toString().trim().equals(".")) ? "0" : s.toString().trim());
                            //不能超过最高分数
                            if (clearScore > bean.getFullScore()) {
                                viewHolder.educationevaluationclassscore_deductiontext.setText(bean.getFullScore() + "");
                                viewHolder.educationevaluationclassscore_deductiontext.setSelection((bean.getFullScore() + "").length());
                                updateScore(viewHolder, scoreType, bean, 0.0f);
                                return;
                            }
                            // The score is fullScore minus the deduction; 10 minus 2.5 gives 7.5.
                            updateScore(viewHolder, scoreType, bean, DecimalMath.subtract2(bean.getFullScore(), clearScore));
                        }
                    });
                }
                break;
            }
            // In step mode the field shows the number of steps taken so far, (fullScore - score) /
            // reduceScore cut to an int. With fullScore 10, score 6 and reduceScore 2 it shows 2.
            case 3: {
                viewHolder.educationevaluationclassscore_allscore.setText("扣" + decimalFormat.format(bean.getAllReduceScore()) + "分");
                viewHolder.educationevaluationclassscore_allscore.setTextColor(activity.getResources().getColor(R.color.red_dark));
                text = "当前" + decimalFormat.format(bean.getScore()) + "分";
                //将分数转化为点击扣分
                viewHolder.educationevaluationclassscore_pointtext.setText((int) DecimalMath.divide3(DecimalMath.subtract2(bean.getFullScore(), bean.getScore()), bean.getReduceScore()) + "");
                viewHolder.educationevaluationclassscore_ratingstarview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_deductionview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_pointview.setVisibility(View.VISIBLE);
                if (editable) {
                    viewHolder.educationevaluationclassscore_pointtext.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (recyclerView.isComputingLayout() || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                                return;
                            }
                            // The largest allowed step count, cut to an int; fullScore 10 with
                            // reduceScore 3 allows 3 steps.
                            int maxScore = (int) DecimalMath.divide3(bean.getFullScore(), bean.getReduceScore());
                            float clearScore = Float.parseFloat(s.toString().trim().isEmpty() ? "0" : s.toString().trim());
                            if (clearScore > maxScore) {
                                viewHolder.educationevaluationclassscore_pointtext.setText(maxScore + "");
                                viewHolder.educationevaluationclassscore_pointtext.setSelection((maxScore + "").length());
                                updateScore(viewHolder, scoreType, bean, 0.0f);
                                return;
                            }
                            // The score is fullScore minus count times reduceScore; 2 steps of 2
                            // from 10 gives 6.
                            updateScore(viewHolder, scoreType, bean, DecimalMath.subtract2(bean.getFullScore(), DecimalMath.multiplyScaled(clearScore, bean.getReduceScore(), 2)));
                        }
                    });
                    // Adds one deduction step. With fullScore 10, reduceScore 2 and score 6, the
                    // count goes from 2 to 3 and the score to 4. Nothing happens once the count
                    // would pass fullScore / reduceScore.
                    viewHolder.educationevaluationclassscore_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            float addScore = DecimalMath.divide3(DecimalMath.subtract2(bean.getFullScore(), bean.getScore()), bean.getReduceScore()) + 1;
                            //不能大于最高分
                            if (addScore > DecimalMath.divide3(bean.getFullScore(), bean.getReduceScore())) {
                                return;
                            }
                            bean.setScore(DecimalMath.subtract2(bean.getScore(), bean.getReduceScore()));
                            viewHolder.educationevaluationclassscore_pointtext.setText((int) addScore + "");
                            updateScore(viewHolder, scoreType, bean, bean.getScore());
                        }
                    });
                    // Removes one deduction step and gives reduceScore back to the score. Nothing
                    // happens when no steps are taken, because the count would drop below 0.
                    viewHolder.educationevaluationclassscore_reduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            float reduceScore = DecimalMath.divide3(DecimalMath.subtract2(bean.getFullScore(), bean.getScore()), bean.getReduceScore()) - 1;
                            //不能小于0
                            if (reduceScore < 0) {
                                return;
                            }
                            bean.setScore(DecimalMath.add2(bean.getScore(), bean.getReduceScore()));
                            viewHolder.educationevaluationclassscore_pointtext.setText((int) reduceScore + "");
                            updateScore(viewHolder, scoreType, bean, bean.getScore());
                        }
                    });
                }
                break;
            }
        }
        // Splits off the last character as the unit. For a 4-character text the number part is 0
        // to 3 and the unit is 3 to 4.
        int splitIndex = text.length() - 1;
        if (editable) {
            applySpans(text, splitIndex, greenTextSpan, grayTextSpan, viewHolder.educationevaluationclassscore_score, R.color.common_text_gray);
        } else {
            applySpans(text, splitIndex, lightGrayTextSpan, grayTextSpan, viewHolder.educationevaluationclassscore_score, R.color.b0b0b0);
        }
        // Taps do nothing when the sheet is not editable. Otherwise the bean itself is sent as an
        // Intent extra, together with the mode and the row index it was bound at.
        viewHolder.educationevaluationclassscore_moreoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editable) {
                    return;
                }
                Intent intent = new Intent(activity, educationEvaluationScoreExtraActivity.class);
                bean.setPosition(position);//记录子项在列表中的位置
                intent.putExtra("datafrom", false);
                intent.putExtra("ScoreType", scoreType);
                intent.putExtra("ItemTypesBean", bean);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.educationevaluationclassscore_title_layout)
        RelativeLayout educationevaluationclassscore_title_layout;
        @BindView(R.id.educationevaluationclassscore_title)
        TextView educationevaluationclassscore_title;//标题
        @BindView(R.id.educationevaluationclassscore_allscore)
        TextView educationevaluationclassscore_allscore;//所有（或者扣分）的分数
        @BindView(R.id.educationevaluationclassscore_name)
        TextView educationevaluationclassscore_name;//普通项的名字
        @BindView(R.id.educationevaluationclassscore_score)
        TextView educationevaluationclassscore_score;//普通项的分数
        @BindView(R.id.educationevaluationclassscore_moreoption)
        TextView educationevaluationclassscore_moreoption;//更多设置
        @BindView(R.id.educationevaluationclassscore_ratingstarview)
        StarBar educationevaluationclassscore_ratingstarview;//评分条
        @BindView(R.id.educationevaluationclassscore_deductionview)
        LinearLayout educationevaluationclassscore_deductionview;
        @BindView(R.id.educationevaluationclassscore_deductiontext)
        ExtendedEditText educationevaluationclassscore_deductiontext;
        @BindView(R.id.educationevaluationclassscore_pointview)
        LinearLayout educationevaluationclassscore_pointview;
        @BindView(R.id.educationevaluationclassscore_reduce)
        ImageView educationevaluationclassscore_reduce;
        @BindView(R.id.educationevaluationclassscore_add)
        ImageView educationevaluationclassscore_add;
        @BindView(R.id.educationevaluationclassscore_pointtext)
        ExtendedEditText educationevaluationclassscore_pointtext;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //分数发生变化要计算所有父类的数据
    private void updateScore(ViewHolder viewHolder, int scoreType, educationEvaluationItemScoreListModel.ListBean.TypesBean bean, float score) {
        bean.setScore(score);
        score = bean.getScore();//获得正确的值
        String text = "";
        switch (scoreType) {
            case 1: {
                // A negative score is shown as 0, but the stored score keeps its real value.
                text = decimalFormat.format(score < 0 ? 0 : score) + "分";
                break;
            }
            case 2:
            case 3: {
                text = "当前" + decimalFormat.format(score < 0 ? 0 : score) + "分";
                break;
            }
            default:
                break;
        }
        int splitIndex = text.length() - 1;
        // After a change the base label color is always color_4FDF4F with the same two spans,
        // whatever editable is.
        applySpans(text, splitIndex, greenTextSpan, grayTextSpan, viewHolder.educationevaluationclassscore_score, R.color.color_4FDF4F);
        if (bean.isTitle()) {
            //如果改变的是主标题，只要重新计算子项就可以了
            switch (scoreType) {
                case 1: {
                    // Mode 1 total is the sum of the children's scores, with negative scores
                    // counted as 0; relations holds indices into getData().
                    float sum = 0;
                    for (int i = 0; i < bean.getRelations().size(); i++) {
                        float temp = getData().get(bean.getRelations().get(i)).getScore();
                        sum += (temp > 0 ? temp : 0);
                    }
                    // The sum is stored after being scaled by 100 and back through DecimalMath,
                    // while the label formats the raw sum.
                    bean.setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(sum, 100, 2), 100));
                    viewHolder.educationevaluationclassscore_allscore.setText(decimalFormat.format(sum) + "分");
                    break;
                }
                case 2:
                case 3: {
                    // Each child adds fullScore minus score, with negatives counted as 0. With
                    // children deducting 2 and 3 from a totalScore of 20, the sum is 5, allScore
                    // is 15 and the label shows a deduction of 5.
                    float sum = 0;
                    for (int i = 0; i < bean.getRelations().size(); i++) {
                        educationEvaluationItemScoreListModel.ListBean.TypesBean typesBean = getData().get(bean.getRelations().get(i));
                        float temp = DecimalMath.subtract2(typesBean.getFullScore(), typesBean.getScore());
                        sum += (temp > 0 ? temp : 0);
                    }
                    //扣了多少分
                    bean.setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(DecimalMath.subtract2(bean.getTotalScore(), sum), 100, 2), 100));
                    bean.setAllReduceScore(sum);
                    viewHolder.educationevaluationclassscore_allscore.setText("扣" + decimalFormat.format(sum) + "分");
                    break;
                }
                default:
                    break;
            }
        } else {
            // The total is always recomputed from the father's relations, so this child's new
            // score is included together with those of its siblings.
            List<Integer> relations = getData().get(bean.getFatherPosition()).getRelations();
            View view = layoutManager.findViewByPosition(bean.getFatherPosition());
            // Off-screen father has no view; its totals are still updated and its row redraws
            // when rebound.
            TextView tv = view == null ? null : (TextView) view.findViewById(R.id.educationevaluationclassscore_allscore);
            switch (scoreType) {
                case 1: {
                    float sum = 0;
                    for (int i = 0; i < relations.size(); i++) {
                        float temp = getData().get(relations.get(i)).getScore();
                        sum += (temp > 0 ? temp : 0);
                    }
                    // In mode 1 the child's own allScore is also overwritten with the group sum,
                    // besides the father's; modes 2 and 3 change only the father.
                    bean.setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(sum, 100, 2), 100));
                    getItem(bean.getFatherPosition()).setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(sum, 100, 2), 100));
                    // Rebinds the father row from its updated bean. The direct setText below
                    // changes a visible father's label at once.
                    notifyItemChanged(bean.getFatherPosition());
                    if (tv != null) {
                        tv.setText(decimalFormat.format(sum) + "分");
                    }
                    break;
                }
                case 2:
                case 3: {
                    float sum = 0;
                    for (int i = 0; i < relations.size(); i++) {
                        educationEvaluationItemScoreListModel.ListBean.TypesBean typesBean = getData().get(relations.get(i));
                        float temp = DecimalMath.subtract2(typesBean.getFullScore(), typesBean.getScore());
                        sum += (temp > 0 ? temp : 0);
                    }
                    //扣了多少分
                    float score2 = DecimalMath.subtract2(getItem(bean.getFatherPosition()).getTotalScore(), sum);
                    getItem(bean.getFatherPosition()).setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(score2, 100, 2), 100));
                    getItem(bean.getFatherPosition()).setAllReduceScore(sum);
                    notifyItemChanged(bean.getFatherPosition());
                    if (tv != null) {
                        tv.setText("扣" + decimalFormat.format(sum) + "分");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Sets the whole label to the base color, then colors the characters before splitIndex with
     * color2 and the rest with color3. Colors are resolved through the context field inherited
     * from BaseRecyclerAdapter.
     */
    private void applySpans(String text, int splitIndex, ForegroundColorSpan color2, ForegroundColorSpan color3, TextView educationevaluationclassscore_score, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        educationevaluationclassscore_score.setTextColor(context.getResources().getColor(color));
        ssb.setSpan(color2, 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(color3, splitIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        educationevaluationclassscore_score.setText(ssb);
    }
}
