/*
 * Draws the approval history of a platform request as a list of steps. For each ProcessBean,
 * convert turns actType, and dealStatus for reviews, into a status title, formats the time, and
 * joins the dealer name with the reason. It also decides, from the step's position in the list,
 * whether the bottom-left view below the step is shown.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;
import com.company.lepayTeacher.util.DateUtils2;

public class teacherPlatformDetailProcessAdapter extends BaseRecyclerAdapter<teacherPlatformDeatilModel.ProcessBean> {
    private Activity context = null;

    public teacherPlatformDetailProcessAdapter(Activity context) {
        super(context, 0);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        ViewHolder holder = null;
        convertView = View.inflate(context, R.layout.teacherplatform_detail_processitem, null);
        holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, teacherPlatformDeatilModel.ProcessBean processBean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String title = "";
        // 1 is submit, 2 a review result (dealStatus 1 approved, anything else returned), 3
        // withdraw, 4 change, 5 editing, 6 pending approval; any other actType leaves the title
        // empty.
        switch (processBean.getActType()) {
            case 1:
                title = "提交申请";
                break;
            case 2:
                if (processBean.getDealStatus() == 1) {
                    title = "已通过";
                } else {
                    title = "已退回";
                }
                break;
            case 3:
                title = "撤回申请";
                break;
            case 4:
                title = "变更申请";
                break;
            case 5:
                title = "编辑中";
                break;
            case 6:
                title = "待审批";
                break;
        }
        viewHolder.teacherplatform_detail_processitem_title.setText(title);
        // Zero or negative times show no date; otherwise the value is multiplied by 1000L, in long
        // arithmetic, before formatting.
        viewHolder.teacherplatform_detail_processitem_date.setText(processBean.getTime() <= 0 ? "" : DateUtils2.formatDateTime(processBean.getTime() * 1000L));
        // A dealer name with a non-empty reason shows as two lines; an empty reason shows the name
        // alone.
        viewHolder.teacherplatform_detail_processitem_info.setText(processBean.getDealerName() + (processBean.getReason().isEmpty() ? "" : "\n" + processBean.getReason()));
        // Visibility is reset first because a recycled row may still be hidden from an earlier
        // step that had no info.
        viewHolder.teacherplatform_detail_processitem_info.setVisibility(View.VISIBLE);
        if (processBean.getDealerName().isEmpty() && processBean.getReason().isEmpty()) {
            viewHolder.teacherplatform_detail_processitem_info.setVisibility(View.GONE);
        }
        // With one step or none the view is hidden but keeps its space, as INVISIBLE does; in
        // longer lists the first step shows it and the last hides it.
        if (getDataList().size() <= 1) {
            viewHolder.teacherplatform_detail_processitem_leftbottom.setVisibility(View.INVISIBLE);
        } else {
            if (position == 0) {
                viewHolder.teacherplatform_detail_processitem_leftbottom.setVisibility(View.VISIBLE);
            } else if (position == getDataList().size() - 1) {
                viewHolder.teacherplatform_detail_processitem_leftbottom.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Holds the four views of one step; ButterKnife.bind fills them from the item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teacherplatform_detail_processitem_title)
        TextView teacherplatform_detail_processitem_title = null;
        @BindView(R.id.teacherplatform_detail_processitem_date)
        TextView teacherplatform_detail_processitem_date = null;
        @BindView(R.id.teacherplatform_detail_processitem_info)
        TextView teacherplatform_detail_processitem_info = null;
        @BindView(R.id.teacherplatform_detail_processitem_leftbottom)
        View teacherplatform_detail_processitem_leftbottom = null;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
