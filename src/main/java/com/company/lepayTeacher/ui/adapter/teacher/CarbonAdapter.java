/*
 * Shows Examine people as avatar rows and, when showAdd is true, one extra "add" cell at the end.
 * The adapter keeps two lists: examines is supplied by the caller and rendered, and allExamines is
 * an adapter-owned accumulation that addExamines merges into and de-duplicates by personId.
 * Deleting a row removes the same index from both lists, so the two lists must stay in the same
 * order. Only the last cell forwards content clicks to the OnItemClickListener.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Examine;
import com.company.lepayTeacher.ui.util.ColorPalette;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CarbonAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<Examine> examines;
    private List<Examine> allExamines;
    /**
     * When true, getItemCount reports one cell more than examines holds. Changing it through
     * setShowAdd does not refresh the list by itself.
     */
    private boolean showAdd = true;
    private OnItemClickListener itemClickListener = null;

    public CarbonAdapter(Context context, List<Examine> examines) {
        this.context = context;
        this.examines = examines;
        allExamines = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置是否显示增加按钮
     *
     * @param showAdd
     */
    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_info, parent, false);
        return new CarBonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarBonViewHolder viewHolder = (CarBonViewHolder) holder;
        // Cancels the portrait request from this holder's previous binding, so a late bitmap
        // cannot land in a recycled row.
        if (viewHolder.portraitTarget != null) {
            Glide.with(context).clear(viewHolder.portraitTarget);
            viewHolder.portraitTarget = null;
        }
        // With showAdd, the last position has no Examine behind it. For 3 examines the count is 4,
        // and position 3 equals examines.size(). Returning here avoids examines.get on that index.
        if (position == getItemCount() - 1 && showAdd) {
            viewHolder.imageHead.setImageDrawable(context.getResources().getDrawable(R.drawable.teacher_leave_icon_add));
            viewHolder.ivDelete.setVisibility(View.INVISIBLE);
            viewHolder.iamgeBg.setImageDrawable(null);
            viewHolder.tvContactName.setText("");
            viewHolder.textHead.setText("");
            return;
        }
        final Examine examine = examines.get(position);
        viewHolder.layoutContent.setVisibility(View.VISIBLE);
        viewHolder.tvContactName.setText(examine.getTeacherName());
        viewHolder.textHead.setText(examine.getTeacherName());
        // Background colours cycle by position: with n palette drawables, position n+2 uses index
        // 2.
        Drawable drawable = ColorPalette.lightColorDrawables[position % ColorPalette.lightColorDrawables.length];
        viewHolder.iamgeBg.setImageDrawable(drawable);
        if (!TextUtils.isEmpty(examine.getPortrait())) {
            String headUrl = (String) viewHolder.imageHead.getTag(R.id.image_head);
            if (!examine.getPortrait().equals(headUrl)) {
                viewHolder.imageHead.setImageDrawable(null);
            }
            // The request is kept in the holder so the next bind can cancel it. The bitmap fades
            // in over 200 ms.
            viewHolder.portraitTarget = Glide.with(context).asBitmap().transition(new com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions().crossFade(200)).load(examine.getPortrait())
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            setResource(bitmap, transition);
                        }

                        public void setResource(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            viewHolder.imageHead.setTag(examine.getPortrait());
                            viewHolder.imageHead.setImageBitmap(bitmap);
                        }
                    });
        } else {
            // With no portrait URL, the old image is cleared so a recycled row does not show
            // someone else's face.
            viewHolder.imageHead.setImageDrawable(null);
        }
        // onDelete reads this index back to know which entry to remove.
        viewHolder.ivDelete.setTag(position);
        // Without the add cell, rows show only the default portrait and a name. The letter text
        // and the colour circle are hidden.
        if (!showAdd) {
            viewHolder.ivDelete.setVisibility(View.INVISIBLE);
            viewHolder.textHead.setVisibility(View.GONE);
            viewHolder.iamgeBg.setVisibility(View.GONE);
            viewHolder.imageHead.setImageDrawable(context.getResources().getDrawable(R.drawable.mine_default_portrait));
        } else {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.textHead.setVisibility(View.VISIBLE);
            viewHolder.iamgeBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // 显示增加按钮时末尾多出一项
        return examines == null ? 0 : (showAdd ? examines.size() + 1 : examines.size());
    }

    /**
     * 添加人员，并按personId去重
     *
     * @param examines
     */
    public void addExamines(List<Examine> examines) {
        // The new entries are appended to allExamines and then de-duplicated, which keeps the
        // first occurrence. The merged result is copied into the displayed list and also back into
        // the argument list, so the caller's list ends up with the merged contents too.
        allExamines.addAll(examines);
        removeDuplicates(allExamines);
        this.examines.clear();
        this.examines.addAll(allExamines);
        examines.clear();
        examines.addAll(allExamines);
        notifyDataSetChanged();
    }

    /**
     * For each i, scans j from the end down to i+1 and removes later entries with the same
     * personId. Walking backward means a removal never shifts an index still to be checked.
     * Example: ids [A,B,A,C,B] → i=0 removes index 2 → [A,B,C,B] → i=1 removes index 3 → [A,B,C].
     * A null personId at index i throws NullPointerException.
     */
    public static void removeDuplicates(List<Examine> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getPersonId().equals(list.get(i).getPersonId())) {
                    list.remove(j);
                }
            }
        }
    }

    class CarBonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iamge_bg)
        CircleImageView iamgeBg;
        @BindView(R.id.text_head)
        TextView textHead;
        @BindView(R.id.image_head)
        CircleImageView imageHead;
        @BindView(R.id.leave_avatar)
        FrameLayout leaveAvatar;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.layout_content)
        RelativeLayout layoutContent;
        @BindView(R.id.tv_contact_name)
        TextView tvContactName;
        /**
         * The Glide target of the portrait request now in flight, or null; onBindViewHolder clears
         * it before reuse.
         */
        SimpleTarget<Bitmap> portraitTarget;

        CarBonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.iv_delete)
        public void onDelete() {
            // The index comes from the tag set at bind time. remove(Object) drops the first
            // element equal to the one at that index, first in examines and then in allExamines.
            int position = (int) ivDelete.getTag();
            examines.remove(examines.get(position));
            allExamines.remove(allExamines.get(position));
            notifyDataSetChanged();
        }

        @OnClick(R.id.layout_content)
        public void onAddClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition returns -1 while the layout is pending. Only the last cell
                // forwards the click; when showAdd is false, that cell is a real person.
                int position = getAdapterPosition();
                if (position != -1 && position == getItemCount() - 1) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        }
    }

    /**
     * Receives the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
