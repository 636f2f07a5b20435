/*
 * Lists student search results as check-box rows, reusing the student row layout and the view
 * holder of PEGroupMemberRecyclerAdapter. convert draws the name and portrait and restores the
 * check state from the entity. A tap, while selectable is true, flips the check box, writes the
 * state back into the matching entry of data and passes the student to searchSelectListener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.process.GroupStudentEntity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 群小组成员
 */
public class PEGroupSearchLocalRecyclerAdapter extends BaseRecyclerAdapter<GroupStudentEntity> {
    /**
     * Gates the row tap; when false a tap changes nothing and sends no callback.
     */
    private boolean selectable = true; //      默认true

    /**
     * Typed as PEGroupMemberRecyclerAdapter's click listener; may be left null.
     */
    private PEGroupMemberRecyclerAdapter.OnMemberClickListener searchSelectListener;

    public PEGroupSearchLocalRecyclerAdapter(Context context) {
        super(context, 0);
        selectable = true;
    }

    public void setSearchSelectListener(PEGroupMemberRecyclerAdapter.OnMemberClickListener searchSelectListener) {
        this.searchSelectListener = searchSelectListener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pe_choose_student_item, parent, false);
        // convert casts to this same holder type, so the two must change together.
        return new PEGroupMemberRecyclerAdapter.ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final GroupStudentEntity item, int position) {
        final PEGroupMemberRecyclerAdapter.ViewHolder viewHolder = (PEGroupMemberRecyclerAdapter.ViewHolder) holder;
        String name = "";
        if (!TextUtils.isEmpty(item.getName())) {
            name = item.getName();
        }
        viewHolder.tvUserName.setText(name);
        // Only an error image is set; no placeholder is shown while loading.
        Glide.with(context).load(item.getPortrait())
                .apply(new RequestOptions().error(R.drawable.mine_default_portrait)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .transition(new DrawableTransitionOptions().crossFade(200))
                .into(viewHolder.imageHead);

        // The tag gives the click handler the entry currently bound to this holder.
        holder.itemView.setTag(item);

        // Restores the stored selection so a reused holder does not keep another student's check
        // state.
        viewHolder.check.setChecked(item.isSelect());

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    viewHolder.check.setChecked(!viewHolder.check.isChecked());
                    GroupStudentEntity tag = (GroupStudentEntity) viewHolder.itemView.getTag();

                    // Locates the entry by equals; when absent the box still flips and the
                    // listener still fires, but no entry changes.
                    int indexOf = data.indexOf(tag);
                    if (indexOf != -1) {
                        GroupStudentEntity member = data.get(indexOf);
                        member.setSelect(viewHolder.check.isChecked());
                    }
                    if (searchSelectListener != null) {
                        searchSelectListener.onMemberClick(tag);
                    }
                }
            }
        });

    }

    /**
     * Declares the same four fields that PEGroupSearchLocalRecyclerAdapter$ViewHolder_ViewBinding
     * fills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friendname)
        TextView tvUserName;
        @BindView(R.id.image_head)
        CircleImageView imageHead;
        @BindView(R.id.check)
        CheckBox check;
        @BindView(R.id.layout)
        LinearLayout layout;

        protected ViewHolder() {
            super(null);
        }
    }
}
