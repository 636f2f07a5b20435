/*
 * Shows Comment rows with author, text, time, like count and like toggle. Each row also has a
 * coloured avatar circle with the name and a portrait loaded by Glide. Up to three ReplyComment
 * rows are added under each comment by bindReply, which reads views by id from each inflated reply
 * layout. Taps on a comment's or reply's like toggle go to the optional OnLikeClickListener set
 * through setListener.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.Comment;
import com.company.lepayTeacher.model.entity.ReplyComment;
import com.company.lepayTeacher.ui.widget.praise.PraiseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentRecyclerAdapter extends BaseRecyclerAdapter<Comment> {
    /**
     * ARGB colours for the avatar background, picked by row position modulo the array length.
     */
    public int[] colors = {0xFF51C6EC, 0xFF51ECAC, 0xFFEE76D3, 0xFF51ECD1, 0xFFFA6D9B, 0xFFFFB45B};


    public CommentRecyclerAdapter(Context context) {
        super(context, 2);
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_comment_item, parent, false));
    }

    /**
     * Optional. While it is null, like taps are ignored.
     */
    private OnLikeClickListener listener;

    public void setListener(OnLikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final Comment data, int position) {
        ViewHolder itemViewHolder = (ViewHolder) holder;
        itemViewHolder.item_name_tv.setText(data.getRealName());
        itemViewHolder.item_like_description.setText(data.getComment());
        // Concatenating with "" turns the formatted like count into text, whatever type the getter
        // returns.
        itemViewHolder.item_likes_number.setText("" + data.getFormatLikesNum());
        itemViewHolder.item_like_description.setText(data.getComment());
        itemViewHolder.item_comment_time.setText(data.getCommentTime());
        itemViewHolder.item_like_flag.setChecked(data.isHasFabulousComment());
        // The count is coloured by the current liked state. Both branches set a colour, so a
        // recycled row never keeps the other state's colour.
        if (data.isHasFabulousComment() == true) {
            itemViewHolder.item_likes_number.setTextColor(0xFF89CCEC);
        } else {
            itemViewHolder.item_likes_number.setTextColor(0xFFA5A5A5);
        }
        // A new listener is set on every bind, so a recycled toggle reports the comment it now
        // shows, not the one it showed before.
        itemViewHolder.item_like_flag.setOnPraisCheckedListener(new PraiseView.OnPraisCheckedListener() {
            @Override
            public void onPraisChecked(boolean checked) {
                Log.e("", "setOnClickListener=======111=======" + data.getComment());
                if (listener != null) {
                    listener.onCommentLikeClick(data, false);
                }
            }
        });

        // The colour cycles with position. For example, position 8 gives 8 % 6 = 2, which is the
        // third colour.
        int colorPoi = (position % colors.length);
        ColorDrawable drawable = new ColorDrawable(colors[colorPoi]);
        itemViewHolder.item_header_bg.setImageDrawable(drawable);
        itemViewHolder.item_header_name.setText(TextUtils.isEmpty(data.getRealName()) ? "" : data.getRealName());
        // Glide loads the portrait as a bitmap into item_header and shows a placeholder drawable
        // while the load is pending.
        Glide.with(context).asBitmap().load(data.getPortrait()).apply(new RequestOptions().placeholder(R.drawable.good_default_icon).placeholder(new ColorDrawable(Color.TRANSPARENT))).into(itemViewHolder.item_header);

        // The replies container is emptied first, because a reused holder still holds the reply
        // rows of its previous comment.
        itemViewHolder.item_comment_replies.removeAllViews();
        List<ReplyComment> reply = data.getReply();
        if (reply != null && reply.size() > 0) {
            // The i < 3 bound caps the shown replies. For a list of 5, only indexes 0 to 2 are
            // inflated.
            for (int i = 0; i < reply.size() && i < 3; i++) {
                // Each reply row is inflated without a parent and added to the container before
                // its views are filled.
                View view_item = View.inflate(context, R.layout.adapter_comment_reply, null);
                itemViewHolder.item_comment_replies.addView(view_item);
                bindReply(view_item, reply.get(i), data);
            }
            if (reply.size() > 3) {// only the first three replies are shown
            }
        }


    }

    /**
     * Fills one reply row. Its layout reuses the comment row's view ids, so each findViewById
     * returns that row's own widgets. The comment is passed along so the listener knows which
     * comment owns the liked reply.
     */
    private void bindReply(View view, final ReplyComment data, final Comment comment) {
        TextView description = (TextView) view.findViewById(R.id.item_like_description);
        TextView likesNumber = (TextView) view.findViewById(R.id.item_likes_number);
        PraiseView flagView = (PraiseView) view.findViewById(R.id.item_like_flag);
        LinearLayout item_like_layout = (LinearLayout) view.findViewById(R.id.item_like_layout);
        TextView item_name_tv = (TextView) view.findViewById(R.id.item_name_tv);
        TextView item_comment_time = (TextView) view.findViewById(R.id.item_comment_time);
        description.setText(data.getReply());
        item_comment_time.setText(data.getReplyTime());
        flagView.setChecked(data.isHasFabulousReply());
        likesNumber.setText("" + data.getFormatLikesNum());
        item_name_tv.setText(data.getReplyPersonType());

        // As for comments, the count colour follows the reply's liked state, and both branches set
        // it.
        if (data.isHasFabulousReply() == true) {
            likesNumber.setTextColor(0xFF89CCEC);
        } else {
            likesNumber.setTextColor(0xFFA5A5A5);
        }
        // The reply callback gets both the parent comment and the reply, so a handler can find
        // which comment's reply changed.
        flagView.setOnPraisCheckedListener(new PraiseView.OnPraisCheckedListener() {
            @Override
            public void onPraisChecked(boolean checked) {
                if (listener != null) {
                    listener.onReplyLikeClick(comment, data, true);
                }
            }
        });


    }

    /**
     * Callbacks for like toggles. The first is called from comment rows, the second from reply
     * rows.
     */
    public interface OnLikeClickListener {
        void onCommentLikeClick(Comment data, boolean isFabulous);

        void onReplyLikeClick(Comment comment, ReplyComment data, boolean isFabulous);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_like_description)
        TextView item_like_description;
        @BindView(R.id.item_likes_number)
        TextView item_likes_number;
        @BindView(R.id.item_like_flag)
        PraiseView item_like_flag;
        @BindView(R.id.item_like_layout)
        LinearLayout item_like_layout;
        @BindView(R.id.item_name_tv)
        TextView item_name_tv;
        @BindView(R.id.item_header_bg)
        CircleImageView item_header_bg;
        @BindView(R.id.item_header_name)
        TextView item_header_name;
        @BindView(R.id.item_header)
        CircleImageView item_header;
        @BindView(R.id.item_comment_time)
        TextView item_comment_time;
        @BindView(R.id.item_comment_replies)
        LinearLayout item_comment_replies;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
