/*
 * Shows the people at one approval level as portrait-and-name cells; TeacherLeaveExamineAdapter
 * creates one per level row and fills it with setItems. setItems copies the list into the
 * adapter's own list and redraws. Each holder binds its views through ButterKnife when it is
 * created, then on bind loads the person's portrait with Glide and sets the name.
 */
package com.company.lepayTeacher.ui.adapter.teacherleave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.TeacherLeaveExaminePersonBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherLeaveExamineChildAdapter extends RecyclerView.Adapter<TeacherLeaveExamineChildAdapter.ViewHolder>{
    private Context context = null;

    /**
     * Null until setItems runs; getItemCount counts null as zero cells.
     */
    private List<TeacherLeaveExaminePersonBean> items;

    public TeacherLeaveExamineChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_leave_exmine_child_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Copies the entries, so the caller's list can change afterwards without affecting these
     * cells; a null argument throws at addAll.
     */
    public void setItems(List<TeacherLeaveExaminePersonBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int pos) {
            TeacherLeaveExaminePersonBean personBean = items.get(pos);
            // Loaded as a bitmap into the circular view, and the default portrait shows whenever
            // the load fails.
            Glide.with(context)
                    .asBitmap()
                    .load(personBean.getPortrait())
                    .apply(new RequestOptions().error(R.drawable.mine_default_portrait))
                    .into(civHead);
            tvName.setText(personBean.getName());
        }
    }
}
