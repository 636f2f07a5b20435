/*
 * Shows an approval chain for a leave request, one row per approval level, with the people at that
 * level in a nested horizontal list. Each entry of groups is one level; its first person's step
 * number chooses the level label, and that person's status, time and reason drive the status line.
 * Detail lines appear only when showDetails was set in the constructor, and setData's flags then
 * decide whether the status and urge views show. A tap on urge reaches OnUrgeClickListener with
 * the row's adapter position.
 */
package com.company.lepayTeacher.ui.adapter.teacherleave;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.TeacherLeaveExaminePersonBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherLeaveExamineAdapter extends RecyclerView.Adapter<TeacherLeaveExamineAdapter.ViewHolder> {
    private Context context = null;

    /**
     * Each inner list is one approval level; bind reads only its first person for the label,
     * status and reason.
     */
    private List<List<TeacherLeaveExaminePersonBean>> groups;

    /**
     * Indexed by step number minus one, so only step numbers 1 to 5 have a label.
     */
    private String[] levelNames = {"一级审批人", "二级审批人", "三级审批人", "四级审批人", "五级审批人"};

    private boolean showDetails;
    private boolean statusVisible;
    private boolean urgeVisible;
    /**
     * Starts true so the urge button is active until setUrgeEnabled turns it off.
     */
    private boolean urgeEnabled = true;

    private OnUrgeClickListener urgeListener = null;

    public TeacherLeaveExamineAdapter(Context context, boolean showDetails) {
        this.showDetails = showDetails;
        this.context = context;
    }

    public void setOnUrgeClickListener(OnUrgeClickListener listener) {
        this.urgeListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_leave_exmine_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Copies the groups into the adapter's own list and stores both visibility flags before one
     * full refresh, so every row is rebound with the new flags.
     */
    public void setData(List<List<TeacherLeaveExaminePersonBean>> groups, boolean statusVisible, boolean urgeVisible) {
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        } else {
            this.groups.clear();
        }
        this.groups.addAll(groups);
        this.statusVisible = statusVisible;
        this.urgeVisible = urgeVisible;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows, since each one reads this flag in bind.
     */
    public void setUrgeEnabled(boolean urgeEnabled) {
        this.urgeEnabled = urgeEnabled;
        notifyDataSetChanged();
    }

    public interface OnUrgeClickListener {
        void onUrgeClick(View view, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_urge)
        TextView tvUrge;
        @BindView(R.id.tv_reason)
        TextView tvReason;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int pos) {
            // A new child adapter and layout manager are created on every bind, so a recycled row
            // never shows the people of the level it showed before.
            TeacherLeaveExamineChildAdapter adapter = new TeacherLeaveExamineChildAdapter(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            List<TeacherLeaveExaminePersonBean> children = groups.get(pos);
            if (children.size() > 0) {
                // Example: stepNum 2 selects levelNames[1], the second-level label; a stepNum of 0
                // or above 5 throws ArrayIndexOutOfBoundsException. An empty group leaves the
                // label as it was.
                tvLevel.setText(levelNames[children.get(0).getStepNum()-1]);
            }
            adapter.setItems(children);

            // An empty group has no first person to read, so it must take this branch; tvReason is
            // not changed here.
            if (!showDetails || children.size() <= 0) {
                tvStatus.setVisibility(View.GONE);
                tvUrge.setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
                int status = children.get(0).getStatus();
                // Status 1 means approved and 0 means rejected; any other value leaves the status
                // text and color unchanged.
                if (status == 1) {
                    tvStatus.setText(String.format("%s 已通过", children.get(0).getExamineTime()));
                    tvStatus.setTextColor(context.getResources().getColor(R.color.blue_3492e9));
                    tvReason.setVisibility(View.GONE);
                } else if (status == 0) {
                    tvStatus.setText(String.format("%s 已拒绝", children.get(0).getExamineTime()));
                    tvStatus.setTextColor(Color.parseColor("#f0735f"));
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(children.get(0).getReason());
                }
                // Background and text color are swapped along with the enabled flag so that a
                // disabled urge button looks grey.
                tvUrge.setEnabled(urgeEnabled);
                if (urgeEnabled) {
                    tvUrge.setBackground(context.getResources().getDrawable(R.drawable.shape_examine_urge_blue));
                    tvUrge.setTextColor(context.getResources().getColor(R.color.blue_3492e9));
                } else {
                    tvUrge.setBackground(context.getResources().getDrawable(R.drawable.shape_examine_urge_gray));
                    tvUrge.setTextColor(Color.parseColor("#cecece"));
                }
                tvUrge.setVisibility(urgeVisible ? View.VISIBLE : View.GONE);
                tvUrge.setEnabled(urgeEnabled);
                // This check runs after the status branches and decides tvReason's final
                // visibility: it shows whenever the reason is non-empty, whatever the status.
                if (TextUtils.isEmpty(children.get(0).getReason())) {
                    tvReason.setVisibility(View.GONE);
                } else {
                    tvReason.setVisibility(View.VISIBLE);
                }
            }
        }

        @OnClick({R.id.tv_urge})
        public void onUrgeClick(View view) {
            if (urgeListener != null) {
                // NO_POSITION means the row was removed or data changed before layout caught up,
                // so there is no valid index to report.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                urgeListener.onUrgeClick(view, getAdapterPosition());
            }
        }
    }
}
