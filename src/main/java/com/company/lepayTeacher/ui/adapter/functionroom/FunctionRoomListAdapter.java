/*
 * Shows requests as rows, each with the applicant's name and portrait over a randomly picked
 * background, the classroom name, apply time, reason and a status icon. Once items have been set,
 * one footer row always follows them, with text chosen by footerState. Taps and long presses on a
 * row reach an ItemClickListener with the row's adapter position. setItems must run before
 * addItems, since the list stays null until then.
 */
package com.company.lepayTeacher.ui.adapter.functionroom;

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
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.FunctionRoomListItem;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FunctionRoomListAdapter extends RecyclerView.Adapter {
    // view types
    private static final int FOOTER = 0;
    /**
     * Returned by getItemViewType for every row except the last.
     */
    private static final int ITEM = 1;
    /**
     * Null until setItems; afterwards the adapter's own list of rows, which getItems hands out
     * directly.
     */
    private List<FunctionRoomListItem> items;
    private Context context;
    private ItemClickListener listener = null;
    /**
     * 1 selects the load-more text, 2 the no-more text, and any other value an empty footer.
     */
    private int footerState;

    public int getFooterState() {
        return footerState;
    }

    /**
     * Redraws the whole list because the footer row's text depends on this value.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public FunctionRoomListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case FOOTER: {
                View view = inflater.inflate(R.layout.item_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            }
            case ITEM: {
                View view = inflater.inflate(R.layout.leave_list_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is always the footer, matching getItemViewType, so only there is the
        // holder a FooterViewHolder.
        if (position == getItemCount() - 1) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.tvFooter.setText(getFooterText());
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 5 items give 6 rows with the footer at position 5; an
        // empty list still gives 1 row, but null items give none.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return FOOTER;
        }
        return ITEM;
    }

    private String getFooterText() {
        if (footerState == 1) {
            return context.getString(R.string.load_more);
        } else if (footerState == 2) {
            return context.getString(R.string.no_more);
        }
        return "";
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show up here.
     */
    public void setItems(List<FunctionRoomListItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Needs items to be non-null, meaning setItems has already run.
     */
    public void addItems(List<FunctionRoomListItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list once set, so edits through it change the adapter without a notify;
     * before setItems a new empty list comes back.
     */
    public List<FunctionRoomListItem> getItems() {
        return items != null ? items : new ArrayList<>();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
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
        @BindView(R.id.tv_type)
        TextView tvType;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onItemClick(View view) {
            // NO_POSITION comes back while the row is being removed or the data changed before the
            // next layout, and such taps are ignored.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, position);
            }
        }

        @OnLongClick
        public boolean onItemLongClick(View view) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemLongClick(view, position);
            }
            // Always true, so the long press is consumed and no click follows it.
            return true;
        }

        public void bind(final FunctionRoomListItem item) {
            // nextInt(12) yields 0 to 11, so one of the first 12 drawables is chosen anew on every
            // bind and a row's color can change when it is rebound.
            Drawable drawable = ColorPalette.lightColorDrawables[new Random().nextInt(12)];
            imageBg.setImageDrawable(drawable);
            imageName.setText(item.getApplyPerson());
            //头像
            Glide.with(context).asBitmap().load(item.getPortrait()).into(imageHead);
            tvName.setText(item.getApplyPerson());
            // Brackets wrap the classroom name: "Lab" shows as "[Lab]".
            tvType.setText("[" + item.getClassroomName() + "]");
            tvTime.setText(item.getApplyTime());
            //-1已过期,0撤销,1审核中,2待审核,3已通过,4未通过;
            switch (item.getStatus()) {
                // A status outside -1 to 4 sets no image, so tvState keeps the image it had before
                // this bind.
                case -1: //已过期
                    tvState.setImageResource(R.drawable.classroom_icon_overdue);
                    break;
                case 0: //撤销
                    tvState.setImageResource(R.drawable.classroom_icon_cancel);
                    break;
                case 1: //审核中
                    tvState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                    break;
                case 2: //待审核
                    tvState.setImageResource(R.drawable.leave_icon_examine);
                    break;
                case 3: //已通过
                    tvState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                    break;
                case 4: //未通过
                    tvState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                    break;
            }
            tvReason.setText(item.getReason());
        }
    }
}
