/*
 * Shows a notification index on top of the shared base adapter, where each ListBean's section
 * status selects one of three row types. Header rows show a type name and an unread count badge.
 * Item and footer rows share one layout and holder and differ only in background.
 * getDataItemViewType decides the type, createItemViewHolder inflates the matching layout, and
 * convert fills the row after asking getItemViewType again which holder to cast to.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.NotificationMainIndex;

public class NotificationMainRecyclerAdapter extends BaseRecyclerAdapter<NotificationMainIndex.ListBean> {

    /**
     * Section status -1 maps to this type, 0 to TYPE_ITEM, and every other value to TYPE_FOOTER.
     */
    private final int TYPE_MAIN_INDEX = 100;
    private final int TYPE_ITEM = 101;
    private final int TYPE_FOOTER = 102;

    /**
     * For example, status 2 and status -5 both yield TYPE_FOOTER, because only -1 and 0 are
     * matched.
     */
    @Override
    protected int getDataItemViewType(int pos) {
        // Reads data directly, so pos must be within the data list.
        if (data.get(pos).getSectionStatus() == -1)
            return TYPE_MAIN_INDEX;
        else if (data.get(pos).getSectionStatus() == 0)
            return TYPE_ITEM;
        else
            return TYPE_FOOTER;
    }

    public NotificationMainRecyclerAdapter(Context context) {
        super(context, 0);
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MAIN_INDEX) {
            return new ViewHolder(inflater.inflate(R.layout.view_notification_main_index, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.view_notification_item_index, parent, false));
        } else {
            // Footer rows reuse the item layout and holder; convert tells them apart only by
            // background.
            return new ItemViewHolder(inflater.inflate(R.layout.view_notification_item_index, parent, false));
        }
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, NotificationMainIndex.ListBean dataListItem, int position) {
        // Must agree with the type createItemViewHolder used, or the cast below fails.
        if (getItemViewType(position) == TYPE_MAIN_INDEX) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.notificationIndexTypeName.setText(TextUtils.isEmpty(dataListItem.getTypeName()) ? "" : dataListItem.getTypeName());

            if (dataListItem.getCount() > 0) {
                // Counts above 99 are written back into the bean, so a count of 150 is stored and
                // shown as 99 from now on.
                if (dataListItem.getCount() > 99) {
                    dataListItem.setCount(99);
                }
                viewHolder.mUnReadBadge.setText(dataListItem.getCount() + "");
                viewHolder.mUnReadBadge.setVisibility(View.VISIBLE);
            } else {
                // Reset and hidden so a recycled header row does not show a stale count.
                viewHolder.mUnReadBadge.setText("0");
                viewHolder.mUnReadBadge.setVisibility(View.GONE);
            }

        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (getItemViewType(position) == TYPE_ITEM) {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_notification_item_normal);
            } else {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_notification_item_footer);
            }

            // Only isRead == 1 hides the unread dot; any other value, including 0, shows it.
            viewHolder.badgeRead.setVisibility(dataListItem.getIsRead() == 1 ? View.GONE : View.VISIBLE);
            viewHolder.tvTime.setText(TextUtils.isEmpty(dataListItem.getTime()) ? "" : dataListItem.getTime());
            viewHolder.tvContent.setText(TextUtils.isEmpty(dataListItem.getDescription()) ? "" : dataListItem.getDescription());
            viewHolder.tvTitle.setText(TextUtils.isEmpty(dataListItem.getTitle()) ? "" : dataListItem.getTitle());
            // The default message icon serves as both placeholder and error image, with a 200 ms
            // crossfade.
            Glide.with(context)
                    .load(dataListItem.getIcon())
                    .apply(new RequestOptions()
                            .error(R.drawable.lepay_icon_message_normal)
                            .placeholder(R.drawable.lepay_icon_message_normal))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(viewHolder.imgAvatar);
        }
    }

    /**
     * Holder for both item and footer rows; fields are filled by its generated binding.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.notification_badge_read)
        View badgeRead;
        @BindView(R.id.notification_tv_title)
        TextView tvTitle;
        @BindView(R.id.notification_tv_content)
        TextView tvContent;
        @BindView(R.id.notification_tv_time)
        TextView tvTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for header rows only.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_index_type_name)
        TextView notificationIndexTypeName;
        @BindView(R.id.notification_index_more)
        ImageView notificationIndexMore;
        @BindView(R.id.notification_read_badge)
        TextView mUnReadBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
