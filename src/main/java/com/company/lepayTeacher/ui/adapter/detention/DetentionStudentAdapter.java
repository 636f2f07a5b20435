/*
 * Shows students in a RecyclerView so a teacher can choose who to keep after class. Each row is
 * either selectable, with its checkbox shown, or locked because a teacher name and a time range
 * are already attached. setItems copies the given list into the adapter's own list and redraws,
 * and onBindViewHolder hands each entry to the holder's bind. The row click and the checkbox both
 * write the checked flag back into the stored entry at the holder's adapter position, so getItems
 * later returns the selection.
 */
package com.company.lepayTeacher.ui.adapter.detention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.DetentionStudentInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

// 留堂学生
public class DetentionStudentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until the first setItems call, and getItemCount reports 0 while it is null.
     */
    private List<DetentionStudentInfo> items;

    public DetentionStudentAdapter(Context context) {
        this.context = context;
    }

    private DetentionItemClickListener onItemClickListener = null;

    public interface DetentionItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_detention_student, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mVH = (ViewHolder) holder;
        DetentionStudentInfo item = items.get(position);
        mVH.bind(item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Copies into the adapter's own list rather than keeping the caller's list, so later edits to
     * the argument do not show up here. A null argument makes addAll throw.
     */
    public void setItems(List<DetentionStudentInfo> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public List<DetentionStudentInfo> getItems() {
        // Returns the live stored list, so checked flags set by rows are visible to the caller.
        // Before the first setItems it returns a fresh empty list instead.
        return this.items != null ? this.items : new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.layout_time)
        LinearLayout layoutTime;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.layout_class)
        LinearLayout layoutClass;
        @BindView(R.id.iv_portrait)
        CircleImageView iv_portrait;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder itself listens to the checkbox, so a tap on the box also updates the
            // entry's checked flag.
            checkbox.setOnCheckedChangeListener(this);
        }

        @OnClick(R.id.layout_class)
        public void onItemClick(View view) {
            // getAdapterPosition gives -1 while the holder is not tied to a position, and the
            // external listener is skipped then.
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != -1) {
                onItemClickListener.onItemClick(view, position);
            }
            // Flips the stored flag and then pushes it to the checkbox. setChecked in turn fires
            // onCheckedChanged, which writes the same value back, so the entry and the box agree.
            items.get(position).setChecked(!items.get(position).isChecked());
            checkbox.setChecked(items.get(position).isChecked());
        }


        public void bind(DetentionStudentInfo info) {
            tvClassName.setText(info.getStudentName());

            // A failed portrait load shows the default student portrait drawable instead.
            Glide.with(context)
                    .asBitmap()
                    .load(info.getPortrait())
                    .apply(new RequestOptions().error(R.drawable.detention_default_student_portrait))
                    .into(iv_portrait);

            // A status other than 0 or 1 changes none of these views, so the row keeps whatever a
            // recycled row last showed.
            if (info.getStatus() == 0) {// 正常(未留堂)
                layoutTime.setVisibility(View.GONE);
                checkbox.setVisibility(View.VISIBLE);
                layoutClass.setEnabled(true);
            } else if (info.getStatus() == 1) {// 已经留堂
                layoutClass.setEnabled(false);
                layoutTime.setVisibility(View.VISIBLE);
                checkbox.setVisibility(View.GONE);
                // Builds the reason text from the teacher name placed between the two fixed
                // phrases.
                tvReason.setText("已被" + info.getTeacherName() + "老师留堂");
                tvStartTime.setText(info.getStartTime());
                tvEndTime.setText(info.getEndTime());
            }

            // 自己
            if (info.isSelf()) {
                // Applied after the status checks so that a self entry overrides the status 1
                // look: times hidden, checkbox shown and row enabled.
                layoutTime.setVisibility(View.GONE);
                checkbox.setVisibility(View.VISIBLE);
                layoutClass.setEnabled(true);
            }
            // Set on every bind because a recycled holder keeps the previous row's check state.
            // This fires onCheckedChanged, which stores the same value in the entry at this
            // holder's position.
            if (info.isChecked()) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Stores the box state in the entry at the holder's current position, so the selection
            // survives scrolling and can be read back through getItems.
            if (isChecked) {
                items.get(getAdapterPosition()).setChecked(true);
            } else {
                items.get(getAdapterPosition()).setChecked(false);
            }
        }
    }
}
