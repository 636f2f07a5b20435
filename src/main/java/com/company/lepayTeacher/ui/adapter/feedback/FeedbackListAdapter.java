/*
 * Lists student feedback entries in a RecyclerView with one extra footer row at the end that shows
 * load-more progress. getItemCount adds one to the entry count, and getItemViewType marks the last
 * position as type 0 (footer) and all others as type 1. onCreateViewHolder and onBindViewHolder
 * pick the holder kind from that split. setItems replaces the stored entries, addItems appends
 * another page and setLoadState changes the footer text, and each of them redraws the whole list.
 * Row clicks reach the listener set through setOnItemClickListener, together with the adapter
 * position.
 */
package com.company.lepayTeacher.ui.adapter.feedback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackListResp;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FeedbackListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StudentFeedbackListResp.DetailBean.DataListBean> items;
    /**
     * Footer state: 1 shows the load-more string, 2 shows the no-more string, and any other value
     * leaves the footer empty.
     */
    private int loadState;

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public FeedbackListAdapter(Context context) {
        this.context = context;
    }

    private FeedbackItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(FeedbackItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface FeedbackItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Covers only the two types getItemViewType returns; any other type would leave holder
        // null.
        switch (viewType) {
            case 0:
                View loadMoreView = layoutInflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(loadMoreView);
                break;
            case 1:
                View itemView = layoutInflater.inflate(R.layout.student_feedback_list_item, parent, false);
                holder = new ViewHolder(itemView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 3 items getItemCount is 4, so position 3 is the footer and gets the holder created
        // for type 0, while positions 0 to 2 index items directly.
        if (position == getItemCount() - 1) {
            FooterViewHolder mFooterVH = (FooterViewHolder) holder;
            mFooterVH.tvFooter.setText(getFooterText());
            return;
        }
        final ViewHolder mVH = (ViewHolder) holder;
        StudentFeedbackListResp.DetailBean.DataListBean item = items.get(position);
        mVH.bind(item);
    }

    @Override
    public int getItemCount() {
        // Before the first setItems there is no footer at all, because the list is null. After
        // setItems with an empty list the count is 1, which is just the footer.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the last-position check in onBindViewHolder, since that method casts the
        // holder it receives to the type chosen here.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    private String getFooterText() {
        String footerText = "";
        if (loadState == 1) {
            footerText = context.getString(R.string.load_more);
        } else if (loadState == 2) {
            footerText = context.getString(R.string.no_more);
        }

        return footerText;
    }

    public void setItems(List<StudentFeedbackListResp.DetailBean.DataListBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void addItems(List<StudentFeedbackListResp.DetailBean.DataListBean> items) {
        // Requires an earlier setItems, because the list is created there. It appends rather than
        // replaces, so paging keeps the earlier pages.
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public List<StudentFeedbackListResp.DetailBean.DataListBean> getItems() {
        // Returns the stored list itself, so callers see later changes. Before setItems it returns
        // a fresh empty list.
        return this.items != null ? this.items : new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_bg)
        CircleImageView imageBg;
        @BindView(R.id.image_name)
        TextView imageName;
        @BindView(R.id.image_head)
        CircleImageView imageHead;
        @BindView(R.id.image_head_layout)
        RelativeLayout imageHeadLayout;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tvDepartment)
        TextView tvDepartment;
        @BindView(R.id.user_info_layout)
        RelativeLayout userInfoLayout;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_state)
        ImageView tvState;
        @BindView(R.id.slide_layout)
        RelativeLayout slideLayout;
        @BindView(R.id.tv_info)
        TextView tv_info;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.slide_layout)
        public void onItemClick(View view) {
            int position = getAdapterPosition();
            // The position is -1 when the holder is no longer tied to a row, and the listener is
            // not called then.
            if (onItemClickListener != null && position != -1) {
                onItemClickListener.onItemClick(view, position);
            }
        }

        public void bind(StudentFeedbackListResp.DetailBean.DataListBean info) {
            // Picks one of twelve light backgrounds at random on every bind, so a row's background
            // can change when it is rebound. nextInt(12) yields 0 to 11, so
            // ColorPalette.lightColorDrawables needs at least twelve entries.
            Drawable drawable = ColorPalette.lightColorDrawables[new Random().nextInt(12)];
            imageBg.setImageDrawable(drawable);
            imageName.setText(info.getStudentName());

            Glide.with(context)
                    .load(info.getStudentPic())
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(imageHead);

            // Status 2 only shows tv_info; the switch below clears the state icon for it.
            tv_info.setVisibility(info.getStatus() == 2 ? View.VISIBLE : View.GONE);
            // Joins the class name and the student name with a single space.
            tvName.setText(info.getClassName() + " " + info.getStudentName());
            tvDepartment.setText("反馈接收部门：" + info.getDepartName());

            // Status 0 shows the un-reply icon and status 1 the reply icon. Any value other than
            // 0, 1 or 2 leaves the icon from the row's previous bind.
            switch (info.getStatus()) {
                case 0:
                    tvState.setImageResource(R.drawable.icon_feedback_teacher_un_reply);
                    break;
                case 1:
                    tvState.setImageResource(R.drawable.icon_feedback_teacher_reply);
                    break;
                case 2:
                    tvState.setImageDrawable(null);
                    break;
            }

            tvReason.setText(info.getContent());
        }
    }
}
