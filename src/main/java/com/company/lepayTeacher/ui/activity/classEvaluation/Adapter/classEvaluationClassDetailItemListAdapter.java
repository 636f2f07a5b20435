/*
 * Binds each scoring item of a class evaluation detail to a row with a title, a star rating, score
 * text, an optional picture strip and a remark. convert runs for each row. It sets up the star
 * view from the item's score, total score and star count, gives unscored items a default score,
 * and prints the score as a number followed by "分" in two colour spans. It also connects the
 * star-change and more-option callbacks to the OptionListener. Binding writes back into the model,
 * so an unscored item can leave convert holding its total score.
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
import com.company.lepayTeacher.model.entity.classEvaluationClassDetailListModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class classEvaluationClassDetailItemListAdapter extends BaseRecyclerAdapter<classEvaluationClassDetailListModel> {
    private Activity activity;
    /**
     * When true, unscored items get no default full score, so they show as 0分.
     */
    private boolean readOnly;

    //styleSpan
    private ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#ff626262")),//灰色
            blueColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0087e7")),//蓝色
            lightGrayColorSpan = new ForegroundColorSpan(Color.parseColor("#ffb0b0b0"));//淡灰色

    /**
     * Prints at most two decimals and drops trailing zeros, so 8.0 shows as "8" and 8.333 as
     * "8.33".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("#.##");

    classEvaluationClassDetailItemListAdapter(Activity activity, boolean readOnly) {
        super(activity, 0);
        this.activity = activity;
        this.readOnly = readOnly;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.classevaluationclassdetail_item_seconditem_layout, null);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final classEvaluationClassDetailListModel item, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Items with pid 0 show no title row.
        viewHolder.classevaluationclassdetail_item_detailitem_title_layout.setVisibility(item.getPid() == 0 ?
                View.GONE : View.VISIBLE);//pid 为 0 时隐藏标题
        viewHolder.classevaluationclassdetail_item_detailitem_title.setText(item.getTypeName());
        //设置星星数
        viewHolder.classevaluationclassdetail_item_detailitem_ratingstarview.setStarNum(item.getTotalStar());
        //设置当前星星数
        viewHolder.classevaluationclassdetail_item_detailitem_ratingstarview.
                setRating(item.getScore() / (item.getTotalScore() / item.getTotalStar()));
        viewHolder.classevaluationclassdetail_item_detailitem_ratingstarview.setEnableSelectRating(item.isCanScore());//是否允许选择
        //星星变化回调
        viewHolder.classevaluationclassdetail_item_detailitem_ratingstarview.setmOnRatingChangeListener(new RatingStarView
                .RatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {
                // The item's score changes only when a listener is set; without one, the text
                // below is redrawn from the unchanged score.
                if (listener != null) {
                    item.setScore(rating * (item.getTotalScore()));
                    listener.onScoreChanged(item, position);
                }
                float score = item.getScore();
                // A negative score marks an item not yet scored and is printed as 0.
                String s = scoreFormat.format(score < 0 ? 0 : score);
                s += "分";
                SpannableStringBuilder sb = new SpannableStringBuilder(s);
                // This is the index of the trailing "分". For "7.5分" it is 3, so the number gets
                // the blue span and the unit the gray one.
                int i1 = s.length() - 1;
                //分数
                sb.setSpan(blueColorSpan, 0, i1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //分
                sb.setSpan(grayColorSpan, i1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.classevaluationclassdetail_item_detailitem_score.setText(sb);
            }
        });

        float score;//显示星数
        String fenString;
        viewHolder.classevaluationclassdetail_item_detailitem_moreoption.setVisibility(item.isCanScore() ?
                View.VISIBLE : View.INVISIBLE);//更多选项 显隐
        //星数处理 未评判状态 默认满分
        if (item.getScore() < 0 && item.isDefaultFullscore() && !readOnly) {
            viewHolder.classevaluationclassdetail_item_detailitem_ratingstarview.setRating(item.getTotalScore());
            item.setScore(item.getTotalScore());
        } else {
            // The star rating is the score divided by the points per star: with a total score of
            // 10 over 5 stars and a score of 6, that gives 6 / 2 = 3 stars. This call replaces the
            // rating set earlier in convert.
            viewHolder.classevaluationclassdetail_item_detailitem_ratingstarview.setRating(item.getScore() / (item
                    .getTotalScore() / item.getTotalStar()));
            item.setScore(item.getScore());
        }
        score = item.getScore();
        if (score < 0 && item.isDefaultFullscore() && !readOnly) {
            score = item.getTotalScore();//默认满分
        }
        //未勾选 中立 不加分 特殊处理
        if (!item.isCanScore() && item.getScore() < 0) {
            score = 0;
            viewHolder.classevaluationclassdetail_item_detailitem_ratingstarview.setRating(0);
        }
        score *= 100;
        score /= 100;
        // Catches the remaining negative case, such as a read-only unscored item, and shows 0分.
        if (score < 0) {
            score = 0;//最低0分
        }
        //分数显示
        fenString = scoreFormat.format(score);
        fenString += "分";
        int i1 = fenString.length() - 1;
        // Scorable items get a blue number; the others get light gray, matching their star view
        // with selection turned off.
        if (item.isCanScore()) {
            setScoreText(fenString, i1, blueColorSpan, grayColorSpan, viewHolder.classevaluationclassdetail_item_detailitem_score,
                    R
                            .color.common_text_gray);
        } else {
            setScoreText(fenString, i1, lightGrayColorSpan, grayColorSpan, viewHolder.classevaluationclassdetail_item_detailitem_score,
                    R.color.b0b0b0);
        }
        //图片列表
        if (item.getPic().size() > 0) {//有图片
            viewHolder.classevaluationclassdetail_item_detailitem_imageslist.setVisibility(View.VISIBLE);
            GridPicAdapter featuredGridPicAdapter = new GridPicAdapter(context);
            viewHolder.classevaluationclassdetail_item_detailitem_imageslist.setLayoutManager(new LinearLayoutManager
                    (context, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.classevaluationclassdetail_item_detailitem_imageslist.setAdapter(featuredGridPicAdapter);
            List<String> pics = new ArrayList<>();
            for (int j = 0; j < item.getPic().size(); j++) {
                pics.add(item.getPic().get(j).getUrl());
            }
            featuredGridPicAdapter.setPhotos(pics);
        } else {//没有图片 隐藏
            viewHolder.classevaluationclassdetail_item_detailitem_imageslist.removeAllViews();
            viewHolder.classevaluationclassdetail_item_detailitem_imageslist.setVisibility(View.GONE);
        }
        //评语
        viewHolder.classevaluationclassdetail_item_detailitem_mark.setVisibility(
                TextUtils.isEmpty(item.getMark()) ? View.GONE : View.VISIBLE);
        viewHolder.classevaluationclassdetail_item_detailitem_mark.setText(item.getMark());

        //选项回调
        viewHolder.classevaluationclassdetail_item_detailitem_moreoption.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored for items that cannot be scored, since the button is only
                // made invisible and not removed.
                if (listener != null && item.isCanScore()) {
                    listener.onMoreOptionClick(item, position);
                }
            }
        });
    }

    /**
     * The base text colour comes from the resource id, and the spans then recolour the number (0
     * to i1) and the unit (i1 to the end). i1 must therefore be the index of the last character.
     */
    private void setScoreText(String fenString, int i1, ForegroundColorSpan blueColorSpan, ForegroundColorSpan grayColorSpan,
                              TextView view, int id) {
        SpannableStringBuilder sb;
        sb = new SpannableStringBuilder(fenString);
        view.setTextColor(context.getResources().getColor(id));
        sb.setSpan(blueColorSpan, 0, i1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(grayColorSpan, i1, fenString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(sb);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the generated binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classevaluationclassdetail_item_detailitem_title_layout)
        RelativeLayout classevaluationclassdetail_item_detailitem_title_layout;
        @BindView(R.id.classevaluationclassdetail_item_detailitem_title)
        TextView classevaluationclassdetail_item_detailitem_title;
        @BindView(R.id.classevaluationclassdetail_item_detailitem_score)
        TextView classevaluationclassdetail_item_detailitem_score;
        @BindView(R.id.classevaluationclassdetail_item_detailitem_moreoption)
        TextView classevaluationclassdetail_item_detailitem_moreoption;
        @BindView(R.id.classevaluationclassdetail_item_detailitem_ratingstarview)
        RatingStarView classevaluationclassdetail_item_detailitem_ratingstarview;
        @BindView(R.id.classevaluationclassdetail_item_detailitem_imageslist)
        RecyclerView classevaluationclassdetail_item_detailitem_imageslist;
        @BindView(R.id.classevaluationclassdetail_item_detailitem_mark)
        TextView classevaluationclassdetail_item_detailitem_mark;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * onScoreChanged is called after a star change, with the item's score already updated;
     * onMoreOptionClick is called only for scorable items.
     */
    public interface OptionListener {
        void onScoreChanged(classEvaluationClassDetailListModel data, int pos);

        void onMoreOptionClick(classEvaluationClassDetailListModel data, int pos);

    }

    /**
     * This is null until setListener is called, and while it is null, star changes do not update
     * item scores.
     */
    private OptionListener listener;

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }
}
