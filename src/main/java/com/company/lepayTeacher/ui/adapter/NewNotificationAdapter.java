/*
 * Drives a RecyclerView list of notifications that always ends in a footer row. getItemViewType
 * picks one of five view types from displayMode and each item's show style, onCreateViewHolder
 * inflates the matching layout, and each holder's bind fills the time, unread marker, title, text,
 * image and checkbox. All holders share the adapter's items list and selectionMode flag: clicks,
 * long presses and checkbox changes read or write items at the holder's current adapter position
 * and report to the single OnItemActionListener. Data and selection changes call the notify
 * methods so visible rows are rebound.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.NewNotificationItem;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class NewNotificationAdapter extends RecyclerView.Adapter {

    private Context context;
    private RecyclerView recyclerView;
    /**
     * Shared with every holder and null until setData or addData. Entry i is row i, and the footer
     * comes after the last entry.
     */
    private List<NewNotificationItem> items;
    private boolean selectionMode = false; // 多选模式
    private int footerState; // 1表示加载更多，2表示没有更多记录了
    /**
     * Selects the mapping in getItemViewType: 1 and 2 have their own mappings, and any other value
     * gives every item type 1.
     */
    private int displayMode = 1;
    private boolean allSelected = false;

    /**
     * May stay null; every holder checks it before calling.
     */
    private OnItemActionListener listener = null;

    public NewNotificationAdapter(Context context) {
        this.context = context;
    }

    public int getState() {
        return footerState;
    }

    /**
     * Rebinds every row so the footer reads its new text from getFooterText.
     */
    public void setState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    /**
     * Has no effect until rows are rebound, because no notify call is made here.
     */
    public void setNoticeType(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so any other parent throws ClassCastException.
        recyclerView = (RecyclerView) parent;

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Types come from getItemViewType: 0 is the footer and 1 to 4 are notification rows. Any
        // other value returns a null holder.
        switch (viewType) {
            case 0: // footer
                View footer = inflater.inflate(R.layout.item_footer, parent, false);
                viewHolder = new FooterViewHolder(footer);
                break;
            case 1: // no image
                View layoutNoImageItem = inflater.inflate(R.layout.notification_no_img, parent, false);
                viewHolder = new NoImageViewHolder(layoutNoImageItem);
                break;
            case 2: // big image
                View layoutBigImageItem = inflater.inflate(R.layout.notification_big_img, parent, false);
                viewHolder = new BigImageViewHolder(layoutBigImageItem);
                break;
            case 3: // small image
                View layoutSmallImageItem = inflater.inflate(R.layout.notification_small_img, parent, false);
                viewHolder = new SmallImageViewHolder(layoutSmallImageItem);
                break;
            case 4: // no content
                View noContentItem = inflater.inflate(R.layout.notification_no_content, parent, false);
                viewHolder = new NoContentViewHolder(noContentItem);
                break;

        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is always the footer, so every other position is a direct index into
        // items.
        if (position == getItemCount() - 1) {
            return 0;
        } else {
            NewNotificationItem item = items.get(position);


            // Mode 1 maps show style 1, 2 and 3 to types 1, 2 and 3. Mode 2 differs only for style
            // 1, which becomes the no-content type 4. For example, displayMode 2 with showStyle 1
            // returns 4, so the row has no description.
            if (displayMode == 1) {
                if (item.getShowStyle() == 1) {
                    return 1;
                } else if (item.getShowStyle() == 2) {
                    return 2;
                } else if (item.getShowStyle() == 3) {
                    return 3;
                }
            } else if (displayMode == 2) {
                if (item.getShowStyle() == 1) {
                    return 4;
                } else if (item.getShowStyle() == 2) {
                    return 2;
                } else if (item.getShowStyle() == 3) {
                    return 3;
                }
            }

            // An unknown show style, or a display mode other than 1 or 2, falls back to the
            // no-image layout.
            return 1;

        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is found by position, not by holder class, so this check must match
        // getItemViewType.
        if (position == getItemCount() - 1) { // Footer
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.tvFooter.setText(getFooterText());
            return;
        }

        NewNotificationItem item = items.get(position);

        // Each bind reads selectionMode at the moment of binding, so a mode change shows only
        // after a rebind.
        if (holder instanceof BigImageViewHolder) {
            ((BigImageViewHolder) holder).bind(item);
        } else if (holder instanceof SmallImageViewHolder) {
            ((SmallImageViewHolder) holder).bind(item);
        } else if (holder instanceof NoImageViewHolder) {
            ((NoImageViewHolder) holder).bind(item);
        } else if (holder instanceof NoContentViewHolder) {
            ((NoContentViewHolder) holder).bind(item);
        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer once a list exists. Before any setData or addData the count
        // is 0 and not even the footer shows. Three items give 4, and an empty list gives 1, the
        // footer alone.
        return items == null ? 0 : items.size() + 1;
    }


    /**
     * Copies the elements into the adapter's own list, so later changes to newItems are not seen.
     * newItems must not be the list from getData(), because that is this same list and it is
     * cleared before the copy.
     */
    public void setData(List<NewNotificationItem> newItems) {
        if (items != null)
            items.clear();
        else
            items = new ArrayList<>();

        // newItems must not be null, because ArrayList.addAll throws NullPointerException on null.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public List<NewNotificationItem> getData() {

        // An empty or unset list returns a fresh list, so changes to it never reach the adapter.
        // Otherwise the live backing list is returned, and edits to it skip the notify calls.
        if (items == null || items.size() <= 0)
            return new ArrayList<>();

        return items;
    }

    public void addData(List<NewNotificationItem> addItems) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // Appends after the existing items, so the footer moves to the new end. addItems must not
        // be null.
        items.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * 清空所有item
     */
    public void clear() {
        // items stays non-null, so afterwards getItemCount is 1 and only the footer shows.
        if (items != null)
            items.clear();

        notifyDataSetChanged();
    }


    /**
     * 设置是否为选择模式
     */
    public void setManageMode(boolean selectionMode) {
        // A full rebind lets every holder show or hide its checkbox.
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    /**
     * 设置通知为已读
     */
    public void markRead(int position) {
        // position must be a valid index into items, and items must already be set. The value 1 is
        // what each bind checks to hide the unread marker.
        items.get(position).setIsRead(1);
        notifyItemChanged(position);
    }

    /**
     * 移除通知
     */
    public void removeItem(int position) {
        // Later items shift down by one index.
        items.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from position onward, the footer included, so the holders that moved
        // get fresh content.
        notifyItemRangeChanged(position, getItemCount());
    }


    public void selectAll(boolean allSelected) {
        this.allSelected = allSelected;

        // Nothing is notified when there are no items.
        if (items != null && items.size() > 0) {
            for (NewNotificationItem item : items) {
                item.setSelected(allSelected);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Flips one item, then rebinds all rows so its checkbox shows the new value.
     */
    public void toggleSelected(int position) {
        //切换选中状态
        items.get(position).setSelected(!items.get(position).isSelected());
        notifyDataSetChanged();
    }

    /**
     * Clears only the items' flags; selectionMode stays as it is.
     */
    public void clearSelection() {

        if (items != null && items.size() > 0) {
            for (NewNotificationItem item : items) {
                item.setSelected(false);
            }
            notifyDataSetChanged();
        }

    }


    /**
     * Row for items that have a title and description but no image. Its checkbox writes the
     * selection straight into the shared items list.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_read_unread)
        View viewReadUnread;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        NoImageViewHolder(View itemView) {
            super(itemView);
            // Must come before the checkbox line, because checkBox is null until binding fills it.
            // This call also attaches the click and long-click handlers to layout_item.
            ButterKnife.bind(this, itemView);
            checkBox.setOnCheckedChangeListener(this);
        }

        @OnClick(R.id.layout_item)
        public void onItemClick(View v) {
            // getAdapterPosition() is -1 when the row has no adapter position, for example while
            // it is being removed, so clicks at such times are ignored rather than indexing items
            // with -1.
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemClick(v, selectionMode, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }

        @OnLongClick(R.id.layout_item)
        public boolean onItemLongClick(View v) {
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemLongClick(v, getAdapterPosition(), items.get(getAdapterPosition()));
            }
            // Returning true consumes the long press, so the click handler does not run when the
            // finger lifts.
            return true;
        }


        public void bind(NewNotificationItem item) {
            // pushTime is in seconds and is scaled to milliseconds, so 90 becomes 90000. It is
            // shown as year, month, day, hour and minute.
            tvTime.setText(DateUtils2.formatDateWithPattern(item.getPushTime() * 1000L,
                    "yyyy年MM月dd日 HH:mm"));

            // Only an isRead of exactly 1 hides the unread marker; any other value shows it.
            if (item.getIsRead() == 1) {
                viewReadUnread.setVisibility(View.GONE);
            } else {
                viewReadUnread.setVisibility(View.VISIBLE);
            }

            title.setText(item.getTitle());
            tvContent.setText(item.getDescription());


            // When the box's state differs from the item, setChecked fires onCheckedChanged, which
            // can call onSelectionChanged during binding.
            if (selectionMode) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isSelected());
            } else {
                // The hidden box keeps its last checked state until selectionMode is on again.
                checkBox.setVisibility(View.GONE);

            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            // Changes made while the row has no adapter position are dropped.
            if (getAdapterPosition() == -1)
                return;

            if (b) {
                items.get(getAdapterPosition()).setSelected(true);
            } else {
                items.get(getAdapterPosition()).setSelected(false);
            }

            if (listener != null)
                listener.onSelectionChanged();

        }
    }

    /**
     * Same as NoImageViewHolder but without the description. It is used for show style 1 when
     * displayMode is 2.
     */
    class NoContentViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_read_unread)
        View viewReadUnread;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        NoContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBox.setOnCheckedChangeListener(this);
        }

        @OnClick(R.id.layout_item)
        public void onItemClick(View v) {
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemClick(v, selectionMode, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }

        @OnLongClick(R.id.layout_item)
        public boolean onItemLongClick(View v) {
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemLongClick(v, getAdapterPosition(), items.get(getAdapterPosition()));
            }
            // Returns true even when the listener is null or the position is -1.
            return true;
        }


        public void bind(NewNotificationItem item) {
            tvTime.setText(DateUtils2.formatDateWithPattern(item.getPushTime() * 1000L,
                    "yyyy年MM月dd日 HH:mm"));

            if (item.getIsRead() == 1) {
                viewReadUnread.setVisibility(View.GONE);
            } else {
                viewReadUnread.setVisibility(View.VISIBLE);
            }

            title.setText(item.getTitle());

            if (selectionMode) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isSelected());
            } else {
                checkBox.setVisibility(View.GONE);

            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            if (getAdapterPosition() == -1)
                return;

            if (b) {
                items.get(getAdapterPosition()).setSelected(true);
            } else {
                items.get(getAdapterPosition()).setSelected(false);
            }

            if (listener != null)
                listener.onSelectionChanged();

        }
    }

    /**
     * Row with a thumbnail in ivHead. Its container is a RelativeLayout, unlike the other rows.
     */
    class SmallImageViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_read_unread)
        View viewReadUnread;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        SmallImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBox.setOnCheckedChangeListener(this);
        }

        @OnClick(R.id.layout_item)
        public void onItemClick(View v) {
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemClick(v, selectionMode, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }

        @OnLongClick(R.id.layout_item)
        public boolean onItemLongClick(View v) {
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemLongClick(v, getAdapterPosition(), items.get(getAdapterPosition()));
            }
            return true;
        }


        public void bind(NewNotificationItem item) {
            tvTime.setText(DateUtils2.formatDateWithPattern(item.getPushTime() * 1000L, "yyyy年MM月dd日 HH:mm"));

            if (item.getIsRead() == 1) {
                viewReadUnread.setVisibility(View.GONE);
            } else {
                viewReadUnread.setVisibility(View.VISIBLE);
            }
            title.setText(item.getTitle());

            // Shows the small default drawable while loading and on failure. The image is
            // center-cropped and then passed to RoundedCornersTransformation with 5, and it fades
            // in over 200 ms.
            Glide.with(context).load(item.getIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.small_image_default)
                            .error(R.drawable.small_image_default)
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(context, 5)))
                    ).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
                    .crossFade(200)
            ).into(ivHead);
            tvContent.setText(item.getDescription());


            if (selectionMode) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isSelected());
            } else {
                checkBox.setVisibility(View.GONE);

            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            if (getAdapterPosition() == -1)
                return;

            if (b) {
                items.get(getAdapterPosition()).setSelected(true);
            } else {
                items.get(getAdapterPosition()).setSelected(false);
            }

            if (listener != null)
                listener.onSelectionChanged();

        }
    }

    /**
     * Row with a large image in ivImage, used for show style 2 in both display modes.
     */
    class BigImageViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_read_unread)
        View viewReadUnread;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        BigImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBox.setOnCheckedChangeListener(this);
        }

        @OnClick(R.id.layout_item)
        public void onItemClick(View v) {
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemClick(v, selectionMode, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }

        @OnLongClick(R.id.layout_item)
        public boolean onItemLongClick(View v) {
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemLongClick(v, getAdapterPosition(), items.get(getAdapterPosition()));
            }
            return true;
        }


        public void bind(NewNotificationItem item) {
            tvTime.setText(DateUtils2.formatDateWithPattern(item.getPushTime() * 1000L,
                    "yyyy年MM月dd日 HH:mm"));

            if (item.getIsRead() == 1) {
                viewReadUnread.setVisibility(View.GONE);
            } else {
                viewReadUnread.setVisibility(View.VISIBLE);
            }


            title.setText(item.getTitle());

            // Same as the small row's load, but with the big default drawable, 10 passed to the
            // corner transformation, and no cross-fade.
            Glide.with(context).load(item.getIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.big_image_default)
                            .error(R.drawable.big_image_default)
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(context, 10)))
                    ).into(ivImage);
            tvContent.setText(item.getDescription());


            if (selectionMode) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isSelected());
            } else {
                checkBox.setVisibility(View.GONE);

            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            if (getAdapterPosition() == -1)
                return;

            if (b) {
                items.get(getAdapterPosition()).setSelected(true);
            } else {
                items.get(getAdapterPosition()).setSelected(false);
            }

            if (listener != null)
                listener.onSelectionChanged();
        }
    }


    /**
     * State 1 gives the load-more string and 2 the no-more string. Any other state, including the
     * initial 0, leaves the footer empty.
     */
    private String getFooterText() {
        switch (footerState) {
            case 1:
                return context.getString(R.string.load_more);

            case 2:
                return context.getString(R.string.no_more);

        }

        return "";
    }

    /**
     * Callbacks shared by all four row holders. onItemClick passes the current selectionMode with
     * the row. onSelectionChanged carries no data, so the receiver must read the flags from the
     * items.
     */
    public interface OnItemActionListener {
        void onItemClick(View v, boolean selectionMode, int position, NewNotificationItem item);
        void onItemLongClick(View v, int position, NewNotificationItem item);
        void onSelectionChanged();
    }

}
