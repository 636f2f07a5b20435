/*
 * Binds TypesBean evaluation rows to list items and lets a teacher change each row's score in one
 * of three modes fixed per adapter: star rating (scoreType 1), typed deduction (2), or a step
 * counter of deduction points (3). Rows form sections: a title row lists the data-list positions
 * of its section's rows in getRelations, and other rows point back to it through
 * getFatherPosition. Every edit goes through updateScore, which writes the new score into the row
 * model, redraws the row's score text and recomputes the section's total score or total deduction
 * on the title row. Models in the shared data list are changed in place, so totals and later
 * rebinds read the edited values.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.educationEvaluationClassScoreListModel.ListBean.TypesBean;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationScoreExtraActivity;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;
import com.company.lepayTeacher.ui.widget.StarBar;
import com.company.lepayTeacher.util.DecimalMath;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 班级评优列表
 */
public class educationEvaluationClassScoreListAdapter extends BaseRecyclerAdapter<TypesBean> {

    /**
     * Shared spans used by setScoreText. The disabled span colours the leading text of read-only
     * rows, the highlight span colours it on editable or just-edited rows, and normalColorSpan
     * colours the last character.
     */
    private ForegroundColorSpan normalColorSpan = new ForegroundColorSpan(Color.parseColor("#ff626262"));
    private ForegroundColorSpan highlightColorSpan = new ForegroundColorSpan(Color.parseColor("#ff4FDF4F"));
    private ForegroundColorSpan disabledColorSpan = new ForegroundColorSpan(Color.parseColor("#ffb0b0b0"));
    /**
     * Prints at most two decimals and drops trailing zeros, so 7.5f shows as 7.5 and 8.0f shows as
     * 8.
     */
    private DecimalFormat scoreFormat = new DecimalFormat("#.##");
    /**
     * Captured in onAttachedToRecyclerView. The text watchers read it, so it must be set before
     * any of them fires.
     */
    private RecyclerView recyclerView;
    /**
     * updateScore uses this to find the on-screen view of a section's title row.
     */
    private LinearLayoutManager layoutManager;
    private Activity activity;
    /**
     * Selects the scoring mode for every row: 1 is stars, 2 is typed deduction and 3 is deduction
     * points.
     */
    private int scoreType = -1;
    /**
     * Picks one of five icon pairs for the StarBar; any other value leaves the StarBar's images as
     * they are.
     */
    private int starStyle = -1;

    /**
     * Both modes stay fixed for the adapter's lifetime. layoutManager should belong to the
     * RecyclerView this adapter is attached to, because row positions are looked up in it.
     */
    public educationEvaluationClassScoreListAdapter(Activity activity, int starStyle, int scoreType, LinearLayoutManager layoutManager) {
        super(activity, 0);
        this.activity = activity;
        this.scoreType = scoreType;
        this.starStyle = starStyle;
        this.layoutManager = layoutManager;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated against parent to get layout params but is not attached;
        // RecyclerView attaches it itself.
        View v = inflater.inflate(R.layout.educationevaluationclassscore_listitem, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Rebinds a recycled holder to one row, so every view state and listener that depends on the
     * row is reset here rather than kept from the previous row.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, TypesBean data, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Icon images are reapplied on every bind; the default case keeps whatever images the
        // StarBar already has.
        switch (starStyle) {
            case 1:
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_star_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_star_selected));
                break;
            case 2:
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_heart_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_heart_selected));
                break;
            case 3:
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_tree_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_tree_selected));
                break;
            case 4:
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_flower_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_flower_selected));
                break;
            case 5:
                viewHolder.educationevaluationclassscore_ratingstarview.setStarImages(activity.getResources().getDrawable(R.drawable.chat_icon_ring_normal),
                        activity.getResources().getDrawable(R.drawable.chat_icon_ring_selected));
                break;
            default:
                break;
        }


        // Only title rows show the header block, so a section's header is drawn inside the item of
        // its title row.
        viewHolder.educationevaluationclassscore_title_layout.setVisibility(data.isTitle() ? View.VISIBLE : View.GONE);

        viewHolder.educationevaluationclassscore_title.setText(data.getMainTitleName() + "(" + data.getTotalScore() + ")");

        // The grey colour matches the click handler below, which ignores taps on rows that cannot
        // be scored.
        viewHolder.educationevaluationclassscore_moreoption.setTextColor(data.isCanScore() ? activity.getResources().getColor(R.color.color_accent) : activity.getResources().getColor(R.color.gray_777777));
        //设置类型
        viewHolder.educationevaluationclassscore_name.setText(data.getTypeName() + "(" + data.getFullScore() + ")");
        //先清空listener
        viewHolder.educationevaluationclassscore_pointtext.clearTextChangedListeners();
        // Watchers left from an earlier bind of this recycled holder would otherwise write into
        // another row's model. Clearing them also keeps the setText calls below from triggering
        // updateScore.
        viewHolder.educationevaluationclassscore_deductiontext.clearTextChangedListeners();
        // Only the point field is enabled or disabled here. The deduction field stays editable but
        // gets no watcher when the row cannot be scored.
        if (data.isCanScore()) {
            viewHolder.educationevaluationclassscore_pointtext.setFocusableInTouchMode(true);
            viewHolder.educationevaluationclassscore_pointtext.setFocusable(true);
            viewHolder.educationevaluationclassscore_pointtext.setEnabled(true);
        } else {
            viewHolder.educationevaluationclassscore_pointtext.clearFocus();
            viewHolder.educationevaluationclassscore_pointtext.setFocusable(false);
            viewHolder.educationevaluationclassscore_pointtext.setEnabled(false);
        }
        // Each mode fills this text, and setScoreText colours it after the switch.
        String scoretext = "";
        //设置分数
        switch (scoreType) {
            case 1:
                viewHolder.educationevaluationclassscore_allscore.setText(scoreFormat.format(data.getAllScore()) + "分");
                viewHolder.educationevaluationclassscore_allscore.setTextColor(activity.getResources().getColor(R.color.black_444444));

                scoretext = scoreFormat.format(data.getScore()) + "分";

                // Each mode shows one of the three input widgets and hides the other two.
                viewHolder.educationevaluationclassscore_ratingstarview.setVisibility(View.VISIBLE);
                viewHolder.educationevaluationclassscore_deductionview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_pointview.setVisibility(View.GONE);

                //设置星级评定
                viewHolder.educationevaluationclassscore_ratingstarview.setStarCounts(data.getTotalIcon());

                // The number of stars to light is the score divided by the points per icon. For
                // example, fullScore 10 over 5 icons is 2 points each, so a score of 7 lights 3.5
                // stars.
                viewHolder.educationevaluationclassscore_ratingstarview.setStarMarkNolistener(DecimalMath.divide3(data.getScore(),
                        DecimalMath.divide3(data.getFullScore(), Float.valueOf(data.getTotalIcon()).floatValue())));
                viewHolder.educationevaluationclassscore_ratingstarview.setEnableSelectRating(data.isCanScore());
                viewHolder.educationevaluationclassscore_ratingstarview.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        // A star change sets the score to fullScore times the reported mark,
                        // rounded to two decimals; for example, fullScore 10 and mark 0.5 give 5.
                        updateScore(viewHolder, scoreType, data, DecimalMath.roundFloat(DecimalMath.multiplyScaled(data.getFullScore(), mark, 2), 2));
                    }
                });
                break;
            case 2:
                // In the deduction modes the header shows the section's total deduction instead of
                // its score.
                viewHolder.educationevaluationclassscore_allscore.setText("扣" + scoreFormat.format(data.getAllReduceScore()) + "分");
                viewHolder.educationevaluationclassscore_allscore.setTextColor(activity.getResources().getColor(R.color.red_dark));

                scoretext = "当前" + scoreFormat.format(data.getScore()) + "分";

                // The field shows the points taken off, fullScore minus score; for example, 10 -
                // 7.5 = 2.5. It is set before the watcher is added, so it does not call
                // updateScore.
                viewHolder.educationevaluationclassscore_deductiontext.setText(DecimalMath.subtract2(data.getFullScore(), data.getScore()) + "");
                viewHolder.educationevaluationclassscore_ratingstarview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_deductionview.setVisibility(View.VISIBLE);
                viewHolder.educationevaluationclassscore_pointview.setVisibility(View.GONE);

                if (data.isCanScore()) {
                    viewHolder.educationevaluationclassscore_deductiontext.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {//小数点后保留2位数值
                            // Cuts input to two decimals: typing 1.234 resets the text to 1.23
                            // with the cursor at the end. That setText runs this watcher again
                            // with the shorter text.
                            if (sequence.toString().contains(".")) {
                                if (sequence.length() - 1 - sequence.toString().indexOf(".") > 2) {
                                    CharSequence seq = sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 3);
                                    viewHolder.educationevaluationclassscore_deductiontext.setText(seq);
                                    viewHolder.educationevaluationclassscore_deductiontext.setSelection(seq.length());
                                    return;
                                }
                            }
                            //只输入了 点
                            if (sequence.toString().trim().substring(0).equals(".")) {
                                // A lone dot becomes 0. with the cursor after the dot.
                                sequence = "0" + sequence;
                                viewHolder.educationevaluationclassscore_deductiontext.setText(sequence);
                                viewHolder.educationevaluationclassscore_deductiontext.setSelection(2);
                            }
                            //第一个字符如果是0，第二个字符不是点，则修改为0
                            if (sequence.toString().startsWith("0")
                                    && sequence.toString().trim().length() > 1) {
                                //只有第一位是0，后面不跟 点
                                if (!sequence.toString().substring(1, 2).equals(".")) {
                                    // A leading zero followed by a digit collapses to 0, so 05
                                    // becomes 0 while 0.5 is kept.
                                    viewHolder.educationevaluationclassscore_deductiontext.setText(sequence.subSequence(0, 1));
                                    viewHolder.educationevaluationclassscore_deductiontext.setSelection(1);
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Edits are applied only while the list is idle and not computing a
                            // layout; otherwise the typed value is not written to the model.
                            if (!recyclerView.isComputingLayout() && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                if (editable.toString().contains(".")) {
                                    // Text with more than two decimals is not saved here.
                                    // onTextChanged has already replaced it with a shortened
                                    // value, and that value is saved when the watcher runs again.
                                    if (editable.length() - 1 - editable.toString().indexOf(".") > 2) {

                                        return;
                                    }
                                }

                                // Empty text or a lone dot counts as no deduction, which leaves
                                // the score at fullScore.
                                String deductionS = "0";
                                if (!editable.toString().trim().isEmpty() && !editable.toString().trim().equals(".")) {
                                    deductionS = editable.toString().trim();
                                }

                                float deduction = Float.parseFloat(deductionS);
                                // A deduction up to fullScore sets score = fullScore - deduction;
                                // for example, 10 - 2.5 = 7.5. A larger entry such as 12 resets
                                // the field to fullScore and sets the score to 0.
                                if (deduction <= data.getFullScore()) {
                                    updateScore(viewHolder, scoreType, data, DecimalMath.subtract2(data.getFullScore(), deduction));
                                } else {
                                    viewHolder.educationevaluationclassscore_deductiontext.setText(data.getFullScore() + "");
                                    viewHolder.educationevaluationclassscore_deductiontext.setSelection((data.getFullScore() + "").length());
                                    updateScore(viewHolder, scoreType, data, 0);
                                }
                            }

                        }
                    });
                }
                break;
            case 3:
                // In point mode each point is worth reduceScore, and the header again shows the
                // section's total deduction.
                viewHolder.educationevaluationclassscore_allscore.setText("扣" + scoreFormat.format(data.getAllReduceScore()) + "分");
                viewHolder.educationevaluationclassscore_allscore.setTextColor(activity.getResources().getColor(R.color.red_dark));

                scoretext = "当前" + scoreFormat.format(data.getScore()) + "分";

                // The points already taken are (fullScore - score) / reduceScore cut to a whole
                // number; fullScore 10, score 7 and reduceScore 1.5 give 2.
                viewHolder.educationevaluationclassscore_pointtext.setText((int) DecimalMath.divide3(DecimalMath.subtract2(data.getFullScore(), data.getScore()),
                        data.getReduceScore()) + "");
                viewHolder.educationevaluationclassscore_ratingstarview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_deductionview.setVisibility(View.GONE);
                viewHolder.educationevaluationclassscore_pointview.setVisibility(View.VISIBLE);

                if (data.isCanScore()) {

                    viewHolder.educationevaluationclassscore_pointtext.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (!recyclerView.isComputingLayout() && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                //总分数 / 点值  =总点数
                                //扣分 / 点值 = 实际扣多少点
                                int divideDeduction = (int) DecimalMath.divide3(data.getFullScore(), data.getReduceScore());

                                String dividePoint = "0";
                                // Empty input means zero points, so the score returns to
                                // fullScore.
                                if (!editable.toString().trim().isEmpty()) {
                                    dividePoint = editable.toString().trim();
                                }
                                float point = Float.parseFloat(dividePoint);
                                // Within the maximum, score = fullScore - points × reduceScore;
                                // for example, 10 - 2 × 1.5 = 7. Above the maximum, the field is
                                // reset to the maximum and the score is set to 0.
                                if (point <= divideDeduction) {
                                    updateScore(viewHolder, scoreType, data, DecimalMath.subtract2(data.getFullScore(),
                                            DecimalMath.multiplyScaled(point, data.getReduceScore(), 2)));
                                } else {
                                    viewHolder.educationevaluationclassscore_pointtext.setText(divideDeduction + "");
                                    viewHolder.educationevaluationclassscore_pointtext.setSelection((divideDeduction + "").length());
                                    updateScore(viewHolder, scoreType, data, 0);
                                }
                            }

                        }
                    });
                    //加
                    viewHolder.educationevaluationclassscore_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Adding a point: P is the number of points already taken, and the tap
                            // is ignored once P + 1 would pass fullScore / reduceScore. With
                            // fullScore 10, reduceScore 2 and score 6, P is 2, D is 3 and the
                            // score drops to 4.
                            float P = DecimalMath.divide3(DecimalMath.subtract2(data.getFullScore(), data.getScore()),
                                    data.getReduceScore());//已扣点数
                            float D = P + 1;
                            if (D > DecimalMath.divide3(data.getFullScore(), data.getReduceScore())) {
                                return;
                            }
                            //减分
                            data.setScore(DecimalMath.subtract2(data.getScore(), data.getReduceScore()));
                            // The point field's watcher is attached, so this setText also runs
                            // afterTextChanged. When the list is idle, that callback recomputes
                            // the same score from D.
                            viewHolder.educationevaluationclassscore_pointtext.setText((int) D + "");
                            updateScore(viewHolder, scoreType, data, data.getScore());
                        }
                    });
                    //减
                    viewHolder.educationevaluationclassscore_reduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removing a point: the tap is ignored when no point is taken;
                            // otherwise reduceScore is given back. For example, with fullScore 10,
                            // score 4 and reduceScore 2, the score becomes 6 and the field shows
                            // 2.
                            float P = DecimalMath.divide3(DecimalMath.subtract2(data.getFullScore(), data.getScore()),
                                    data.getReduceScore());//已扣点数
                            float D = P - 1;
                            if (D < 0) {
                                return;
                            }
                            //加分
                            data.setScore(DecimalMath.add2(data.getScore(), data.getReduceScore()));
                            viewHolder.educationevaluationclassscore_pointtext.setText((int) D + "");
                            updateScore(viewHolder, scoreType, data, data.getScore());
                        }
                    });
                }
                break;
            default:
                break;
        }
        //设置当前评分
        int index = scoretext.length() - 1;
        // index points at the last character, the unit suffix, so the number and any prefix take
        // the first span and the unit takes the second. Read-only rows use the disabled span and
        // grey text; editable rows use the highlight span.
        if (!data.isCanScore()) {
            setScoreText(scoretext, index, disabledColorSpan, normalColorSpan, viewHolder.educationevaluationclassscore_score, R.color.b0b0b0);
        } else {
            setScoreText(scoretext, index, highlightColorSpan, normalColorSpan, viewHolder.educationevaluationclassscore_score, R.color.common_text_gray);
        }
        // The listener is replaced on each bind, so it always carries this bind's row and
        // position.
        viewHolder.educationevaluationclassscore_moreoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不能打分不能进入
                if (!data.isCanScore()) {
                    return;
                }
                Intent intent = new Intent(activity, educationEvaluationScoreExtraActivity.class);

                // The row's adapter position is stored in the model before the model is put into
                // the intent, so the extra carries it.
                data.setPosition(position);

                // The keys datafrom, ScoreType and TypesBean must match the ones the receiving
                // activity reads.
                intent.putExtra("datafrom", true);
                intent.putExtra("ScoreType", scoreType);
                intent.putExtra("TypesBean", data);

                activity.startActivity(intent);
            }
        });


    }

    /**
     * 更新评分
     */
    private void updateScore(ViewHolder viewHolder, int scoreType, TypesBean data, float score) {

        //设置最新分数
        data.setScore(score);

        // The score is stored in the row model first, because the score text and the section
        // totals below are all read back from the models.
        float newscore = data.getScore();
        String scoretext = "";
        switch (scoreType) {
            case 1:
                // Negative scores are shown as 0, while the stored value keeps its sign.
                scoretext = scoreFormat.format(newscore < 0 ? 0 : newscore) + "分";
                break;
            case 2:
            case 3:
                scoretext = "当前" + scoreFormat.format(newscore < 0 ? 0 : newscore) + "分";
                break;
            default:
                scoretext = "";
                break;
        }
        int index = scoretext.length() - 1;
        // After an edit the score text always uses the highlight span and accent colour, whatever
        // the row's canScore.
        setScoreText(scoretext, index, highlightColorSpan, normalColorSpan, viewHolder.educationevaluationclassscore_score, R.color.color_4FDF4F);

        // A title row totals its own section; any other row totals the section of its father row.
        if (data.isTitle()) {
            //计算总分

            switch (scoreType) {
                case 1:
                    float allScore = 0;
                    // Sums the scores of the rows listed in relations, counting negatives as 0;
                    // scores 4, -1 and 3 give 7.
                    for (int i = 0; i < data.getRelations().size(); i++) {
                        float score_ = getDataList().get(data.getRelations().get(i)).getScore();
                        allScore += score_ > 0 ? score_ : 0;
                    }
                    // allScore is stored after a multiply by 100 and divide by 100 through
                    // DecimalMath, while the header shows the sum formatted to two decimals.
                    data.setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(allScore, 100f, 2), 100f));
                    viewHolder.educationevaluationclassscore_allscore.setText(scoreFormat.format(allScore) + "分");
                    break;
                case 2:
                case 3:
                    //更新 --> 当前扣分 = 剩余点*点值
                    float allReduceScore = 0;
                    // Sums fullScore - score for each related row, ignoring negative results.
                    for (int i = 0; i < data.getRelations().size(); i++) {
                        TypesBean reload = getDataList().get(data.getRelations().get(i));
                        float reduce = DecimalMath.subtract2(reload.getFullScore(), reload.getScore());
                        allReduceScore += reduce > 0 ? reduce : 0;
                    }
                    // The section score is totalScore minus all deductions. A total of 100 with
                    // deductions of 2.5 and 3 gives 94.5, and the header shows 5.5 deducted.
                    float allScore_2 = DecimalMath.subtract2(data.getTotalScore(), allReduceScore);//总评分
                    data.setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(allScore_2, 100f, 2), 100f));
                    data.setAllReduceScore(allReduceScore);
                    viewHolder.educationevaluationclassscore_allscore.setText("扣" + scoreFormat.format(allReduceScore) + "分");
                    break;
                default:
                    break;
            }

        } else {
            //计算总分(刷新父marker的扣分or总分)
            TypesBean father = getDataList().get(data.getFatherPosition());
            // The father is read from the data list at the row's fatherPosition, and its relations
            // list the rows to total.
            List<Integer> relations = father.getRelations();

            // The father row is looked up on screen. When it is not laid out, only the father's
            // stored totals are updated.
            final View view = layoutManager.findViewByPosition(data.getFatherPosition());

            TextView educationevaluationclassscore_allscore = view == null ? null : (TextView) view.findViewById(R.id.educationevaluationclassscore_allscore);

            switch (scoreType) {
                case 1:
                    float allScore = 0;
                    for (int i = 0; i < relations.size(); i++) {
                        float score_ = getDataList().get(relations.get(i)).getScore();
                        allScore += score_ > 0 ? score_ : 0;
                    }
                    // Besides the father, the edited row also gets the section total in its
                    // allScore.
                    data.setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(allScore, 100f, 2), 100f));
                    getItem(data.getFatherPosition()).setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(allScore, 100f, 2), 100f));

                    // notifyItemChanged makes convert rebind the title row from its updated
                    // totals, and the setText below updates a visible header at once.
                    notifyItemChanged(data.getFatherPosition());
                    if (educationevaluationclassscore_allscore != null) {
                        educationevaluationclassscore_allscore.setText(scoreFormat.format(allScore) + "分");
                    }
                    break;
                case 2:
                case 3:
                    //更新 --> 当前扣分 = 剩余点*点值
                    float allReduceScore = 0;
                    for (int i = 0; i < relations.size(); i++) {
                        TypesBean reload = getDataList().get(relations.get(i));
                        float reduce = DecimalMath.subtract2(reload.getFullScore(), reload.getScore());
                        allReduceScore += reduce > 0 ? reduce : 0;
                    }
                    // Uses the father's totalScore, not the edited row's; for example, a father
                    // total of 50 with 4 deducted stores 46.
                    float allScore_2 = DecimalMath.subtract2(father.getTotalScore(), allReduceScore);//总评分
                    getItem(data.getFatherPosition()).setAllScore(DecimalMath.divide3(DecimalMath.multiplyScaled(allScore_2, 100f, 2), 100f));
                    getItem(data.getFatherPosition()).setAllReduceScore(allReduceScore);

                    notifyItemChanged(data.getFatherPosition());
                    if (educationevaluationclassscore_allscore != null) {
                        educationevaluationclassscore_allscore.setText("扣" + scoreFormat.format(allReduceScore) + "分");
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Colours the characters before index with highlightColorSpan and the rest with
     * normalColorSpan, on top of a base text colour from colorId. index must lie between 0 and the
     * text length, so scoretext must not be empty. For 当前7.5分, index is 5: the first five
     * characters take the first span and the unit takes the second.
     */
    private void setScoreText(String scoretext, int index, ForegroundColorSpan highlightColorSpan, ForegroundColorSpan normalColorSpan, TextView educationevaluationclassscore_score, int colorId) {
        SpannableStringBuilder sety = new SpannableStringBuilder(scoretext);
        educationevaluationclassscore_score.setTextColor(context.getResources().getColor(colorId));
        sety.setSpan(highlightColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sety.setSpan(normalColorSpan, index, scoretext.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        educationevaluationclassscore_score.setText(sety);
    }

    /**
     * Holds one list item's views. The generated binding class fills the fields when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.educationevaluationclassscore_title_layout)
        RelativeLayout educationevaluationclassscore_title_layout;
        @BindView(R.id.educationevaluationclassscore_title)
        TextView educationevaluationclassscore_title;

        @BindView(R.id.educationevaluationclassscore_allscore)
        TextView educationevaluationclassscore_allscore;

        @BindView(R.id.educationevaluationclassscore_name)
        TextView educationevaluationclassscore_name;

        @BindView(R.id.educationevaluationclassscore_score)
        TextView educationevaluationclassscore_score;

        @BindView(R.id.educationevaluationclassscore_moreoption)
        TextView educationevaluationclassscore_moreoption;

        @BindView(R.id.educationevaluationclassscore_ratingstarview)
        StarBar educationevaluationclassscore_ratingstarview;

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
            // Binding happens once per holder, so convert only updates the bound views and never
            // looks them up again.
            ButterKnife.bind(this, itemView);
        }
    }


}
