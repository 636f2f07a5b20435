/*
 * Renders a mixed list of contacts and departments, choosing the row type from each item's class.
 * Contact rows (type 1) show the name, a coloured initial circle, a Glide portrait, and optional
 * position text. Any other object gets type 2 and is treated as a ZuzhiRep.Department, showing its
 * name and headcount. Both row kinds report taps through the one OnItemClickListener with only the
 * view and position, so the caller must look the item up to tell the kinds apart.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Contact;
import com.company.lepayTeacher.model.entity.ZuzhiRep;
import com.company.lepayTeacher.ui.util.ColorPalette;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 功能：通讯录列表适配器
 */

public class NewContactListAdapter extends RecyclerView.Adapter {
    private Context context;
    private RecyclerView recyclerView;
    private List<Object> items;
    private OnItemClickListener itemClickListener = null;

    public NewContactListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.recyclerView = (RecyclerView) parent;
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.friend_item, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_zuzhi, parent, false);
            viewHolder = new DepartmentViewHolder(view);
            final RecyclerView.ViewHolder holder = viewHolder;
            // Department rows get their click listener here, while contact rows use @OnClick in
            // ViewHolder. The listener receives the holder's current adapter position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.itemView, adapterPosition);
                    }
                }
            });
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-Contact gets type 2, so anything other than a Department makes the cast in
        // onBindViewHolder throw ClassCastException.
        if (items.get(position) instanceof Contact) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Contact contact = (Contact) items.get(position);
            // The letter header in the contact layout is always hidden in this list.
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.tvUserName.setText(contact.getName());
            viewHolder.tvHead.setText(contact.getName());
            // The background colour cycles by position: with n palette drawables, position n+1
            // uses index 1.
            Drawable drawable = ColorPalette.lightColorDrawables[position % ColorPalette.lightColorDrawables.length];
            viewHolder.imageBg.setImageDrawable(drawable);
            final String url = contact.getPortrait();
            // Loading straight into the ImageView lets Glide replace any earlier request on the
            // recycled view. dontAnimate is applied along with a 200 ms cross-fade transition.
            Glide.with(context)
                    .load(url)
                    .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate())
                    .transition((new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()).crossFade(200))
                    .into(viewHolder.imageHead);
            // The position line is hidden when the text is null, empty, or only whitespace. For
            // example, "  " is hidden and "Math" is shown.
            if (TextUtils.isEmpty(contact.getShow())) {
                viewHolder.tvPosition.setVisibility(View.GONE);
            } else {
                viewHolder.tvPosition.setVisibility(TextUtils.isEmpty(contact.getShow().trim()) ? View.GONE : View.VISIBLE);
            }
            viewHolder.tvPosition.setText(contact.getShow());
        } else {
            DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;
            ZuzhiRep.Department department = (ZuzhiRep.Department) items.get(position);
            viewHolder.text0.setText(department.getDepartmentName());
            // The headcount is shown with the 人 suffix appended.
            viewHolder.tvCount.setText(department.getCount() + "人");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<Object> items) {
        // The caller's list is kept by reference, not copied; later changes to it appear only
        // after a notify.
        this.items = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.catalog)
        TextView tvLetter;
        @BindView(R.id.image_bg)
        CircleImageView imageBg;
        @BindView(R.id.tv_head)
        TextView tvHead;
        @BindView(R.id.image_head)
        CircleImageView imageHead;
        @BindView(R.id.friendname)
        TextView tvUserName;
        @BindView(R.id.friend_position)
        TextView tvPosition;
        @BindView(R.id.frienditem)
        RelativeLayout item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.frienditem)
        public void onViewClicked(View view) {
            int position = getAdapterPosition();
            // A position of -1 means the row is not currently laid out, so the click is dropped.
            if (itemClickListener != null && position != -1) {
                itemClickListener.onItemClick(view, position);
            }
        }
    }

    class DepartmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text0)
        TextView text0;
        @BindView(R.id.tvCount)
        TextView tvCount;

        DepartmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for both contact and department rows; the position indexes into the list passed to
     * setItems.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
