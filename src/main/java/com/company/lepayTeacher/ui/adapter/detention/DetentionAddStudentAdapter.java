/*
 * Shows students as RecyclerView rows, each with a portrait and a name. The list stays null until
 * replaceStudents is called, so the adapter reports zero rows until then. Each holder binds its
 * views through ButterKnife when it is created. When bound, it loads the portrait with Glide and
 * shows a default portrait while loading or on error.
 */
package com.company.lepayTeacher.ui.adapter.detention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.DetentionStudentInfo;

import java.util.ArrayList;
import java.util.List;

public class DetentionAddStudentAdapter extends RecyclerView.Adapter {
	
    private Context context;
    private List<DetentionStudentInfo> students;
    private DetentionClassAdapter.OnItemClickListener itemClickListener = null;

    public DetentionAddStudentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This inflates against the parent so the row gets the parent's layout params. It passes
        // false so RecyclerView itself attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detention_list_student, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        // The cast always succeeds because onCreateViewHolder creates only this holder type.
        ViewHolder holder = ((ViewHolder) holder_);
        DetentionStudentInfo student = students.get(position);
        holder.bind(student);
    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    /**
     * The same list instance is reused and the caller's elements are copied into it, so later
     * changes to the caller's list don't show. A null argument throws at addAll.
     */
    public void replaceStudents(List<DetentionStudentInfo> studentList) {
        if (students == null) {
            students = new ArrayList<>();
        } else {
            students.clear();
        }
        students.addAll(studentList);
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_portrait)
        ImageView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(DetentionStudentInfo student) {
            // Glide is tied to the adapter's context, so the load follows that context's
            // lifecycle.
            Glide.with(context).load(student.getPortrait())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.detention_default_student_portrait)
                            .error(R.drawable.detention_default_student_portrait))
                    .transition(new DrawableTransitionOptions().crossFade(200)).into(ivPortrait);

            tvName.setText(student.getStudentName());
        }

    }

}
