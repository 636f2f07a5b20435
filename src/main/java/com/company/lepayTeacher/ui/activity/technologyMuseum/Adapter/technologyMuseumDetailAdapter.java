/*
 * Shows one activity's detail as a list of content items; each row shows a section label, the
 * item's text and images, and the first answer with like and more-answers controls. The adapter
 * keeps the whole detail model, set through setDetailModel. Answer rows read its status and
 * activity id; the title and footer holders read its name, leaders, publisher, score and comment.
 * Taps and long presses are not handled here but passed to the AdapterListener from setListener.
 * When no listener is set, they are ignored.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.company.lepayTeacher.model.entity.technologyMuseumDetailModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.widget.ContentEditBoxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Items are content entries of the detail model; the model itself is held separately in
 * detailModel.
 */
public class technologyMuseumDetailAdapter extends BaseRecyclerAdapter<technologyMuseumDetailModel.contentsBean.contentBean> {
    private final Activity activity;
    /**
     * Optional callback target; every handler checks it for null before calling.
     */
    private AdapterListener listener;
    /**
     * Shared detail model that all holders read and the footer's rating listener writes back into.
     */
    private technologyMuseumDetailModel detailModel;

    public technologyMuseumDetailAdapter(Activity activity) {
        super(activity, 4);
        this.activity = activity;
    }

    /**
     * Position 0 gets type -1, the last position -3 and every other position 1. For example, with
     * 5 items positions 1 to 3 are answer rows. With a single item, position 0 is tested first and
     * gets -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        } else if (position + 1 == getItemCount()) {
            return -3;
        } else {
            return 1;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View view2 = inflater.inflate(R.layout.technologymuseum_detail_item, parent, false);
                holder = new ViewHolderEdittext(view2);
                break;
        }
        return holder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, technologyMuseumDetailModel.contentsBean.contentBean dataItem, final int position) {
        if (holder instanceof ViewHolderEdittext) {
            ViewHolderEdittext viewHolderEdittext = (ViewHolderEdittext) holder;
            viewHolderEdittext.bind(dataItem, position);
        }
    }

    /**
     * Row for one content item. The section header appears on the item flagged first. The item's
     * text and pictures follow. The first answer is shown only on an item flagged as foot that has
     * answers.
     */
    class ViewHolderEdittext extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_detail_title_layout)
        RelativeLayout technologymuseum_detail_title_layout;//主题的布局集合
        @BindView(R.id.technologymuseum_detail_title)
        TextView technologymuseum_detail_title;//主题描述
        @BindView(R.id.technologymuseum_detail_answer)
        ImageView technologymuseum_detail_answer;//回答图标
        @BindView(R.id.technologymuseum_detail_titletext)
        TextView technologymuseum_detail_titletext;//主题内容
        @BindView(R.id.technologymuseum_detail_title_imglist)
        RecyclerView technologymuseum_detail_title_imglist;// 主题图片集合

        @BindView(R.id.technologymuseum_detail_answerlayout)
        RelativeLayout technologymuseum_detail_answerlayout;//回答的布局
        @BindView(R.id.technologymuseum_detail_studentheader)
        CircleImageView technologymuseum_detail_studentheader;//回答者头像
        @BindView(R.id.technologymuseum_detail_answerername)
        TextView technologymuseum_detail_answerername;//回答者姓名
        @BindView(R.id.technologymuseum_detail_answererclass)
        TextView technologymuseum_detail_answererclass;//回答者 班级名称
        @BindView(R.id.technologymuseum_detail_role)
        TextView technologymuseum_detail_role;// 角色
        @BindView(R.id.technologymuseum_detail_answercontent)
        TextView technologymuseum_detail_answercontent;//回答内容
        @BindView(R.id.technologymuseum_detail_imglist)
        RecyclerView technologymuseum_detail_imglist;// 回答图片集合
        @BindView(R.id.technologymuseum_detail_moreanswer)
        TextView technologymuseum_detail_moreanswer;//查看更多评论条数
        @BindView(R.id.technologymuseum_detail_upicon_layout)
        LinearLayout technologymuseum_detail_upicon_layout;//点赞布局
        @BindView(R.id.technologymuseum_detail_upicon)
        CheckBox technologymuseum_detail_upicon;//点赞图标
        @BindView(R.id.technologymuseum_detail_upnum)
        TextView technologymuseum_detail_upnum;//点赞数

        ViewHolderEdittext(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields below through the matching _ViewBinding
            // class; that binding throws if any id is missing from the row.
            ButterKnife.bind(this, itemView);
        }

        public void bind(final technologyMuseumDetailModel.contentsBean.contentBean bean, final int position) {
            // Only the item flagged first shows the section header; the others set it to GONE so
            // it takes no space.
            technologymuseum_detail_title_layout.setVisibility(bean.isIsfirst() ? View.VISIBLE : View.GONE);//是否显示title
            // Types 1 to 6 each pick a fixed section label. Any other type leaves the previous
            // text, which on a recycled holder is the last item's label.
            switch (bean.getType()) {
                case 1:
                    technologymuseum_detail_title.setText("活动背景");
                    break;
                case 2:
                    technologymuseum_detail_title.setText("活动目的");
                    break;
                case 3:
                    technologymuseum_detail_title.setText("活动准备");
                    break;
                case 4:
                    technologymuseum_detail_title.setText("活动计划");
                    break;
                case 5:
                    technologymuseum_detail_title.setText("活动过程");
                    break;
                case 6:
                    technologymuseum_detail_title.setText("活动报告");
                    break;
            }
            // The answer icon is visible only when the model status is not 5 and the item is
            // flagged first; otherwise it is INVISIBLE and keeps its space. detailModel is read
            // here, so setDetailModel must have been called before answer rows bind.
            technologymuseum_detail_answer.setVisibility(detailModel.getStatus() != 5 ? bean.isIsfirst() ? View.VISIBLE : View.INVISIBLE : View.INVISIBLE);
            // The click reports the item's type, not its position, so the listener acts per
            // section.
            technologymuseum_detail_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAnswerIconClick(bean.getType());//点击图标
                    }
                }
            });
            technologymuseum_detail_titletext.setText(bean.getTitle());

            // A new picture adapter is created on each bind, so a recycled row never shows the
            // previous item's pictures. It uses a 4-column grid with nested scrolling off, so the
            // inner grid does not scroll on its own inside the outer list.
            StylePicAdapter picAdapter = new StylePicAdapter(activity, false, 80);
            technologymuseum_detail_title_imglist.setLayoutManager(new GridLayoutManager(activity, 4));
            technologymuseum_detail_title_imglist.setNestedScrollingEnabled(false);
            technologymuseum_detail_title_imglist.setAdapter(picAdapter);
            picAdapter.setPhotos(bean.getImages());
            // getImages() is dereferenced here, so it must not be null; an empty list hides the
            // grid.
            technologymuseum_detail_title_imglist.setVisibility(bean.getImages().size() > 0 ? View.VISIBLE : View.GONE);
            //显示回答数据
            if (bean.getAnswers() != null && bean.getAnswers().size() > 0 && bean.isIsfoot()) {
                // Reached only when the answer list is non-null and non-empty and the item is
                // flagged as foot. The link shows the total from getCommentCounts; for example, 7
                // is inserted between the fixed prefix and suffix.
                technologymuseum_detail_answerlayout.setVisibility(View.VISIBLE);
                technologymuseum_detail_moreanswer.setVisibility(View.VISIBLE);
                technologymuseum_detail_moreanswer.setText("查看全部" + bean.getCommentCounts() + "条回答＞");
                // Only the first answer is displayed; it is kept final for the listeners. The
                // avatar load that follows shows the default portrait while loading and on error,
                // with a 200 ms cross-fade.
                final technologyMuseumDetailModel.contentsBean.answersBean answersBean = bean.getAnswers().get(0);
                //头像
                Glide.with(activity)
                        .load(answersBean.getPortrait())
                        .apply(new RequestOptions()
                                .error(R.drawable.studenthonour_default_portrait)
                                .placeholder(R.drawable.studenthonour_default_portrait))
                        .transition(new DrawableTransitionOptions().crossFade(200))
                        .into(technologymuseum_detail_studentheader);
                technologymuseum_detail_answerername.setText(answersBean.getName());//姓名
                // An empty or null class name shows the fixed teacher label instead.
                technologymuseum_detail_answererclass.setText(TextUtils.isEmpty(answersBean.getClassName()) ? "教师" : answersBean.getClassName());//班级名称
                // The role tag is hidden when the role name is empty, but its text is still set.
                technologymuseum_detail_role.setVisibility(TextUtils.isEmpty(answersBean.getRoleName()) ? View.GONE : View.VISIBLE);

                technologymuseum_detail_role.setText(answersBean.getRoleName());
                technologymuseum_detail_answercontent.setText(answersBean.getContent());//回答内容
                technologymuseum_detail_upicon.setChecked(answersBean.isHasLike());//是否点赞
                // The count is turned into a String by concatenation, because setText with an int
                // would be taken as a resource id.
                technologymuseum_detail_upnum.setText(answersBean.getLikeNum() + "");//赞数量
                // Answer pictures use a fresh adapter on a 3-column grid, built the same way as
                // the item's own pictures.
                StylePicAdapter adapter = new StylePicAdapter(activity, false, 80);
                technologymuseum_detail_imglist.setLayoutManager(new GridLayoutManager(activity, 3));
                technologymuseum_detail_imglist.setNestedScrollingEnabled(false);
                technologymuseum_detail_imglist.setAdapter(adapter);
                adapter.setPhotos(bean.getAnswers().get(0).getImages());
                // The first answer's image list must be non-null; when it is empty, the grid is
                // hidden.
                technologymuseum_detail_imglist.setVisibility(bean.getAnswers().get(0).getImages().size() > 0 ? View.VISIBLE : View.GONE);

                //点赞
                technologymuseum_detail_upicon_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener receives the first answer object and this row's adapter
                            // position.
                            listener.onUpClick(bean.getAnswers().get(0), position);
                        }
                    }
                });
                //查看更多
                technologymuseum_detail_moreanswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Like the answer icon, this reports the section type rather than the
                            // answer.
                            listener.onMoreAnswerClick(bean.getType());
                        }
                    }
                });
                // The long press hands over the first answer, plus its id and the model's activity
                // id, both turned into strings by concatenation.
                technologymuseum_detail_answerlayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onAnswerLongClick(bean.getAnswers().get(0), answersBean.getId() + "", detailModel.getActivityId() + "");
                        }
                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                });
            } else {
                // Hides the answer block, the more link and the answer grid. Listeners attached by
                // an earlier bind stay on these hidden views.
                technologymuseum_detail_answerlayout.setVisibility(View.GONE);
                technologymuseum_detail_moreanswer.setVisibility(View.GONE);
                technologymuseum_detail_imglist.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header holder showing the activity name, its leaders and its creator from detailModel.
     */
    public class ViewHolderTitle extends RecyclerView.ViewHolder {

        @BindView(R.id.technologymuseum_detail_headertitle)
        public TextView technologymuseum_detail_headertitle;
        @BindView(R.id.technologymuseum_detail_leaders)
        public TextView technologymuseum_detail_leaders; //活动负责人
        @BindView(R.id.technologymuseum_detail_creater)
        public TextView technologymuseum_detail_creater;//创建者

        public ViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing beyond requesting focus when detailModel is null.
         */
        public void bind() {
            technologymuseum_detail_headertitle.setFocusable(true);//设置控件可以获得焦点
            technologymuseum_detail_headertitle.setFocusableInTouchMode(true);//触摸模式下也可获得焦点
            technologymuseum_detail_headertitle.requestFocus();//将调用控件请求焦点
            if (detailModel != null) {
                technologymuseum_detail_headertitle.setText(detailModel.getName());//标题
                StringBuilder sb = new StringBuilder();
                // Leader names are joined with commas and no spaces, then the suffix is added. For
                // example, [A, B] gives "A,B" followed by the suffix; an empty list leaves only
                // the suffix with its leading space. getLeaderNames must be non-null.
                for (int i = 0; i < detailModel.getLeaderNames().size(); i++) {
                    if (i == 0) {
                        sb.append(detailModel.getLeaderNames().get(i));
                    } else {
                        sb.append("," + detailModel.getLeaderNames().get(i));
                    }
                }
                technologymuseum_detail_leaders.setText(sb.toString() + " 负责");
                technologymuseum_detail_creater.setText(detailModel.getPublisherName() + " 创建");
            }
        }
    }

    /**
     * Footer holder for scoring the activity: editable for a leader, read-only for others.
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_detail_evaluatestudent)
        TextView technologymuseum_detail_evaluatestudent;//学生评测
        @BindView(R.id.technologymuseum_detail_ratingstarview)
        RatingStarView technologymuseum_detail_ratingstarview;//评星
        @BindView(R.id.technologymuseum_detail_evaluate)
        ContentEditBoxLayout technologymuseum_detail_evaluate;//评测框
        @BindView(R.id.technologymuseum_detail_evaluatetext)
        TextView technologymuseum_detail_evaluatetext;//评测内容
        @BindView(R.id.technologymuseum_detail_submitevaluate)
        Button technologymuseum_detail_submitevaluate;//提交评测

        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Everything, including the listeners, is skipped while detailModel is null.
         */
        public void bind() {
            if (detailModel != null) {
                // The star view starts from the score stored in the model.
                technologymuseum_detail_ratingstarview.setRating(detailModel.getScore());
                // A leader gets selectable stars, the edit box filled with the stored comment, and
                // the submit button, while the plain comment text is hidden.
                if (detailModel.isLeader()) {//负责人评论
                    technologymuseum_detail_ratingstarview.setEnableSelectRating(true);
                    technologymuseum_detail_evaluate.setVisibility(View.VISIBLE);
                    technologymuseum_detail_submitevaluate.setVisibility(View.VISIBLE);
                    technologymuseum_detail_evaluate.setContent(detailModel.getComment());//输入框评论
                    technologymuseum_detail_evaluatetext.setVisibility(View.GONE);
                } else {//非负责人只读
                    // Non-leaders get fixed stars and no edit box or submit button. The comment
                    // text is shown only when non-empty, so getComment must be non-null.
                    technologymuseum_detail_ratingstarview.setEnableSelectRating(false);
                    technologymuseum_detail_evaluate.setVisibility(View.GONE);
                    technologymuseum_detail_submitevaluate.setVisibility(View.GONE);
                    technologymuseum_detail_evaluatetext.setVisibility(detailModel.getComment().isEmpty() ? View.GONE : View.VISIBLE);//评论内容
                    technologymuseum_detail_evaluatetext.setText(detailModel.getComment());
                }

                // Handlers below are attached for leaders and non-leaders alike.
                technologymuseum_detail_evaluatestudent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEvaluateClick();//点击学生评测
                        }
                    }
                });
                //获取分值
                technologymuseum_detail_ratingstarview.setmOnRatingChangeListener(new RatingStarView.RatingChangeListener() {
                    @Override
                    public void onRatingChanged(float rating) {
                        // Writes the rating times 5 straight into the shared model; for example,
                        // 0.8 is stored as 4.0. This stored score is what the submit button sends
                        // and what the next bind passes to setRating.
                        detailModel.setScore(rating * 5.0f);
                    }
                });
                technologymuseum_detail_submitevaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Sends the score held in the model, not a value read from the star
                            // view, together with the edit box's current text.
                            listener.onSubmitEvaluate(detailModel.getScore(), technologymuseum_detail_evaluate.getContentValue());//活动评测
                        }
                    }
                });
            }
        }
    }

    /**
     * Callbacks for every user action in the list; the adapter itself changes no data except the
     * footer's score.
     */
    public interface AdapterListener {
        void onEvaluateClick();//点击学生评测

        void onSubmitEvaluate(float score, String content);//活动评测

        void onMoreAnswerClick(int type);//点击查看另外的answer

        /**
         * Receives the answer shown in the row and that row's adapter position.
         */
        void onUpClick(technologyMuseumDetailModel.contentsBean.answersBean bean, int postion);//点赞

        /**
         * The ids arrive as strings built from the answer id and the model's activity id.
         */
        void onAnswerLongClick(technologyMuseumDetailModel.contentsBean.answersBean answer, String answersID, String activityID);//长按回答

        void onAnswerIconClick(int type);//点击回答图标
    }

    /**
     * May be null; every click handler checks for null, so clicks are then ignored.
     */
    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }


    /**
     * Only stores the model and does not refresh the list; rows already on screen keep their old
     * values until they are bound again.
     */
    public void setDetailModel(technologyMuseumDetailModel detailModel) {
        this.detailModel = detailModel;
    }

}
