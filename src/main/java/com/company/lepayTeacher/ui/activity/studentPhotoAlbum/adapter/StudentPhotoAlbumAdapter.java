/*
 * Shows a paged list of student album posts in a RecyclerView, with a footer row after the last
 * post. getItemCount reports one more than the list size, and getItemViewType marks the final
 * position as type 0 (footer) and the others as type 1. onCreateViewHolder and onBindViewHolder
 * use the same test. setStudents replaces the list, appendStudents extends it, and setLoadState
 * chooses the footer text. Each post row shows the publisher, a time, a shortened description and
 * one picture, a grid of pictures or none. Its delete link asks for confirmation before passing
 * the entry to the registered OnDeleteListener.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.studentPhotoAlbum.StudentAlbumsPersonnelListEntity;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.adapter.style.NewStyleListAdapter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.TextCounter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentPhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Stays null until setStudents runs, and while it is null the adapter shows no rows at all,
     * not even the footer. setStudents must therefore be called before appendStudents.
     */
    private List<StudentAlbumsPersonnelListEntity> students;
    /**
     * Only 1 and 2 produce footer text, the load-more and no-more strings. Any other value,
     * including the initial 0, leaves the footer blank.
     */
    private int loadState;
    //item点击事件的监听
    private NewStyleListAdapter.OnItemClickListener itemClickListener = null;

    public StudentPhotoAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 is a post row and type 0 is the footer, matching getItemViewType.
        switch (viewType) {
            case 1:
                View view1 = inflater.inflate(R.layout.item_student_photo_album, viewGroup, false);
                viewHolder = new ViewHolder(view1);
                break;
            case 0:
                View view0 = inflater.inflate(R.layout.item_footer, viewGroup, false);
                viewHolder = new FooterViewHolder(view0);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which the two-argument overload handles.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            StudentAlbumsPersonnelListEntity student = students.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is always the footer. With three students the count is 4, so position
        // 3 gets the footer text and positions 0 to 2 bind students 0 to 2.
        if (position == getItemCount() - 1) {
            ((FooterViewHolder) holder).tvFooter.setText(getFooterText());
        } else {
            ((ViewHolder) holder).bindData(students.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (students != null) {
            // The extra slot is the footer row, so a list that is set but empty still shows one
            // footer row.
            return students.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 0 : 1;
    }

    private String getFooterText() {
        String footText = "";
        if (loadState == 1) {
            footText = activity.getString(R.string.load_more);
        } else if (loadState == 2) {
            footText = activity.getString(R.string.no_more);
        }
        return footText;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full refresh rebinds the footer so the new text appears.
        this.notifyDataSetChanged();
    }

    public void appendStudents(List<StudentAlbumsPersonnelListEntity> stylesAlbum) {
        // Appended entries push the footer further down, and the full refresh rebinds it at its
        // new last position.
        students.addAll(stylesAlbum);
        this.notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the adapter's own list instead of keeping the caller's list,
     * so later changes to the argument do not reach the adapter. The first call creates that list.
     */
    public void setStudents(List<StudentAlbumsPersonnelListEntity> stylesAlbum) {
        if (students != null) {
            students.clear();
        } else {
            students = new ArrayList<>();
        }
        students.addAll(stylesAlbum);
        this.notifyDataSetChanged();
    }

    //item内部控件的监听

    private OnDeleteListener deleteListener = null;

    /**
     * Receives the entry whose deletion was confirmed. The adapter does not remove the entry from
     * its own list.
     */
    public interface OnDeleteListener {
        void onDelete(StudentAlbumsPersonnelListEntity entity);
    }

    /**
     * The listener is read when the dialog's confirm button is pressed, not when the row is bound,
     * so setting it later still applies to rows already on screen.
     */
    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Holds the views of one post row, which ButterKnife binds in the constructor. bindData runs
     * on every bind because rows are recycled, and each branch sets visibility both ways so no
     * earlier state remains.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_ispa_headimg)
        CircleImageView civIspaHeadimg;
        @BindView(R.id.tv_ispa_name)
        TextView tvIspaName;
        @BindView(R.id.tv_ispa_delete)
        TextView tvIspaDelete;
        @BindView(R.id.tv_ispa_style_content)
        TextView tvIspaStyleContent;
        @BindView(R.id.iv_ispa_picture)
        ImageView ivIspaPicture;
        @BindView(R.id.rv_ispa)
        RecyclerView rvIspa;
        @BindView(R.id.tv_ispa_time)
        TextView tvIspaTime;
        @BindView(R.id.ll_ispa_info)
        LinearLayout llIspaInfo;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final StudentAlbumsPersonnelListEntity entity) {
            // An isAllowedDel of 0 hides the delete link, and any other value shows it.
            if (entity.getIsAllowedDel() == 0) {
                tvIspaDelete.setVisibility(View.GONE);
            } else {
                tvIspaDelete.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each bind, so a click always refers to the entry now in
            // this row, not the one it held before recycling.
            tvIspaDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogFactory.createAlertBuilder(activity)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage("是否删除该动态?")
                            .setPositiveButton("确定", new DialogClickListener() {
                                @Override
                                protected void onDialogClick(DialogInterface dialog, int which) {
                                    // If no listener has been registered, confirming the dialog
                                    // does nothing.
                                    if (deleteListener != null) {
                                        deleteListener.onDelete(entity);
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            });
            // Loads the publisher picture from the image base URL plus the stored path. The
            // default portrait is shown instead when getImageUrl gives empty text or when the
            // picture fails to load.
            if (!TextUtils.isEmpty(UrlConfig.getImageUrl(entity.getPublisherPic()))) {
                Glide.with(activity).load(UrlConfig.imageBaseUrl + entity.getPublisherPic()).apply(new RequestOptions().error(R
                        .drawable.mine_default_portrait)).into(civIspaHeadimg);
            } else {
                Glide.with(activity).load(R.drawable.mine_default_portrait).apply(new com.bumptech.glide
                        .request.RequestOptions().error(R.drawable.mine_default_portrait)).into(civIspaHeadimg);
            }
            tvIspaName.setText(entity.getPublisherName());
            // createTime is multiplied by 1000 to pass milliseconds, which treats it as seconds.
            // The 1000L keeps the product in long arithmetic.
            tvIspaTime.setText(DateUtils2.formatDateTimeChinese(entity.getCreateTime() * 1000L));
            tvIspaStyleContent.setText(entity.getDescription());
            // Text of 90 or more characters is cut to its first 90, then three dots and a
            // two-character link word are appended, and those last two characters are coloured
            // blue. For a 120-character description the shown text has 95 characters, and
            // characters 93 and 94 are coloured.
            if (tvIspaStyleContent.getText().toString().length() >= 90) {
                String description = TextUtils.substring(tvIspaStyleContent.getText(), 0, 90);
                tvIspaStyleContent.setText(String.format("%s···查看", description));
                if (!TextUtils.isEmpty(tvIspaStyleContent.getText().toString())) {
                    TextCounter.setTextSpan(tvIspaStyleContent.getText().toString(),
                            new ForegroundColorSpan(Color.parseColor("#3492e9")),
                            tvIspaStyleContent.getText().toString().length() - 2,
                            tvIspaStyleContent.getText().toString().length(),
                            tvIspaStyleContent);
                }
            }
            // Visibility follows the original description, so an empty description hides the view
            // even though its text was set above.
            tvIspaStyleContent.setVisibility(TextUtils.isEmpty(entity.getDescription()) ? View.GONE : View.VISIBLE);
            // A single photo goes to the ImageView and more than one go to a three-column grid.
            // Every branch sets both views' visibility, so a recycled row shows no leftover
            // pictures.
            if (entity.getPhotos() != null && entity.getPhotos().size() > 0) {
                if (entity.getPhotos().size() > 1) {
                    rvIspa.setVisibility(View.VISIBLE);
                    ivIspaPicture.setVisibility(View.GONE);
                    List<String> photos = new ArrayList<>();
                    for (String photo : entity.getPhotos()) {
                        // Each stored path is prefixed with the image base URL for the grid.
                        photos.add(UrlConfig.imageBaseUrl + photo);
                    }
                    // A new StylePicAdapter is created on every bind, so the nested grid never
                    // shows another post's photos.
                    StylePicAdapter stylePicAdapter = new StylePicAdapter(activity,false);
                    rvIspa.setHasFixedSize(true);
                    RecyclerView.LayoutManager layoutManager = rvIspa.getLayoutManager();
                    Logger.logError("layoutManager=========" + layoutManager);
                    // A grid manager is made only when the nested list has no manager or a
                    // non-grid one, so a recycled row reuses its existing grid.
                    if (layoutManager == null || !(layoutManager instanceof GridLayoutManager)) {
                        GridLayoutManager manager = new GridLayoutManager(activity, 3);
                        rvIspa.setLayoutManager(manager);
                    }
                    rvIspa.setAdapter(stylePicAdapter);
                    stylePicAdapter.setPhotos(photos);
                } else {
                    Glide.with(activity).load(UrlConfig.imageBaseUrl + entity.getPhotos().get(0)).into(ivIspaPicture);
                    rvIspa.setVisibility(View.GONE);
                    ivIspaPicture.setVisibility(View.VISIBLE);
                }
            } else {
                rvIspa.setVisibility(View.GONE);
                ivIspaPicture.setVisibility(View.GONE);
            }
        }
    }

}
