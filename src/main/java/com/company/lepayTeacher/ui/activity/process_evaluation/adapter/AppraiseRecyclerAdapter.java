/*
 * Shows the list of evaluation points as rows, and lets the user change each point's current
 * score. A row shows the point's name, an avatar cycled by position, and the score difference from
 * the default. Depending on PeConstants.defaultMode, it also shows either a star rating bar or a
 * plus/minus editor. convert binds one PointBean into a recycled holder, tags the row view with
 * the bean, and installs fresh listeners on both inputs. Either input finds the tagged bean in
 * getData(), stores the new current score on it and redraws the difference texts, so the data list
 * always holds the edited scores.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.PEAppraisePage;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.EvaluateTouchRatingBar;
import com.company.lepayTeacher.ui.widget.AddSubEditView;
import com.company.lepayTeacher.util.ScreenUtils;

/**
 * 评价项列表
 */
public class AppraiseRecyclerAdapter extends BaseRecyclerAdapter<PEAppraisePage.PointBean> {

    /**
     * The six avatars are picked by position % 6, so this array must keep at least six entries.
     */
    public int[] imageIds = {R.mipmap.pe_point_random_img_1,
            R.mipmap.pe_point_random_img_2,
            R.mipmap.pe_point_random_img_3,
            R.mipmap.pe_point_random_img_4,
            R.mipmap.pe_point_random_img_5,
            R.mipmap.pe_point_random_img_6,};

    /**
     * These starting values never reach the rating bar, because the constructor always replaces
     * them with 2dp and 12dp converted to pixels.
     */
    int dividerWidth = 3;
    int ratingWidth = 10;

    public AppraiseRecyclerAdapter(Context context) {
        super(context, 0);
        dividerWidth = ScreenUtils.dpToPx(context, 2);
        ratingWidth = ScreenUtils.dpToPx(context, 12);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.pe_appraise_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, PEAppraisePage.PointBean field, int position) {
        ViewHolder childHolder = (ViewHolder) holder;
        childHolder.friendname.setText(TextUtils.isEmpty(field.getName()) ? "" : field.getName());
        childHolder.pe_point_name.setText(TextUtils.isEmpty(field.getName()) ? "" : field.getName());
        // The difference is rounded to one decimal. For example, current 7.46 and default 5 give
        // 24.6, which rounds to 25 and then becomes 2.5 after float division.
        float bindTotal = (float) (Math.round((field.getCurrentScore() - field.getDefaultScore()) * 10)) / 10;
        // A zero difference shows as plain "0". A positive one gets a leading "+", as in "+2.5". A
        // negative one keeps its own minus sign, as in "-1.5".
        String bindTotalText = bindTotal == 0 ? "0" : (bindTotal > 0 ? "+" : "") + "" + bindTotal;
        childHolder.as_view_total.setText(bindTotalText + "分");
        childHolder.pe_evaluate_rating_tx.setText(bindTotalText);
        // Avatars repeat every six rows. Position 7 gives index 1, the second image.
        childHolder.imageHead.setImageResource(imageIds[position % 6]);

        // Mode 1 shows the star block and any other mode shows the score editor. Both branches set
        // both visibilities, because a recycled row may still carry the other mode's state.
        if (PeConstants.defaultMode == 1) {
            childHolder.pe_appraise_star.setVisibility(View.VISIBLE);
            childHolder.pe_appraise_score.setVisibility(View.GONE);
        } else {
            childHolder.pe_appraise_star.setVisibility(View.GONE);
            childHolder.pe_appraise_score.setVisibility(View.VISIBLE);
        }

        childHolder.mRatingBar.setCanEdit(true);
        childHolder.mRatingBar.setDividerWidth(dividerWidth);
        childHolder.mRatingBar.setWidthAndHeight(ratingWidth);
        // A zero or negative maximum gives no stars. Otherwise the cast truncates, so a maximum of
        // 4.5 draws 4 stars, while the sum progress below still gets the exact float.
        if (field.getMaxScore() <= 0) {
            childHolder.mRatingBar.setCountNum(0);
        } else {
            childHolder.mRatingBar.setCountNum((int) field.getMaxScore());
        }
        childHolder.mRatingBar.setSumProgress(field.getMaxScore());
        childHolder.mRatingBar.setCurProgress(field.getCurrentScore());

        childHolder.as_view_label_right.setMinValue(0);
        childHolder.as_view_label_right.setMaxValue(field.getMaxScore());
        childHolder.as_view_label_right.setCurrentValue(field.getCurrentScore());
        childHolder.as_view_label_right.setShowNumberBg(true);
        childHolder.as_view_label_right.setThreshold(1);
        childHolder.mRatingBar.setThreshold(0.5f);
        // The listeners read the bound bean from this tag and not from the captured parameter.
        holder.itemView.setTag(field);

        // Setting a new listener on each bind replaces the one left from the row's previous item.
        childHolder.as_view_label_right.setOnAddSubClickListener(new AddSubEditView.OnAddSubClickListener() {
            @Override
            public void onNumberChange(float value) {
                PEAppraisePage.PointBean tag = (PEAppraisePage.PointBean) holder.itemView.getTag();
                // indexOf matches by equals, so equal beans resolve to the first one. A bean no
                // longer in the list returns -1, and the change is then ignored.
                int i = getData().indexOf(tag);
                if (i != -1) {
                    getData().get(i).setCurrentScore(value);
                    // Same one-decimal rounding as in convert, but with no special case for zero.
                    float total = (float) (Math.round((getData().get(i).getCurrentScore() - getData().get(i).getDefaultScore()) * 10)) / 10;
                    String textratting;
                    childHolder.as_view_total.setText((total > 0 ? "+" : "") + "" + total + "分");
                    textratting = (total > 0 ? "+" : "") + "" + total + "";
                    childHolder.pe_evaluate_rating_tx.setText(textratting);
                }
            }
        });

        // Star taps follow the same path as the editor: store the score on the bean, then refresh
        // both difference texts.
        childHolder.mRatingBar.setOnRatingChangeListener(new EvaluateTouchRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float value) {
                PEAppraisePage.PointBean tag = (PEAppraisePage.PointBean) holder.itemView.getTag();
                int i = getData().indexOf(tag);
                if (i != -1) {
                    getData().get(i).setCurrentScore(value);
                    float total = (float) (Math.round((getData().get(i).getCurrentScore() - getData().get(i).getDefaultScore()) * 10)) / 10;
                    String textratting;
                    childHolder.as_view_total.setText((total > 0 ? "+" : "") + "" + total + "分");
                    textratting = (total > 0 ? "+" : "") + "" + total + "";
                    childHolder.pe_evaluate_rating_tx.setText(textratting);
                }
            }

        });
        // Clears any row click listener a reused view may still hold, so only the two inputs react
        // to the user.
        holder.itemView.setOnClickListener(null);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class, so they are usable as soon as the holder exists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_head)
        public AppCompatImageView imageHead;
        @BindView(R.id.friendname)
        public TextView friendname;
        @BindView(R.id.as_view_label_right)
        public AddSubEditView as_view_label_right;
        @BindView(R.id.as_view_total)
        public AppCompatTextView as_view_total;
        @BindView(R.id.pe_point_name)
        public TextView pe_point_name;

        @BindView(R.id.pe_evaluate_rating_bar)
        public EvaluateTouchRatingBar mRatingBar;
        @BindView(R.id.pe_evaluate_rating_tx)
        public AppCompatTextView pe_evaluate_rating_tx;

        @BindView(R.id.pe_appraise_score)
        public LinearLayout pe_appraise_score;
        @BindView(R.id.pe_appraise_star)
        public LinearLayout pe_appraise_star;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
