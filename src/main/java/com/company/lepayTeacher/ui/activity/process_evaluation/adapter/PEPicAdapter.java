/*
 * Shows a grid of picture addresses, optionally followed by an add tile, for choosing and
 * previewing photos. getItemCount adds one slot for the add tile, and bind draws either that tile
 * or a cropped picture. The holder's click handlers either report the add tile to
 * OnPicItemClickListener, open SpaceImageDetailActivity for a picture, or delete a picture. photos
 * is the caller's own list, so deletions are visible to the caller.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class PEPicAdapter extends RecyclerView.Adapter {
  private List<String> photos;
  /**
   * Also controls deletion: the delete icon is shown only when this is true.
   */
  private boolean showAddButton;
  private Context context;
  private OnPicItemClickListener itemClickListener;

  public PEPicAdapter(Context context, List<String> photos, boolean showAddButton) {
    this.context = context;
    this.photos = photos;
    this.showAddButton = showAddButton;
  }

  public void setOnPicItemClickListener(OnPicItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_style_add_photo, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ViewHolder) holder).bind(position);
  }

  @Override
  public int getItemCount() {
    // Example: three photos give 4 items with the add tile and 3 without; a null list gives 0.
    return photos == null ? 0 : (showAddButton ? photos.size() + 1 : photos.size());
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.photo_temp)
    ImageView photoTemp;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @OnClick({R.id.photo_temp})
    public void onViewClicked(View v) {

      if (ClickThrottle.isRepeatWithin(200)){
        return;
      }

      // -1 means the holder has no adapter position, for example while it is being removed.
      int position = getAdapterPosition();
      // 如果没有找到 直接 return
      if (position == -1) {
        return;
      }

      // With three photos and the add tile, position 3 is the tile, and positions 0 to 2 open the
      // viewer.
      if (showAddButton && position == getItemCount() - 1) {
        // 最后一张添加按钮
        if (itemClickListener != null) {
          itemClickListener.onItemClick(v, position);
        }
      } else {
        // 传递图片的坐标信息
        Intent intent = new Intent(context, SpaceImageDetailActivity.class);
        // The cast requires photos to be an ArrayList; the whole list and the tapped index let the
        // viewer open at that picture.
        intent.putExtra("images", (ArrayList<String>)photos);
        intent.putExtra("position", position);
        // 这里使用 左上角坐标点+宽高
        int[] location = new int[2];
        photoTemp.getLocationOnScreen(location);
        // 左上角坐标
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);

        intent.putExtra("width", photoTemp.getWidth());
        intent.putExtra("height", photoTemp.getHeight());

        context.startActivity(intent);
      }
    }

    @OnClick(R.id.iv_delete)
    public void onDelete() {
      if (ClickThrottle.isRepeatWithin(200)){
        return;
      }
      if (getAdapterPosition() != -1) {
        int position = getAdapterPosition();
        // Removes the entry from the caller's list; the range refresh afterwards rebinds the later
        // rows so their positions and the add tile's place stay correct.
        photos.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
      }
    }

    public void bind(final int position) {

      if (showAddButton) {
        // 默认会显示删除按钮
        ivDelete.setVisibility(View.VISIBLE);
        // The last slot is the add tile: it gets the add icon, no delete icon and no picture load.
        if (position == getItemCount() - 1) {
          ivDelete.setVisibility(View.GONE);

          photoTemp.setImageResource(R.drawable.teacher_homework_icon_add);
          return;
        }
      } else {
        // 不显示添加按钮时，则一定不显示删除按钮
        ivDelete.setVisibility(View.GONE);
      }

      // position is within photos here because the add-tile slot has already returned above.
      Glide.with(context)
          .load((Object) photos.get(position))
          .apply(
              new RequestOptions()
                  .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                  .placeholder(R.drawable.homepage_default)
                  .error(R.drawable.homepage_default))
          .transition(new DrawableTransitionOptions().crossFade(200))
          .into(photoTemp);
    }
  }

  public interface OnPicItemClickListener {
    void onItemClick(View v, int position);
  }
}
