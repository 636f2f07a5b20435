/*
 * Shows a paged list of leave requests in a RecyclerView, with one extra footer row after the
 * items. setItems replaces the data, addItems appends to it, and setFooterState switches the
 * footer text between load-more and no-more. getItemViewType marks the last position as the footer
 * (type 0), and onCreateViewHolder inflates the matching layout. onBindViewHolder then either
 * fills the footer or passes the LeaveItem to ViewHolder.bind. Row clicks travel from the slide
 * layout through the holder to the registered OnItemClickListener, together with the adapter
 * position.
 */
package com.company.lepayTeacher.ui.adapter;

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
import com.company.lepayTeacher.model.entity.LeaveItem;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LeaveListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LeaveItem> items;
    /**
     * Any value other than 1 or 2 leaves the footer text empty (see getFooterText).
     */
    private int footerState;//1:加载更多，2没有更多
    private OnItemClickListener listener = null;

    public int getFooterState() {
        return footerState;
    }

    /**
     * Refreshes the whole list, since the footer row's text depends on this value.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public LeaveListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Types come from getItemViewType; any other type leaves vHolder null.
        switch (viewType) {
            case 0:
                View footerView = inflater.inflate(R.layout.item_footer, parent, false);
                vHolder = new FooterViewHolder(footerView);
                break;
            case 1:
                View leaveItem = inflater.inflate(R.layout.leave_list_item, parent, false);
                vHolder = new ViewHolder(leaveItem);
                break;
        }
        return vHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is the footer here, matching getItemViewType, so the holder at that
        // position is the FooterViewHolder created for type 0.
        if (position == getItemCount() - 1) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            vh.tvFooter.setText(getFooterText());
            return;
        }
        ViewHolder leaveItemHolder = (ViewHolder) holder;
        LeaveItem leaveItem = items.get(position);
        leaveItemHolder.bind(leaveItem);
    }

    @Override
    public int getItemCount() {
        // One extra slot is reserved for the footer once items is set: 3 items give a count of 4,
        // with positions 0–2 as rows and 3 as the footer. Before setItems the count is 0, so no
        // footer is shown.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns an empty string for the initial state 0 and any other unlisted value.
     */
    private String getFooterText() {
        String footerText = "";
        if (footerState == 1) {
            footerText = context.getString(R.string.load_more);
        } else if (footerState == 2) {
            footerText = context.getString(R.string.no_more);
        }
        return footerText;
    }

    /**
     * Copies the entries into an adapter-owned list instead of keeping the caller's list, so later
     * changes to the argument do not reach the adapter.
     */
    public void setItems(List<LeaveItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing list; setItems must have been called first, because items is created
     * there.
     */
    public void addItems(List<LeaveItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<LeaveItem> getItems() {
        // Before any setItems call this returns a fresh empty list the adapter does not hold;
        // afterwards it returns the live list itself.
        return this.items == null ? new ArrayList<LeaveItem>() : this.items;
    }

    /**
     * Non-static so that bind can use the adapter's context and onItemClick can use its listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_bg)
        CircleImageView imageBg;
        @BindView(R.id.image_name)
        TextView imageName;
        @BindView(R.id.image_head)
        CircleImageView imageHead;//头像
        @BindView(R.id.image_head_layout)
        RelativeLayout imageHeadLayout;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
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

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through this holder's binding class.
            ButterKnife.bind(this, itemView);
        }

        public void bind(LeaveItem item) {
            // 随机获得一个颜色背景图片
            Random rnd = new Random();
            // The index 0–11 is drawn anew on every bind, so a row that is rebound after scrolling
            // can show a different background.
            Drawable colorDrawable = ColorPalette.lightColorDrawables[rnd.nextInt(12)];// 12中颜色随机
            imageBg.setImageDrawable(colorDrawable);
            imageName.setText(item.getStudentName());
            // load the image
            Glide.with(context).load(item.getPortrait()).transition(new DrawableTransitionOptions()
                    .crossFade(200)).into(imageHead);
            // tv_info is shown only for apply type 2; otherwise it is GONE, so it takes up no
            // space.
            tv_info.setVisibility(item.getApplyType() == 2 ? View.VISIBLE : View.GONE);
            // For example, class "Class 3", student "A" and type "Sick" give "Class 3 A[Sick]".
            tvName.setText(item.getClassName() + " " + item.getStudentName() + "[" + item.getTypeName() + "]");
            // Appends a residence tag after the apply time: [住读] when getInResidence is 1, and
            // [走读] for any other value.
            tvTime.setText(item.getApplyTime() + " " + (item.getInResidence() == 1 ? "[住读]" : "[走读]"));
            // Statuses 0–4 each select one icon; any other value leaves whatever icon the recycled
            // view showed before.
            switch (item.getStatus()) {
                case 0:
                    tvState.setImageResource(R.drawable.leave_icon_back);
                    break;
                case 1:
                    tvState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                    break;
                case 2:
                    tvState.setImageResource(R.drawable.leave_icon_examine);
                    break;
                case 3:
                    tvState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                    break;
                case 4:
                    tvState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                    break;
            }
            tvReason.setText(item.getReason());
        }

        @OnClick(R.id.slide_layout)
        public void onItemClick(View view) {
            // getAdapterPosition returns NO_POSITION while the holder has no current position, for
            // example during removal or before a pending data change is laid out; such clicks are
            // ignored.
            int position = getAdapterPosition();
            if (listener != null && (position != RecyclerView.NO_POSITION)) {
                listener.onItemClick(view, position);
            }
        }
    }

    /**
     * Receives the clicked view and the row's adapter position, which indexes getItems().
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
