/*
 * Binds one row per score type of a class evaluation, showing a title, a star rating, the
 * formatted score with its unit, optional photos and a remark. convert maps the stored score to
 * stars by dividing it by the points each star is worth. When the stars change, it multiplies the
 * total score by the new rating, writes the result into the item and notifies the
 * OnScoreTypeListener. Rows whose item cannot be scored show a greyed score and ignore the
 * more-options tap. readOnly and hideTitle are fixed at construction, while the listener can be
 * set at any time and is read when an event fires.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.company.lepayTeacher.model.entity.classEvaluationTypeDetailListModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class classEvaluationTypeDetailItemListAdapter extends BaseRecyclerAdapter<classEvaluationTypeDetailListModel.ScoreTypesBean> {


    /**
     * Callbacks from a row; position is the adapter position captured when the row was last bound.
     */
    public interface  OnScoreTypeListener {

        void onScoreChanged(classEvaluationTypeDetailListModel.ScoreTypesBean item, int position);
        void onOptionClick(classEvaluationTypeDetailListModel.ScoreTypesBean item, int position);


    }

    /**
     * These three spans are single instances reused for the score text of every row.
     */
    private ForegroundColorSpan unitSpan = new ForegroundColorSpan(Color.parseColor("#ff626262"));  //单位字体
    private ForegroundColorSpan scoreSpan = new ForegroundColorSpan(Color.parseColor("#ff0087e7")); //分数字体
    private ForegroundColorSpan disabledSpan = new ForegroundColorSpan(Color.parseColor("#ffb0b0b0")); //不可操作分数

    /**
     * Prints at most two decimals and drops trailing zeros, so 8.5 prints as 8.5, 10 as 10 and
     * 3.333 as 3.33.
     */
    private DecimalFormat scoreFormat = new DecimalFormat("#.##");
    private Activity activity;
    private OnScoreTypeListener listener;
    /**
     * readOnly only switches off the full-score default below; hideTitle hides the whole title
     * layout.
     */
    private boolean readOnly, hideTitle;

    classEvaluationTypeDetailItemListAdapter(Activity activity, boolean readOnly, boolean hideTitle){
        super(activity, 0);
        this.activity = activity;
        this.readOnly = readOnly;
        this.hideTitle = hideTitle;
    }
    /**
     * Inflating with a null parent means the row root's XML layout parameters are not resolved
     * against the RecyclerView.
     */
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.classevaluationtypedetail_item_seconditem_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, classEvaluationTypeDetailListModel.ScoreTypesBean item, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.classevaluationtypedetail_item_detailitem_title_layout.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        viewHolder.classevaluationtypedetail_item_detailitem_title.setText(item.getTypeName());
        viewHolder.classevaluationtypedetail_item_detailitem_ratingstarview.setStarNum(item.getTotalStar());
        //计算单个分数占允许评分的多少份
        float shardCount = (item.getTotalScore()/item.getTotalStar());
        // Example: a total score of 10 over 5 stars gives 2 points per star, so a stored score of
        // 6 sets 3 stars.
        float scoreCount = item.getScore()/shardCount;
        viewHolder.classevaluationtypedetail_item_detailitem_ratingstarview.setRating(scoreCount);
        viewHolder.classevaluationtypedetail_item_detailitem_ratingstarview.setEnableSelectRating(item.isCanScore());
        /**
         * 设置分数变动监听
         */
        viewHolder.classevaluationtypedetail_item_detailitem_ratingstarview.setmOnRatingChangeListener(new RatingStarView.RatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {
                // The item's score is overwritten from the new rating only when a listener is set;
                // without one, the text below is redrawn from the unchanged stored score.
                if(listener != null){
                    float totalScore = item.getTotalScore();//总分数
                    item.setScore(totalScore * rating);
                    listener.onScoreChanged(item, position);
                }
                //评分
                float score = item.getScore();
                // A negative stored score is shown as 0.
                if(score < 0){
                    score = 0;
                }
                String scoreStr = scoreFormat.format(score)+"分";
                SpannableStringBuilder builder =  new SpannableStringBuilder(scoreStr);
                // The split puts the last character, the unit, in the unit colour and everything
                // before it in the score colour.
                builder.setSpan(scoreSpan,0,scoreStr.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(unitSpan,scoreStr.length()-1,scoreStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.classevaluationtypedetail_item_detailitem_score.setText(builder);
            }
        });

        viewHolder.classevaluationtypedetail_item_detailitem_moreoption.setVisibility(item.isCanScore() ? View.VISIBLE : View.INVISIBLE);
        //设置默认分数
        if (item.getScore() < 0 && item.isDefaultFullScore() && !readOnly){
            viewHolder.classevaluationtypedetail_item_detailitem_ratingstarview.setRating(item.getTotalScore());
            item.setScore(item.getTotalScore());
        }else{
            //计算单个分数占允许评分的多少份
            float shardCount1 = item.getTotalScore()/item.getTotalStar();
            float scoreCount1 = item.getScore()/shardCount1;
            viewHolder.classevaluationtypedetail_item_detailitem_ratingstarview.setRating(scoreCount1);
            item.setScore(item.getScore());
        }

        //分数
        float score = (item.getScore() < 0 && item.isDefaultFullScore() && !readOnly) ? item.getTotalScore() : item.getScore();
        score = (score*100)/100.f;
        if(score < 0){
            score = 0;
        }
        // A non-scorable item with no score yet (negative) shows zero stars and 0 instead of any
        // default.
        if(!item.isCanScore() && item.getScore() < 0){
            viewHolder.classevaluationtypedetail_item_detailitem_ratingstarview.setRating(0);
            score = 0;
        }
        // Example: a score of 8.5 gives 8.5分 with length 4, so index 3 splits the digits from the
        // unit.
        String scoreStr = scoreFormat.format(score)+"分";
        int scoreEndIndex = scoreStr.length()-1;
        // Scorable rows use the score span and the common grey base colour; other rows use the
        // disabled span and the b0b0b0 colour resource.
        if(item.isCanScore()){
            applyScoreText(scoreStr, scoreEndIndex, scoreSpan, unitSpan, viewHolder.classevaluationtypedetail_item_detailitem_score, R.color.common_text_gray);
        }else{
            applyScoreText(scoreStr, scoreEndIndex, disabledSpan, unitSpan, viewHolder.classevaluationtypedetail_item_detailitem_score, R.color.b0b0b0);
        }

        //图片列表
        if(item.getPic().size() > 0){
            // A new GridPicAdapter is made on every bind and given only the photo URLs, laid out
            // in one horizontal row.
            viewHolder.classevaluationtypedetail_item_detailitem_imageslist.setVisibility(View.VISIBLE);

            GridPicAdapter picAdapter = new GridPicAdapter(context);
            viewHolder.classevaluationtypedetail_item_detailitem_imageslist.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
            viewHolder.classevaluationtypedetail_item_detailitem_imageslist.setAdapter(picAdapter);
            List<String> pics = new ArrayList<>();
            for(int i = 0; i < item.getPic().size(); i++){
                pics.add(item.getPic().get(i).getUrl());
            }
            picAdapter.setPhotos(pics);
        }else{
            // With no photos, leftover child views from a recycled row are removed and the list is
            // hidden.
            viewHolder.classevaluationtypedetail_item_detailitem_imageslist.removeAllViews();
            viewHolder.classevaluationtypedetail_item_detailitem_imageslist.setVisibility(View.GONE);
        }

        //备注
        viewHolder.classevaluationtypedetail_item_detailitem_mark.setVisibility(TextUtils.isEmpty(item.getMark()) ? View.GONE : View.VISIBLE);
        viewHolder.classevaluationtypedetail_item_detailitem_mark.setText(item.getMark());
        //更多选项
        viewHolder.classevaluationtypedetail_item_detailitem_moreoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is passed on only for scorable items, matching the visibility set above.
                if(listener != null && item.isCanScore() == true){
                    listener.onOptionClick(item, position);
                }
            }
        });
    }

    /**
     * Sets colorRes as the TextView's base colour, then colours the characters before
     * startColorIndex with scoreSpan and the rest with unitSpan; startColorIndex must lie within
     * textStr.
     */
    private void applyScoreText(String textStr, int startColorIndex, ForegroundColorSpan scoreSpan, ForegroundColorSpan unitSpan, TextView scoreTextView, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textStr);
        scoreTextView.setTextColor(context.getResources().getColor(colorRes));
        builder.setSpan(scoreSpan,0,startColorIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(unitSpan,startColorIndex,textStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreTextView.setText(builder);
    }


    /**
     * Can be set after rows are bound, since each callback reads this field when its event fires.
     */
    public void setListener(OnScoreTypeListener listener){
        this.listener = listener;
    }

    /**
     * Field names must match the ids in the row layout; ButterKnife.bind fills them through the
     * ViewHolder_ViewBinding class, which throws if any view is missing.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classevaluationtypedetail_item_detailitem_title_layout)
        RelativeLayout classevaluationtypedetail_item_detailitem_title_layout;
        @BindView(R.id.classevaluationtypedetail_item_detailitem_title)
        TextView classevaluationtypedetail_item_detailitem_title;
        @BindView(R.id.classevaluationtypedetail_item_detailitem_score)
        TextView classevaluationtypedetail_item_detailitem_score;
        @BindView(R.id.classevaluationtypedetail_item_detailitem_moreoption)
        TextView classevaluationtypedetail_item_detailitem_moreoption;
        @BindView(R.id.classevaluationtypedetail_item_detailitem_ratingstarview)
        RatingStarView classevaluationtypedetail_item_detailitem_ratingstarview;
        @BindView(R.id.classevaluationtypedetail_item_detailitem_imageslist)
        RecyclerView classevaluationtypedetail_item_detailitem_imageslist;
        @BindView(R.id.classevaluationtypedetail_item_detailitem_mark)
        TextView classevaluationtypedetail_item_detailitem_mark;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
