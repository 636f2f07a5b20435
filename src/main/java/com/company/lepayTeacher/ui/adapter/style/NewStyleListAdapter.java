/*
 * Feeds a RecyclerView with a list of StyleItem posts followed by one footer row whose text
 * reflects the paging state. getItemViewType and onCreateViewHolder split rows into the footer
 * (type 0, always the last position) and post rows (type 1), and onBindViewHolder fills each post
 * through ViewHolder.bindItem. Data enters through setStyleItems, which must run before
 * addStyleItems, removeStyleItem or toggleLike; toggleLike sends a payload so that only the like
 * section is rebound, through bindLikeInfo. Clicks on a post's controls are throttled and passed
 * with the clicked view and adapter position to the OnItemClickListener, while a tap on the single
 * picture opens SpaceImageDetailActivity.
 */
package com.company.lepayTeacher.ui.adapter.style;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.StyleItem;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;
import com.company.lepayTeacher.util.TextCounter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewStyleListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter's own copy of the posts. It is null until setStyleItems runs, and while null the
     * adapter reports zero rows, not even a footer.
     */
    private List<StyleItem> styleItems;
    private OnItemClickListener onItemClickListener = null;
    /**
     * Paging state shown in the footer: 1 shows the load_more text, 2 the no_more text, and any
     * other value leaves the footer empty.
     */
    private int loadState;

    public NewStyleListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * Triggers a full rebind so the footer text is refreshed.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType comes from getItemViewType, so only 0 and 1 occur here; any other value would
        // return null.
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
            }
            break;
            case 1: {
                View view = inflater.inflate(R.layout.item_new_student_style, parent, false);
                holder = new ViewHolder(view);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full bind. Any payload, such as the one sent by
        // toggleLike, rebinds only the like icon, liker names and divider of a post row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            StyleItem styleItem = styleItems.get(position);
            ((ViewHolder) holder).bindLikeInfo(styleItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is the extra row at index styleItems.size(); with 5 posts, for example, the
        // footer is position 5 and the posts occupy 0 to 4.
        if (position == getItemCount() - 1) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.tvFooter.setText(getFooterText());
        } else
            ((ViewHolder) holder).bindItem(styleItems.get(position));
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer whenever a list has been set, so an empty list still yields
        // 1 row that shows only the footer.
        return styleItems != null ? styleItems.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1)
            return 0;
        else
            return 1;
    }

    private String getFooterText() {
        String footerText = "";
        if (loadState == 1) {
            return context.getString(R.string.load_more);
        } else if (loadState == 2)
            return context.getString(R.string.no_more);
        return footerText;
    }

    public void setStyleItems(List<StyleItem> styleItems) {
        if (this.styleItems != null) {
            this.styleItems.clear();
        } else {
            this.styleItems = new ArrayList<>();
        }
        // Copies the caller's items into the adapter's own list, so later changes to the passed
        // list do not affect the adapter.
        this.styleItems.addAll(styleItems);
        notifyDataSetChanged();
    }

    public void addStyleItems(List<StyleItem> styleItems) {
        // Appends a further page; styleItems must already be non-null, which setStyleItems
        // guarantees.
        this.styleItems.addAll(styleItems);
        notifyDataSetChanged();
    }

    public List<StyleItem> getStyleItems() {
        return styleItems;
    }

    public void removeStyleItem(int position) {
        styleItems.remove(position);
        // After the removal every later row shifts up by one, so the range change rebinds rows
        // from position onward. The count passed is the full item count, which reaches past the
        // end and covers the footer.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void toggleLike(int position) {
        // Flips the liked flag, then keeps the liker names in step: the current card's name plus
        // the fixed suffix is added when the post is now liked, and the first equal entry is
        // removed when it is unliked.
        styleItems.get(position).setHasThumb(!styleItems.get(position).isHasThumb());
        if (styleItems.get(position).isHasThumb()) {
            styleItems.get(position).getThumbNames().add(UserStore.getInstance(context).getCurrentCard().getName() + "老师");
        } else {
            styleItems.get(position).getThumbNames().remove(UserStore.getInstance(context).getCurrentCard().getName() + "老师");
        }
        // The payload makes onBindViewHolder take its partial path, so only bindLikeInfo runs for
        // this row.
        this.notifyItemChanged(position, "refreshLikeData");
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_style_content)
        TextView tvStyleContent;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_person)
        TextView tvLikePerson;
        @BindView(R.id.recycler_view_comment)
        RecyclerView recyclerViewComment;
        @BindView(R.id.tv_more_comment)
        TextView tvMoreComment;
        @BindView(R.id.iv_line)
        ImageView ivLine;
        @BindView(R.id.layout_like)
        LinearLayout layoutLike;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.layout_info)
        LinearLayout layoutInfo;

        /**
         * Created once per holder and reused on every bind, for the three-column picture grid and
         * for the comment list.
         */
        private GridLayoutManager gridLayoutManager;
        private LinearLayoutManager linearLayoutManager;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            gridLayoutManager = new GridLayoutManager(NewStyleListAdapter.this.context, 3);
            linearLayoutManager = new LinearLayoutManager(NewStyleListAdapter.this.context);
        }

        @OnClick({R.id.layout_item, R.id.tv_delete, R.id.iv_share, R.id.iv_comment, R.id.iv_like})
        public void onAdapterClick(View view) {
            // Returns early when ClickThrottle reports a repeat within 200. The NO_POSITION check
            // drops clicks on a row that is being removed or is not yet laid out.
            if (ClickThrottle.isRepeatWithin(200)) {
                return;
            }
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @OnTouch(R.id.recycler_view_comment)
        public boolean commentRecyclerTouch(View v, MotionEvent event) {
            // On ACTION_UP the tap is forwarded to the item layout, whose click listener calls
            // onAdapterClick with layoutItem, so tapping the comments acts like tapping the post.
            // Returning false leaves the event to the comment list.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    layoutItem.performClick();
                    break;
            }
            return false;
        }


        @OnClick(R.id.iv_pic)
        public void onPicClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION || ClickThrottle.isRepeatWithin(200)) {
                return;
            }
            // Stops when the row's item or its image list is missing or the first image is null.
            // Only the first image is used, because bindItem shows ivPic only for single-image
            // posts.
            if (styleItems.get(getAdapterPosition()) == null
                    || styleItems.get(getAdapterPosition()).getImgs() == null
                    || styleItems.get(getAdapterPosition()).getImgs().get(0) == null)
                return;
            String photo = styleItems.get(getAdapterPosition()).getImgs().get(0).getUrl();
            List<String> photos = new ArrayList<>();
            photos.add(photo);
            Intent intent = new Intent(context, SpaceImageDetailActivity.class);
            intent.putExtra("images", (Serializable) photos);
            intent.putExtra("position", 0);
            // The picture's screen position and size are passed along with the one-element URL
            // list and position 0, for the detail screen to use.
            int[] location = new int[2];
            ivPic.getLocationOnScreen(location);
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            intent.putExtra("width", ivPic.getWidth());
            intent.putExtra("height", ivPic.getHeight());
            context.startActivity(intent);
        }

        /**
         * Same like-section logic as bindItem, used alone for payload rebinds so the rest of the
         * row is left untouched.
         */
        public void bindLikeInfo(StyleItem item) {
            ivLike.setEnabled(item.isCanThumb());
            ivLike.setVisibility(item.isCanThumb() ? View.VISIBLE : View.GONE);
            ivLike.setImageResource(item.isHasThumb() ? R.drawable.dynamic_icon_good_selected : R.drawable.dynamic_icon_good);
            if (item.getThumbNames() != null && item.getThumbNames().size() > 0) {
                layoutLike.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                // Joins up to four names, putting the separator after each of the first three
                // unless that name is the last one. With five or more names it stops at index 4
                // and appends the total-count text. For example, names A to E give A、B、C、D
                // followed by the count text with 5, while A and B give A、B.
                for (int i = 0; i < item.getThumbNames().size(); i++) {
                    if (i < 3 && i != item.getThumbNames().size() - 1) {
                        sb.append(item.getThumbNames().get(i));
                        sb.append("、");
                    } else if ((i == 3 && item.getThumbNames().size() >= 3) || (i < 3 && i == item.getThumbNames().size() - 1)) {
                        sb.append(item.getThumbNames().get(i));
                    } else if (item.getThumbNames().size() > 3) {
                        sb.append("等").append(item.getThumbNames().size()).append("人觉得很赞");
                        break;
                    }
                }
                tvLikePerson.setText(sb.toString());
            } else {
                layoutLike.setVisibility(View.GONE);
            }

            // The divider shows only when there are both comments and liker names.
            if (item.getCommentList() != null && item.getCommentList().size() > 0
                    && item.getThumbNames() != null && item.getThumbNames().size() > 0) {
                ivLine.setVisibility(View.VISIBLE);
            } else {
                ivLine.setVisibility(View.GONE);
            }
        }

        public void bindItem(StyleItem item) {
            //头像
            Glide.with(context)
                    .load(item.getPortrait())
                    .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait))
                    .into(ivHead);
            tvName.setText(item.getPublisherName());
            tvTime.setText(item.getPublishTime());
            tvStyleContent.setText(item.getDesc());
            // Descriptions of 90 or more characters are cut to the first 90 and given a fixed
            // trailer whose last two characters are colored. For example, a 120-character text
            // becomes 95 characters, with the span on 93 to 95.
            if (tvStyleContent.getText().toString().length() >= 90) {
                String substring = TextUtils.substring(tvStyleContent.getText(), 0, 90);
                tvStyleContent.setText(String.format("%s···查看", substring));
                if (!TextUtils.isEmpty(tvStyleContent.getText().toString())) {
                    TextCounter.setTextSpan(tvStyleContent.getText().toString(), new ForegroundColorSpan(Color.parseColor("#3492e9")),
                            tvStyleContent.getText().toString().length() - 2, tvStyleContent.getText().toString().length(), tvStyleContent);
                }
            }

            // Visibility is decided from the item's own description, not from the possibly
            // truncated text shown.
            tvStyleContent.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                // Two or more images go to a three-column grid with a new StylePicAdapter, and the
                // single picture is hidden. Exactly one image is loaded into ivPic instead, and no
                // images hides both.
                if (item.getImgs().size() > 1) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivPic.setVisibility(View.GONE);
                    List<String> datalist = new ArrayList<>();
                    for (StyleItem.ImgsBean picture : item.getImgs()) {
                        datalist.add(picture.getUrl());
                    }
                    StylePicAdapter adapter = new StylePicAdapter(context, false);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.setPhotos(datalist);
                } else {
                    Glide.with(context)
                            .load(item.getImgs().get(0).getUrl())
                            .into(ivPic);
                    recyclerView.setVisibility(View.GONE);
                    ivPic.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                ivPic.setVisibility(View.GONE);
            }

            tvDelete.setEnabled(item.isStyleCanDelete());
            // Delete becomes INVISIBLE rather than GONE, so it keeps its space in the layout,
            // while the other actions collapse.
            tvDelete.setVisibility(item.isStyleCanDelete() ? View.VISIBLE : View.INVISIBLE);
            ivShare.setEnabled(item.isCanForward());
            ivShare.setVisibility(item.isCanForward() ? View.VISIBLE : View.GONE);
            ivComment.setEnabled(item.isCanComment());
            ivComment.setVisibility(item.isCanComment() ? View.VISIBLE : View.GONE);
            ivLike.setEnabled(item.isCanThumb());
            ivLike.setVisibility(item.isCanThumb() ? View.VISIBLE : View.GONE);
            tvMoreComment.setVisibility(item.isHasMoreComment() ? View.VISIBLE : View.GONE);

            ivLike.setImageResource(item.isHasThumb() ? R.drawable.dynamic_icon_good_selected : R.drawable.dynamic_icon_good);

            // A new StyleCommentAdapter is attached on each bind, so a recycled holder never shows
            // another post's comments; with no comments the list is hidden.
            if (item.getCommentList() != null && item.getCommentList().size() > 0) {
                recyclerViewComment.setVisibility(View.VISIBLE);
                StyleCommentAdapter adapter = new StyleCommentAdapter(context);
                recyclerViewComment.setLayoutManager(linearLayoutManager);
                recyclerViewComment.setAdapter(adapter);
                adapter.setComments(item.getCommentList());
            } else {
                recyclerViewComment.setVisibility(View.GONE);
            }

            // Builds the same liker-name text as bindLikeInfo; see the worked example there.
            if (item.getThumbNames() != null && item.getThumbNames().size() > 0) {
                layoutLike.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < item.getThumbNames().size(); i++) {
                    if (i < 3 && i != item.getThumbNames().size() - 1) {
                        sb.append(item.getThumbNames().get(i));
                        sb.append("、");
                    } else if ((i == 3 && item.getThumbNames().size() >= 3) || (i < 3 && i == item.getThumbNames().size() - 1)) {
                        sb.append(item.getThumbNames().get(i));
                    } else if (item.getThumbNames().size() > 3) {
                        sb.append("等").append(item.getThumbNames().size()).append("人觉得很赞");
                        break;
                    }
                    Log.e("devuser", "length:" + sb.toString().length());
                }
                tvLikePerson.setText(sb.toString());
            } else {
                layoutLike.setVisibility(View.GONE);
            }

            if (item.getCommentList() != null && item.getCommentList().size() > 0
                    && item.getThumbNames() != null && item.getThumbNames().size() > 0) {
                ivLine.setVisibility(View.VISIBLE);
            } else {
                ivLine.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Receives the clicked view and the adapter position; the view tells apart delete, share,
     * comment, like and whole-item taps.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
