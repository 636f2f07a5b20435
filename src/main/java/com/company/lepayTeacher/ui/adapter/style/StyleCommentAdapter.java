/*
 * Shows StyleComment rows in a RecyclerView, each with the commenter's name and the comment text.
 * setComments copies the given list into the adapter's own list and redraws everything. Each row's
 * holder fills its views in bind and reports taps on the row layout to the registered
 * OnCommentClickListener, passing the row's current adapter position.
 */
package com.company.lepayTeacher.ui.adapter.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.StyleComment;

import java.util.ArrayList;
import java.util.List;

public class StyleCommentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until setComments is first called, and getItemCount treats null as zero rows.
     */
    private List<StyleComment> comments;
    private OnCommentClickListener listener = null;

    public StyleCommentAdapter(Context context) {
        this.context = context;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_style_comment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * Clears and refills the same list instance, so the caller's list is copied rather than kept;
     * a null argument makes addAll throw.
     */
    public void setComments(List<StyleComment> comments) {
        if (this.comments != null) {
            this.comments.clear();
        } else {
            this.comments = new ArrayList<>();
        }
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, or a new empty list if none was set yet, and the adapter
     * never sees changes to that empty list.
     */
    public List<StyleComment> getComments() {
        return comments != null ? comments : new ArrayList<StyleComment>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_item)
        public void onItemClick(View view) {
            // A row that is being removed or is not laid out yet has position -1, so taps on it
            // are dropped.
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }

        public void bind(StyleComment comment) {
            tvName.setText(comment.getCommentPersonName());
            tvComment.setText(comment.getComment());
            // A disabled layout does not dispatch clicks, so only comments that can be deleted
            // reach onItemClick.
            layoutItem.setEnabled(comment.isCommentCanDelete());
        }
    }

    public interface OnCommentClickListener {
        void onItemClick(View view, int position);
    }

}
