/*
 * Lists a group's members with name, portrait and an optional check box, reusing the
 * choose-student row layout without its count text. The selectable flag, fixed at construction,
 * decides whether the box is shown and whether row taps do anything. When taps are active, a tap
 * flips the box, stores the new state on the matching GroupStudentEntity in data through
 * setSelect, and reports the item to clickListener if one is set. convert restores the box from
 * isSelect on every bind, so recycled rows stay correct.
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
import com.company.lepayTeacher.model.entity.process.GroupStudentEntity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 组员列表
 */
public class PEGroupMemberRecyclerAdapter extends BaseRecyclerAdapter<GroupStudentEntity> {

    private OnMemberClickListener clickListener;

    /**
     * Both constructors overwrite this, so the true default is never used.
     */
    private boolean selectable = true;

    private boolean multiple = false;

    public PEGroupMemberRecyclerAdapter(Context context, boolean selectable) {
        super(context, 0);
        this.selectable = selectable;
    }

    /**
     * Same as the two-argument form, but it also records multiple, which otherwise stays false.
     */
    public PEGroupMemberRecyclerAdapter(Context context, boolean selectable, boolean multiple) {
        super(context, 0);
        this.selectable = selectable;
        this.multiple = multiple;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        // This is the choose-student layout, and its group count view is simply left unbound here.
        return new ViewHolder(inflater.inflate(R.layout.pe_choose_student_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, GroupStudentEntity field, int position) {
        ViewHolder childHolder = (ViewHolder) holder;
        childHolder.tvUserName.setText(TextUtils.isEmpty(field.getName()) ? "" : field.getName());
        Glide.with(context).load(field.getPortrait()).
                apply(new RequestOptions().
                        placeholder(R.drawable.mine_default_portrait)
                        .error(R.drawable.mine_default_portrait)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .transition(new DrawableTransitionOptions().crossFade(200)).
                into(childHolder.imageHead);
        holder.itemView.setTag(field);
        childHolder.check.setChecked(field.isSelect());
        // Both visibilities are set, because a recycled row may have been bound while the other
        // setting was in force.
        if (!this.selectable) {
            childHolder.check.setVisibility(View.GONE);
        } else {
            childHolder.check.setVisibility(View.VISIBLE);
        }
        childHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not selectable, taps neither toggle the box nor notify the listener.
                if (selectable) {
                    childHolder.check.setChecked(!childHolder.check.isChecked());
                    GroupStudentEntity tag = (GroupStudentEntity) holder.itemView.getTag();
                    // A -1 index skips the update, but the listener still receives the tagged
                    // item.
                    int index = data.indexOf(tag);
                    if (index != -1) {
                        data.get(index).setSelect(childHolder.check.isChecked());
                    }
                    if (clickListener != null) {
                        clickListener.onMemberClick(tag);
                    }
                }
            }
        });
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMemberClickListener {
        void onMemberClick(GroupStudentEntity item);
    }
}
