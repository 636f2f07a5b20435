/*
 * Shows leave requests in a RecyclerView, followed by one trailing footer row whose text reflects
 * the paging state. getItemCount, getItemViewType and onBindViewHolder all treat the last position
 * as the footer, so every other position maps directly to an index in leaves. Callers fill the
 * list with setLeaves, append pages with addLeaves and change the footer with setFooterState, and
 * each of these triggers notifyDataSetChanged. Each item row binds one LeaveEntity to text, a
 * rotating background colour, a status icon and a Glide-loaded portrait. Taps are passed to the
 * registered listener together with the row's adapter position.
 */
package com.company.lepayTeacher.ui.adapter.teacherleave;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherLeaveListAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener = null;
    private List<LeaveEntity> leaves;
    private Context context;
    /**
     * 1 shows the load-more text and 2 the no-more text; any other value leaves the footer blank.
     */
    private int footerState;

    public TeacherLeaveListAdapter(Context context) {
        this.context = context;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        // View type 0 is the footer and 1 a leave row, matching getItemViewType; any other type
        // returns null.
        switch (viewType) {
            case 0:
                View footerView = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(footerView);
                break;

            case 1:
                View itemView = inflater.inflate(R.layout.view_leave_item, parent, false);
                holder = new ViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same last-position test as getItemViewType, so holder is a FooterViewHolder
        // here and a ViewHolder otherwise.
        if (position == getItemCount() - 1) {
            ((FooterViewHolder) holder).tvFooter.setText(getFooterText());
        } else {
            LeaveEntity leave = leaves.get(position);
            ((ViewHolder) holder).bind(leave);
        }
    }

    @Override
    public int getItemCount() {
        // One row per leave plus the footer, e.g. 3 leaves give 4 rows with the footer at position
        // 3; while leaves is null there are no rows at all, not even the footer.
        return leaves == null ? 0 : leaves.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    private String getFooterText() {
        if (footerState == 1) {
            return context.getString(R.string.load_more);
        }
        if (footerState == 2) {
            return context.getString(R.string.no_more);
        }
        return "";
    }

    /**
     * Copies the given items into the adapter's own list, reusing that list after the first call,
     * so later changes to the caller's list are not seen.
     */
    public void setLeaves(List<LeaveEntity> list) {
        if (leaves == null) {
            leaves = new ArrayList<>();
        } else {
            leaves.clear();
        }
        leaves.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Needs setLeaves to have run at least once, since leaves is only created there.
     */
    public void addLeaves(List<LeaveEntity> list) {
        leaves.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list when present; the empty fallback is not stored, so adding to it leaves
     * the adapter unchanged.
     */
    public List<LeaveEntity> getLeaves() {
        if (leaves != null) {
            return leaves;
        }
        return new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leave_header_bg)
        CircleImageView leaveHeaderBg;
        @BindView(R.id.leave_header_name)
        TextView leaveHeaderName;
        @BindView(R.id.leave_header)
        CircleImageView leaveHeader;
        @BindView(R.id.leave_header_layout)
        RelativeLayout leaveHeaderLayout;
        @BindView(R.id.leave_name_tv)
        TextView leaveNameTv;
        @BindView(R.id.leave_type_tv)
        TextView leaveTypeTv;
        @BindView(R.id.leave_time_tv)
        TextView leaveTimeTv;
        @BindView(R.id.leave_user_info_layout)
        RelativeLayout leaveUserInfoLayout;
        @BindView(R.id.leave_descript_tv)
        TextView leaveDescriptTv;
        @BindView(R.id.tv_state)
        ImageView tvState;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_item)
        public void onItemClick(View view) {
            // getAdapterPosition is NO_POSITION when the row has no current position in the
            // adapter, so such clicks are not reported.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }

        public void bind(LeaveEntity leave) {
            leaveNameTv.setText(TextUtils.isEmpty(leave.getApplyPersonName()) ? "" : leave.getApplyPersonName());
            leaveTimeTv.setText(leave.getApplyTime());
            // Full-width brackets wrap the type name; an empty or missing type name shows nothing
            // rather than empty brackets.
            String text = "［" + leave.getTypeName() + "］";
            leaveTypeTv.setText(TextUtils.isEmpty(leave.getTypeName()) ? "" : text);
            leaveDescriptTv.setText(TextUtils.isEmpty(leave.getReason()) ? "" : leave.getReason());
            leaveHeaderName.setText(TextUtils.isEmpty(leave.getApplyPersonName()) ? "" : leave.getApplyPersonName());
            // Picks a background by position modulo the palette size, e.g. position 7 with 5
            // drawables uses index 2, and uses index 0 when the holder has no position.
            leaveHeaderBg.setImageDrawable(ColorPalette.lightColorDrawables[getAdapterPosition() == RecyclerView.NO_POSITION ? 0 : getAdapterPosition() % ColorPalette.lightColorDrawables.length]);
            // Any status outside 1 to 4 reuses the status 1 icon.
            switch (leave.getStatus()) {
                case 1://待审核
                    tvState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                    break;
                case 2://审核中
                    tvState.setImageResource(R.drawable.leave_icon_shenpizhong);
                    break;
                case 3://已通过
                    tvState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                    break;
                case 4://不通过
                    tvState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                    break;
                default:
                    tvState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                    break;
            }

            // Loads the portrait as a bitmap, showing a transparent placeholder until it arrives.
            Glide.with(context)
                    .asBitmap()
                    .load(leave.getPortrait())
                    .apply(new RequestOptions().placeholder(new ColorDrawable(Color.TRANSPARENT)))
                    .into(leaveHeader);
        }
    }
}
