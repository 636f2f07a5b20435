/*
 * Lists selectable students or groups, each row showing a name, a portrait, a check box and, when
 * PeConstants.enabled is set, a member count. The checked state lives in each ListBean, and
 * convert restores the box from isCheck on every bind, so recycled rows never show another item's
 * state. Tapping a row flips the box, writes the new state back to the matching bean in data, and
 * then tells the registered OnStudentCheckedListener which item was tapped.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

/**
 * 选择学生
 */
public class PEChooseStudentRecyclerAdapter extends BaseRecyclerAdapter<PEHomeDetails.ListBean> {

    /**
     * Optional. While it is null, taps still toggle and store the check state but report nothing.
     */
    private OnStudentCheckedListener clickListener;

    public PEChooseStudentRecyclerAdapter(Context context) {
        super(context, 0);
    }

    Random random = new Random();

    public int[] imageIds = {R.mipmap.pe_point_random_img_1,
            R.mipmap.pe_point_random_img_2,
            R.mipmap.pe_point_random_img_3,
            R.mipmap.pe_point_random_img_4,
            R.mipmap.pe_point_random_img_5,
            R.mipmap.pe_point_random_img_6,};

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(inflater.inflate(R.layout.pe_choose_student_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, PEHomeDetails.ListBean field, int position) {
        ViewHolder childHolder = (ViewHolder) holder;
        childHolder.tvUserName.setText(TextUtils.isEmpty(field.getName()) ? "" : field.getName());

        // Glide shows the default portrait while loading and also when loading fails. It caches
        // both source and transformed images on disk.
        Glide.with(context).load(field.getPortrait()).
                apply(new RequestOptions().
                        placeholder(R.drawable.mine_default_portrait)
                        .error(R.drawable.mine_default_portrait)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .transition(new DrawableTransitionOptions().crossFade(200)).
                into(childHolder.imageHead);
        holder.itemView.setTag(field);
        // The box is set from the bean before the click listener is attached, so this call cannot
        // trigger a tap callback.
        childHolder.check.setChecked(field.isCheck());
        // When disabled, the count text is cleared explicitly so a reused row does not keep a
        // previous item's count.
        if (PeConstants.enabled) {
            childHolder.group_count_tx.setText(field.getCount() + "人");
        } else {
            childHolder.group_count_tx.setText("");
        }
        childHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is toggled first, so the state written to the bean and seen by the
                // listener is the new one.
                childHolder.check.setChecked(!childHolder.check.isChecked());
                PEHomeDetails.ListBean tag = (PEHomeDetails.ListBean) holder.itemView.getTag();
                // A -1 index skips the bean update, but the listener is still called with the
                // tagged item.
                int index = data.indexOf(tag);
                if (index != -1) {
                    data.get(index).setCheck(childHolder.check.isChecked());
                }
                if (clickListener != null) {
                    clickListener.onStudentChecked(tag);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns notifications off.
     */
    public void setClickListener(OnStudentCheckedListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.friendname)
        TextView tvUserName;
        @BindView(R.id.image_head)
        CircleImageView imageHead;
        @BindView(R.id.check)
        CheckBox check;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.group_count_tx)
        TextView group_count_tx;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after each row tap, with the bean whose check flag was just updated when it was found
     * in the list.
     */
    public interface OnStudentCheckedListener {
        void onStudentChecked(PEHomeDetails.ListBean item);
    }
}
