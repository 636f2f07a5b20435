/*
 * Shows homework attachments (LocalMedia) as thumbnails in a RecyclerView. When the adapter is
 * editable, addHidden is false and fewer than maxCount items are held, a trailing "+" cell is
 * appended. Tapping that cell goes to the listener. Tapping a video opens the player, asking first
 * when not on Wi-Fi. Tapping an image opens the detail viewer with only the image paths and a
 * remapped index. The items list, editable, addHidden and maxCount are read by getItemCount, bind
 * and both click handlers, so all of them must agree on where the "+" cell sits.
 */
package com.company.lepayTeacher.ui.activity.homework.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.update.NetworkUtils;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LocalMedia> items;
    /**
     * editable turns on the delete buttons and the "+" cell; editMode only chooses the red or
     * plain cell background in bind.
     */
    private boolean editable, editMode;
    private boolean addHidden = false;
    /**
     * Upper limit on attachments; once items reaches this size the "+" cell is no longer counted
     * or drawn.
     */
    private int maxCount = 9;
    /**
     * Thumbnail edge length in dp; -1 leaves the size from the item layout unchanged.
     */
    private int imageSize = -1;

    private OnMediaActionListener listener = null;

    public MediaAdapter(Context context, boolean editable, int imageSize) {
        this.context = context;
        this.editable = editable;
        this.imageSize = imageSize;
    }


    public void setOnMediaActionListener(OnMediaActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.homework_file_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // With no list yet, the adapter shows zero rows, even if editable.
        if (items == null) {
            return 0;
        }
        // Example: editable with 3 items gives 4 rows, the last being "+"; with 9 items and
        // maxCount 9 it gives exactly 9.
        if (!editable || addHidden || items.size() >= maxCount) {
            return items.size();
        }
        return items.size() + 1;
    }

    /**
     * The adapter keeps one list instance and copies the argument into it, so later changes to the
     * caller's list are not seen here.
     */
    public void setItems(List<LocalMedia> items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list when one exists, so callers that change it must notify the
     * adapter; the empty fallback is not stored.
     */
    public List<LocalMedia> getItems() {
        if (items != null) {
            return items;
        } else {
            return new ArrayList<>();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.homework_file_item_layout)
        RelativeLayout homework_file_item_layout;
        @BindView(R.id.homework_file_item_temp)
        ImageView homework_file_item_temp;
        @BindView(R.id.homework_file_item_time)
        TextView homework_file_item_time;
        @BindView(R.id.homework_file_item_delete)
        ImageView homework_file_item_delete;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.homework_file_item_temp)
        public void onViewClicked(View view) {
            // Taps repeated within 200 ms are ignored, guarding against double-opening an
            // activity.
            if(ClickThrottle.isRepeatWithin(200)){
                return;
            }
            int adapterPosition = getAdapterPosition();
            // -1 means the holder currently has no adapter position, for example while it is being
            // removed.
            if (adapterPosition == -1) {
                return;
            }
            if (editable && adapterPosition == getItemCount() - 1) {
                // Only a row past the last real item is the "+" cell; with 3 items that is
                // position 3, which is handed to the listener instead of opening media.
                if (adapterPosition + 1 > items.size()) {
                    if (listener != null) {
                        listener.onItemClick(view, adapterPosition);
                    }
                    return;
                }
            }
            //判断点击的类型是不是视频类型
            if (PictureMimeType.isPictureType(items.get(adapterPosition).getPictureType()) == 2) {
                // A picture type of 2 is handled as video here and in the index mapping below.
                if (NetworkUtils.isWifi(context)) {
                    Intent intent = new Intent(context, PictureVideoPlayActivity.class);
                    intent.putExtra("video_path", items.get(adapterPosition).getPath());
                    context.startActivity(intent);
                }
                else {
                    // Copied into a final local so the dialog callback can use it; the list is
                    // read again only when "播放" is pressed.
                    final int videoPosition = adapterPosition;
                    AlertDialogFactory.createAlertBuilder(context).setMessage("当前非Wifi环境,是否继续播放视频?")
                        .setCancelable(false).setPositiveButton("播放", new  DialogClickListener() {
                        @Override
                        protected void onDialogClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(context, PictureVideoPlayActivity.class);
                            intent.putExtra("video_path", items.get(videoPosition).getPath());
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).show();
                }
                return;
            }
            Intent intent = new Intent(context, SpaceImageDetailActivity.class);
            // The viewer gets image paths only, so videos before the tapped row are counted to
            // shift its index. Example: [img, video, img, img] tapped at 3 gives three paths,
            // videosBefore 1, position 2.
            int videosBefore = 0;
            ArrayList<String> imgs = new ArrayList<String>();
            for (int i = 0; i < items.size(); i++) {
                if (PictureMimeType.isPictureType(items.get(i).getPictureType()) == 2) {
                    if (i < adapterPosition) {
                        videosBefore++;
                    }
                }
                else {
                    imgs.add(items.get(i).getPath());
                }

            }
            intent.putExtra("images", imgs);
            adapterPosition -= videosBefore;
            intent.putExtra("position",adapterPosition);
            // The thumbnail's on-screen position and size are passed along with the paths so the
            // detail screen knows where the tapped image sits.
            int[] location = new int[2];
            homework_file_item_temp.getLocationOnScreen(location);
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            intent.putExtra("width", homework_file_item_temp.getWidth());
            intent.putExtra("height", homework_file_item_temp.getHeight());
            context.startActivity(intent);
        }

        @OnClick(R.id.homework_file_item_delete)
        public void onDelete(){
            if(ClickThrottle.isRepeatWithin(200)){
                return;
            }
            if (getAdapterPosition() != -1) {
                int adapterPosition = getAdapterPosition();
                // Removal is notified before the "+" check so the row counts stay consistent with
                // the changed list.
                items.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
                // Example with maxCount 9: deleting from 9 items leaves 8, getItemCount becomes 9,
                // so the reappearing "+" row is inserted at position 8.
                if (getItemCount() > items.size() && items.size() == maxCount - 1) {
                    notifyItemInserted(items.size());
                }
                // Rebinds rows from the removed position on, so each holder's bound position and
                // "+" check are refreshed.
                notifyItemRangeChanged(adapterPosition, getItemCount());
                if (listener != null) {
                    // The listener receives the position the item had before removal.
                    listener.onItemDelete(adapterPosition);
                }
            }
        }

        /**
         * Resizes the thumbnail, sets the background, and either draws the "+" cell or the item's
         * image and video duration.
         */
        public void bind(int position) {
            if (imageSize != -1) {
                ViewGroup.LayoutParams layoutParams = homework_file_item_temp.getLayoutParams();
                layoutParams.width= DensityUtil.dp2px(context,imageSize);
                layoutParams.height=DensityUtil.dp2px(context,imageSize);
                homework_file_item_temp.setLayoutParams(layoutParams);
            }
            homework_file_item_layout.setBackgroundResource(editMode ? R.drawable.bg_edit_select_red_transparent : R.drawable.bg_edit_select_transparent);
            //文件可删除
            if (editable) {
                homework_file_item_delete.setVisibility(View.VISIBLE);
                //当未达到上限显示最后一个item为"+"
                if (items.size() < maxCount && !addHidden && position == getItemCount() - 1) {
                    homework_file_item_delete.setVisibility(View.GONE);
                    homework_file_item_temp.setImageResource(R.drawable.teacher_homework_icon_add);
                    return;
                }
            } else {
                homework_file_item_delete.setVisibility(View.GONE);
            }

            // Both branches show the duration label only for videos. Remote paths use the stored
            // duration, while local files are read from disk on each bind.
            if (items.size() > 0) {
                if (items.size() >= maxCount) {
                    homework_file_item_time.setVisibility(PictureMimeType.isVideo(items.get(position).getPictureType()) ? View.VISIBLE : View.GONE);
                    if (PictureMimeType.isVideo(items.get(position).getPictureType())) {
                        long time;
                        if (PictureMimeType.isHttp(items.get(position).getPath())) {
                            time = items.get(position).getDuration();
                        } else {
                            time = PictureMimeType.getLocalVideoDuration(items.get(position).getPath());
                        }
                        homework_file_item_time.setText(DateUtils.timeParse(time));
                    }
                } else {
                    if (position < maxCount) {
                        homework_file_item_time.setVisibility(PictureMimeType.isVideo(items.get(position).getPictureType()) ? View.VISIBLE : View.GONE);
                        if (PictureMimeType.isVideo(items.get(position).getPictureType())) {
                            long time;
                            if (PictureMimeType.isHttp(items.get(position).getPath())) {
                                time = items.get(position).getDuration();
                            } else {
                                time = PictureMimeType.getLocalVideoDuration(items.get(position).getPath());
                            }
                            homework_file_item_time.setText(DateUtils.timeParse(time));
                        }
                    }
                }
            }

            // Center-crops into the square view, shows the default picture while loading or on
            // failure, and cross-fades over 200 ms.
            RequestOptions options = new RequestOptions()
                .transform(new CenterCrop())
                .placeholder(R.drawable.homepage_default)
                .error(R.drawable.homepage_default);

            Glide.with(context)
                .load((items.get(position).getPath()))
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade(200))
                .into(homework_file_item_temp);

        }
    }

    /**
     * onItemClick fires only for the "+" cell; onItemDelete fires after an item has been removed
     * and the adapter notified.
     */
    public interface OnMediaActionListener {

        void onItemClick(View v, int position);

        void onItemDelete(int position);

    }
}
