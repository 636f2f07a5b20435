/*
 * Shows a list of teacherPlatformApplyListModel records as rows of five texts: name, category
 * name, certificate issue date, honor level and honor grade. createItemViewHolder inflates one row
 * layout and wraps it in a ViewHolder whose fields ButterKnife binds, and convert then fills those
 * fields from the item at each position.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;

public class DreamDoorFormResourceListAdapter extends BaseRecyclerAdapter<teacherPlatformApplyListModel> {

    private Activity activity;

    private FormResourceSelectListener listener = null;

    public DreamDoorFormResourceListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's root take layout params from the
        // RecyclerView, while attaching the row is left to the RecyclerView.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.ljl_dream_door_form_resource_listitem, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, teacherPlatformApplyListModel item, int position) {
        ViewHolder holder = (ViewHolder) vh;
        // Each value is concatenated onto an empty string, so numbers become their decimal text
        // and a null getter result shows as the text "null".
        holder.resource_proj_name.setText("" + item.getName());
        holder.resource_proj_type.setText("" + item.getCateName());
        holder.resource_apply_time.setText("" + item.getIssueCertDate());
        holder.resource_apply_level.setText("" + item.getHonorLevel());
        holder.resource_apply_grade.setText("" + item.getHonorGrade());

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_proj_name)
        TextView resource_proj_name;
        @BindView(R.id.resource_proj_type)
        TextView resource_proj_type;
        @BindView(R.id.resource_apply_time)
        TextView resource_apply_time;
        @BindView(R.id.resource_apply_level)
        TextView resource_apply_level;
        @BindView(R.id.resource_apply_grade)
        TextView resource_apply_grade;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView here, before convert can
            // touch them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface FormResourceSelectListener {

    }
}
