/*
 * Shows a grid of photo paths that can end with an extra add cell. getItemCount includes that cell
 * only when showAdd is set, adding is not disabled and there are fewer than maxCount photos. bind
 * draws that last cell as the add icon and every other cell as a photo loaded with Glide. Tapping
 * the add cell calls OnPhotoActionListener.onAddClick, and tapping a photo opens
 * SpaceImageDetailActivity with the whole list and the cell's screen bounds. The delete icon tells
 * the listener first, then the adapter removes the photo itself.
 */
package com.company.lepayTeacher.ui.adapter.style;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class StylePicAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> photos;
    /**
     * When true, cells show a delete icon and the grid may end with an add cell; when false, the
     * grid can only be viewed.
     */
    private boolean showAdd;
    private boolean addDisabled = false;
    private boolean highlightRed;
    /**
     * Once the photo count reaches this limit, the add cell is no longer counted; the default is
     * 9.
     */
    private int maxCount = 9;
    /**
     * Cell size in dp; at -1, bind keeps the size set in the layout.
     */
    private int imageSize = -1;
    private OnPhotoActionListener listener = null;

    public StylePicAdapter(Context context, boolean showAdd) {
        this.context = context;
        this.showAdd = showAdd;
    }

    public StylePicAdapter(Context context, boolean showAdd, int imageSize) {
        this.context = context;
        this.showAdd = showAdd;
        this.imageSize = imageSize;
    }

    public StylePicAdapter(Context context, boolean showAdd, int imageSize, boolean addDisabled) {
        this.context = context;
        this.showAdd = showAdd;
        this.addDisabled = addDisabled;
        this.imageSize = imageSize;
    }

    public StylePicAdapter(Context context, boolean showAdd, boolean highlightRed) {
        this.context = context;
        this.showAdd = showAdd;
        this.highlightRed = highlightRed;
    }

    public void setOnPhotoActionListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_style_add_photo, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Example with showAdd true, addDisabled false and maxCount 9: 3 photos give 4 cells,
        // while 9 photos give 9 cells and no add cell.
        return photos == null ? 0 : (showAdd && !addDisabled && photos.size() < maxCount ? photos.size() + 1 : photos.size());
    }

    public void setPhotos(List<String> photos) {
        if (this.photos != null) {
            this.photos.clear();
        } else {
            this.photos = new ArrayList<>();
        }
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, so photos can be added before setPhotos is called; reaching
     * maxCount takes the add cell out of the count.
     */
    public void addPhoto(String path) {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        photos.add(path);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changing it changes what the grid shows once it is
     * redrawn; if no list was set, it returns a new empty one.
     */
    public List<String> getPhotos() {
        return photos != null ? photos : new ArrayList<String>();
    }

    /**
     * getItemCount and bind read this value each time, so it applies from the next redraw.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo_layout)
        RelativeLayout photo_layout;
        @BindView(R.id.photo_temp)
        ImageView photoTemp;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.photo_temp)
        public void onViewClicked(View view) {
            // Skips the tap when ClickThrottle.isRepeatWithin(200) reports a repeat.
            if (ClickThrottle.isRepeatWithin(200)) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The add cell is the last position and lies past the end of the photo list. For
            // example, with 3 photos and 4 cells, position 3 passes because 3 == 4 - 1 and 3 + 1 >
            // 3.
            if (showAdd && position == getItemCount() - 1 && position + 1 > photos.size()) {
                // 点击添加更多按钮
                if (listener != null) {
                    listener.onAddClick(view, position);
                }
            } else {
                final Intent intent = new Intent(context, SpaceImageDetailActivity.class);
                // photos is only ever created here as an ArrayList, so this cast holds. The detail
                // screen also gets the tapped index and the photo view's on-screen position and
                // size.
                intent.putExtra("images", (ArrayList) photos);
                intent.putExtra("position", position);
                int[] location = new int[2];
                photoTemp.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);
                intent.putExtra("width", photoTemp.getWidth());
                intent.putExtra("height", photoTemp.getHeight());
                context.startActivity(intent);
            }
        }

        @OnClick(R.id.iv_delete)
        public void onDelete() {
            if (ClickThrottle.isRepeatWithin(200)) {
                return;
            }
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                if (listener != null) {
                    // The listener runs before the removal, so at that index it still sees the
                    // photo being deleted.
                    listener.onDeleteClick(position);
                }
                photos.remove(position);
                notifyItemRemoved(position);
                // Cells after the removed one move down by one position, so they are rebound to
                // match their new indexes.
                notifyItemRangeChanged(position, getItemCount());
            }
        }

        public void bind(int position) {
            // Makes the photo a square of imageSize dp when a size was given.
            if (imageSize != -1) {
                ViewGroup.LayoutParams lp = photoTemp.getLayoutParams();
                lp.width = DensityUtil.dpToPx(context, imageSize);
                lp.height = DensityUtil.dpToPx(context, imageSize);
                photoTemp.setLayoutParams(lp);
            }
            photo_layout.setBackgroundResource(highlightRed ? R.drawable.bg_edit_select_red_transparent : R.drawable.bg_edit_select_transparent);
            if (showAdd) {
                ivDelete.setVisibility(View.VISIBLE);
                // While there is room for more photos, the last cell is the add cell: it hides the
                // delete icon and returns before any Glide load.
                if (photos.size() < maxCount && !addDisabled && position == getItemCount() - 1) {
                    // 显示最后的添加按钮
                    ivDelete.setVisibility(View.GONE);
                    photoTemp.setImageResource(R.drawable.teacher_homework_icon_add);
                    return;
                }
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            // The cast picks Glide's load(Object) overload. Photos are center-cropped and use the
            // same default drawable as placeholder and on error.
            Glide.with(context)
                    .load((Object) photos.get(position))
                    .apply(new RequestOptions()
                            .transform(new CenterCrop())
                            .placeholder(R.drawable.homepage_default)
                            .error(R.drawable.homepage_default))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(photoTemp);
        }
    }

    /**
     * Callbacks for the owning screen: onDeleteClick fires before the adapter removes the photo,
     * and onAddClick fires when the add cell is tapped.
     */
    public interface OnPhotoActionListener {

        void onDeleteClick(int position);

        void onAddClick(View view, int position);

    }
}
