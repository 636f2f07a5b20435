/*
 * Shows a list of image URLs as Glide-loaded thumbnails, for display only: the delete icon is
 * always hidden. setPhotos copies the given URLs into an adapter-owned list and refreshes. Tapping
 * a thumbnail opens SpaceImageDetailActivity with the whole URL list, the tapped index, and the
 * thumbnail's screen position and size.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：图片九宫格适配器
 */

public class GridPicAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until the first setPhotos; getItemCount returns 0 until then.
     */
    private List<String> photos;

    public GridPicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final String itemUrl = photos.get(position);
        // Cancels the previous request on this recycled holder, so an old image cannot arrive
        // after rebinding.
        if (viewHolder.target != null) {
            Glide.with(context).clear(viewHolder.target);
            viewHolder.target = null;
        }
        // An empty or null URL keeps its index in photos, so positions still match the detail
        // screen's list, but its cell is hidden.
        if (TextUtils.isEmpty(itemUrl)) {
            viewHolder.itemView.setVisibility(View.GONE);
            viewHolder.photoTemp.setImageDrawable(null);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            String photoUrl = (String) viewHolder.photoTemp.getTag(R.id.photo_temp);
            if (!itemUrl.equals(photoUrl)) {
                viewHolder.photoTemp.setImageDrawable(null);
            }
            // The bitmap fades in over 200 ms. The target is stored so the next bind can clear it.
            viewHolder.target = Glide.with(context).asBitmap().load(itemUrl).transition(new com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions().crossFade(200))
                    .into(
                            new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    setResource(bitmap, transition);
                                }

                                public void setResource(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    viewHolder.photoTemp.setTag(itemUrl);
                                    viewHolder.photoTemp.setImageBitmap(bitmap);
                                }
                            });
        }
        //仅展示，隐藏删除按钮
        viewHolder.ivDelete.setVisibility(View.GONE);
        // onViewClicked reads this index back to start the detail screen at the tapped photo.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * 设置图片
     *
     * @param photos
     */
    public void setPhotos(List<String> photos) {
        // The existing list is reused, or a new one is created. The adapter copies the URLs, so
        // later changes to the caller's list have no effect. A null argument throws
        // NullPointerException from addAll.
        if (this.photos != null) {
            this.photos.clear();
        } else {
            this.photos = new ArrayList<>();
        }
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo_temp)
        ImageView photoTemp;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        SimpleTarget<Bitmap> target;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.photo_temp)
        public void onViewClicked() {
            int position = (int) itemView.getTag();
            Intent intent = new Intent(context, SpaceImageDetailActivity.class);
            // The cast holds because setPhotos is the only place photos is created, and it always
            // makes an ArrayList.
            intent.putExtra("images", (ArrayList<String>) photos);
            intent.putExtra("position", position);
            // The thumbnail's on-screen x/y and its size are passed along with the images.
            int[] location = new int[2];
            photoTemp.getLocationOnScreen(location);
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);

            intent.putExtra("width", photoTemp.getWidth());
            intent.putExtra("height", photoTemp.getHeight());

            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
