/*
 * Fills each row of a student evaluation list with a portrait, name, class, average score, an
 * editable star rating and a link to the student's answers. The base adapter calls
 * createItemViewHolder to inflate a row and convert to bind a model to it. convert writes rating
 * changes straight back into the model, so the adapter's data holds the edited scores. Clicks on
 * the answers link go to the listener registered through setOnMoreClickListener, and they have no
 * effect until one is set.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumEvaluateSudentModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class technologyMuseumEvaluateStudentAdapter extends BaseRecyclerAdapter<technologyMuseumEvaluateSudentModel> {

    /**
     * Used both as the inflation context and as the Glide request owner.
     */
    private Activity activity;
    /**
     * May stay null, so convert checks it on every click.
     */
    private OnStudentMoreClickListener listener;

    public technologyMuseumEvaluateStudentAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the inflater does not apply the layout parameters
        // declared on the row layout's root.
        return new ViewHolder(View.inflate(activity, R.layout.technologymuseum_evaluate_studentitem, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder_, final technologyMuseumEvaluateSudentModel model, int position) {
        final ViewHolder holder = (ViewHolder) holder_;
        // The same default portrait shows while the image loads and when loading fails, and a 200
        // ms cross-fade shows the loaded image.
        Glide.with(activity)
                .load(model.getPortrait())
                .apply(new RequestOptions().placeholder(R.drawable.studenthonour_default_portrait)
                        .error(R.drawable.studenthonour_default_portrait))
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                .into(holder.tehnologymuseum_evaluate_studentitem_itemhead);
        holder.tehnologymuseum_evaluate_studentitem_name.setText(model.getName());
        holder.tehnologymuseum_evaluate_studentitem_classname.setText(model.getClassName());
        // Non-positive averages are shown as 0. Because the ternary mixes in 0.0f, the text
        // carries a decimal point, so an average of -1 displays as "0.0".
        holder.tehnologymuseum_evaluate_studentitem_score.setText((model.getAverageScore() <= 0 ? 0.0f : model.getAverageScore()) + "");
        // The stars and the number beside them both start from the model's score, with
        // non-positive values clamped to 0.
        holder.tehnologymuseum_evaluate_studentitem_ratingstarview.setRating(model.getScore() <= 0 ? 0.0f : model.getScore());
        holder.tehnologymuseum_evaluate_studentitem_ratingnum.setText((model.getScore() <= 0 ? 0.0f : model.getScore()) + "");
        // The listener is set again on every bind, so a recycled row writes only into the model it
        // currently shows.
        holder.tehnologymuseum_evaluate_studentitem_ratingstarview.setmOnRatingChangeListener(new RatingStarView.RatingChangeListener() {
            @Override
            public void onRatingChanged(float v) {
                // The value the view reports is scaled by 5 before being stored, so a reported 0.6
                // becomes a score of 3.0. The number label is then refreshed from the stored
                // score.
                model.setScore(v * 5);
                holder.tehnologymuseum_evaluate_studentitem_ratingnum.setText(model.getScore() + "");
            }
        });
        // With a comment count of 4, the link reads "查看全部4条回答＞".
        holder.tehnologymuseum_evaluate_studentitem_moreinfo.setText("查看全部" + model.getCommentCount() + "条回答＞");
        holder.tehnologymuseum_evaluate_studentitem_moreinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is registered are ignored.
                if (listener != null) {
                    listener.onMoreClick(model);
                }
            }
        });
    }

    public void setOnMoreClickListener(OnStudentMoreClickListener listener) {
        this.listener = listener;
    }

    public interface OnStudentMoreClickListener {
        void onMoreClick(technologyMuseumEvaluateSudentModel model);
    }

    /**
     * These fields are filled by the matching _ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tehnologymuseum_evaluate_studentitem_itemhead)
        CircleImageView tehnologymuseum_evaluate_studentitem_itemhead;
        @BindView(R.id.tehnologymuseum_evaluate_studentitem_name)
        TextView tehnologymuseum_evaluate_studentitem_name;
        @BindView(R.id.tehnologymuseum_evaluate_studentitem_classname)
        TextView tehnologymuseum_evaluate_studentitem_classname;
        @BindView(R.id.tehnologymuseum_evaluate_studentitem_score)
        TextView tehnologymuseum_evaluate_studentitem_score;
        @BindView(R.id.tehnologymuseum_evaluate_studentitem_ratingstarview)
        RatingStarView tehnologymuseum_evaluate_studentitem_ratingstarview;
        @BindView(R.id.tehnologymuseum_evaluate_studentitem_ratingnum)
        TextView tehnologymuseum_evaluate_studentitem_ratingnum;
        @BindView(R.id.tehnologymuseum_evaluate_studentitem_moreinfo)
        TextView tehnologymuseum_evaluate_studentitem_moreinfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
