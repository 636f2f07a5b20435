/*
 * Shows a group's members as one flat list in which rows without a personId act as group titles
 * and the rest as selectable students. getItemViewType picks type 10 or 11 for each entry,
 * createItemViewHolder inflates the matching layout, and convert fills it. Tapping a student row
 * flips its check box, copies the new state into the matching entry of data and then reports the
 * student to the listener, so selection is kept in the entities rather than in the views.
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
 * 群小组成员
 */
public class PEGroupMembersRecyclerAdapter extends BaseRecyclerAdapter<GroupStudentEntity> {

    /**
     * Optional; when null a tap still toggles the selection but nobody is told.
     */
    private OnMemberSelectListener memberSelectListener;

    public PEGroupMembersRecyclerAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only 10 gets the title layout; 11 and any other value fall through to the student row.
        if (viewType == 10) {
            View header = inflater.inflate(R.layout.pe_group_header_item, parent, false);
            return new HeaderViewHolder(header);
        } else {
            View view = inflater.inflate(R.layout.pe_choose_student_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final GroupStudentEntity item, int position) {
        int itemType = getItemViewType(position);
        if (itemType == 10) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A null or empty name shows as an empty string.
            String name = "";
            if (!TextUtils.isEmpty(item.getName())) {
                name = item.getName();
            }
            headerViewHolder.tvUserName.setText(name);
            holder.itemView.setTag(item);
        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            String name = "";
            if (!TextUtils.isEmpty(item.getName())) {
                name = item.getName();
            }
            viewHolder.tvUserName.setText(name);
            // The default portrait stands in while loading and when loading fails; disk caching
            // keeps both the source and the resized image.
            Glide.with(context).load(item.getPortrait())
                    .apply(new RequestOptions().placeholder(R.drawable.mine_default_portrait)
                            .error(R.drawable.mine_default_portrait)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(viewHolder.imageHead);

            // The tag lets the click handler read the entry currently bound to this recycled
            // holder.
            holder.itemView.setTag(item);

            // Restores the saved selection, since a recycled holder may still show the check state
            // of another student.
            viewHolder.check.setChecked(item.isSelect());

            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.check.setChecked(!viewHolder.check.isChecked());
                    // Reads the entry from the tag rather than a captured variable. data.indexOf
                    // finds it by equals; if it is absent the box still flips and the listener
                    // still fires, but no entry changes.
                    GroupStudentEntity tag = (GroupStudentEntity) viewHolder.itemView.getTag();

                    int indexOf = data.indexOf(tag);
                    if (indexOf != -1) {
                        GroupStudentEntity member = data.get(indexOf);
                        member.setSelect(viewHolder.check.isChecked());
                    }
                    if (memberSelectListener != null) {
                        memberSelectListener.onMemberSelected(tag);
                    }

                }
            });
        }

    }

    public void setOnMemberSelectListener(OnMemberSelectListener listener) {
        this.memberSelectListener = listener;
    }

    // 没有 personId 的条目为分组标题(10)，其余为学生(11)
    @Override
    public int getItemViewType(int position) {
        // position must be a valid index into data. Example: a null or empty personId returns 10,
        // any non-empty id returns 11.
        String personId = data.get(position).getPersonId();
        if (TextUtils.isEmpty(personId)) {
            return 10;
        }
        return 11;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friendname)
        TextView tvUserName;
        @BindView(R.id.image_head) //头像
                CircleImageView imageHead;
        @BindView(R.id.check)
        CheckBox check;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // PEGroupMembersRecyclerAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friendname)
        TextView tvUserName;
        @BindView(R.id.layout)
        LinearLayout layout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called once per tap on a student row, after the check box has flipped.
     */
    public interface OnMemberSelectListener {
        void onMemberSelected(GroupStudentEntity student);
    }
}
