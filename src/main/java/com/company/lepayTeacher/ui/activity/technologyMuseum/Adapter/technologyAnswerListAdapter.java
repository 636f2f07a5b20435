/*
 * Shows a list of answers. Each row has an avatar, a name, a class, an optional role tag, the
 * answer text, a grid of images, and a like toggle with a count. The base adapter builds rows
 * through createItemViewHolder and fills them through convert. convert hands the entity and
 * position to the holder's bind, which sets the views and attaches click handlers. Taps on the
 * like area and long presses on the answer are passed to one AnswerActionListener, set through
 * setListener. If no listener is set, these actions are ignored.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumAnswerListModel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class technologyAnswerListAdapter extends BaseRecyclerAdapter<technologyMuseumAnswerListModel> {

    /**
     * This is null until setListener is called. Handlers read it at click time, so a listener set
     * after rows were bound still receives events.
     */
    private AnswerActionListener listener;
    private final Activity activity;

    public technologyAnswerListAdapter(Activity context) {
        super(context, 2);
        activity = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it takes layout params
        // suited to the RecyclerView.
        return new ViewHolderEdittext(LayoutInflater.from(activity).inflate(R.layout.technologymuseum_answer_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, technologyMuseumAnswerListModel entity, int position) {
        ((ViewHolderEdittext) holder).bind(entity, position);
    }

    class ViewHolderEdittext extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_answer_answerlayout)
        RelativeLayout technologymuseum_answer_answerlayout;
        @BindView(R.id.technologymuseum_answer_studentheader)
        CircleImageView technologymuseum_answer_studentheader;
        @BindView(R.id.technologymuseum_answer_answerername)
        TextView technologymuseum_answer_answerername;
        @BindView(R.id.technologymuseum_answer_answererclass)
        TextView technologymuseum_answer_answererclass;
        @BindView(R.id.technologymuseum_answer_role)
        TextView technologymuseum_answer_role;
        @BindView(R.id.technologymuseum_answer_answercontent)
        TextView technologymuseum_answer_answercontent;
        @BindView(R.id.technologymuseum_answer_imglist)
        RecyclerView technologymuseum_answer_imglist;
        @BindView(R.id.technologymuseum_answer_upicon_layout)
        LinearLayout technologymuseum_answer_upicon_layout;
        @BindView(R.id.technologymuseum_answer_upicon)
        CheckBox technologymuseum_answer_upicon;
        @BindView(R.id.technologymuseum_answer_upnum)
        TextView technologymuseum_answer_upnum;

        ViewHolderEdittext(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * This runs on every bind of a reused holder, so each view is set again, whether or not
         * the previous entity filled it.
         */
        public void bind(final technologyMuseumAnswerListModel entity, final int position) {
            technologymuseum_answer_answerlayout.setVisibility(View.VISIBLE);
            // The default portrait is shown while the image loads and also when loading fails. A
            // 200 ms cross-fade runs when the image arrives.
            Glide.with(activity).load(entity.getPortrait())
                    .apply(new RequestOptions().placeholder(R.drawable.studenthonour_default_portrait)
                            .error(R.drawable.studenthonour_default_portrait))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(technologymuseum_answer_studentheader);
            technologymuseum_answer_answerername.setText(entity.getName());
            // A null or empty class name shows 教师 (teacher) instead. For example, className ""
            // displays 教师, while "3-2" displays 3-2.
            technologymuseum_answer_answererclass.setText(TextUtils.isEmpty(entity.getClassName()) ? "教师" : entity.getClassName());
            // A null or empty role name sets the tag to GONE, so it takes no space in the row.
            technologymuseum_answer_role.setVisibility(TextUtils.isEmpty(entity.getRoleName()) ? View.GONE : View.VISIBLE);
            technologymuseum_answer_role.setText(entity.getRoleName());
            technologymuseum_answer_answercontent.setText(entity.getContent());
            technologymuseum_answer_upicon.setChecked(entity.isHasLike());
            // Concatenating with "" turns the count into text, so 12 becomes "12". An int passed
            // directly to setText would be read as a string resource id.
            technologymuseum_answer_upnum.setText(entity.getLikeNum() + "");

            // A new image adapter and a three-column grid manager are installed on every bind.
            // This keeps a reused row from showing the previous entity's pictures.
            StylePicAdapter stylePicAdapter = new StylePicAdapter(activity, false, 80);
            technologymuseum_answer_imglist.setLayoutManager(new GridLayoutManager(activity, 3));
            // Nested scrolling is off so that the inner grid does not scroll independently inside
            // the outer list.
            technologymuseum_answer_imglist.setNestedScrollingEnabled(false);
            technologymuseum_answer_imglist.setAdapter(stylePicAdapter);
            stylePicAdapter.setPhotos(entity.getImages());
            // An empty image list hides the grid completely.
            technologymuseum_answer_imglist.setVisibility(entity.getImages().size() > 0 ? View.VISIBLE : View.GONE);

            // The listeners are replaced on every bind, so the captured entity and position always
            // belong to the row's current data.
            technologymuseum_answer_upicon_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLikeClick(entity, position);
                    }
                }
            });

            // A long press on the whole answer passes the answer id as text, so id 42 is sent as
            // "42".
            technologymuseum_answer_answerlayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(entity, entity.getId() + "", position);
                    }
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * The position passed back is the one captured at bind time. It can be stale if items shift
     * without the row being bound again.
     */
    public interface AnswerActionListener {
        void onLikeClick(technologyMuseumAnswerListModel entity, int position);

        void onItemLongClick(technologyMuseumAnswerListModel entity, String question_id, int position);
    }

    public void setListener(AnswerActionListener listener) {
        this.listener = listener;
    }
}
