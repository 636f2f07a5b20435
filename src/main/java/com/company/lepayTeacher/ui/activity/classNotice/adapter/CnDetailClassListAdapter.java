/*
 * Lists the classes attached to a notice detail, one text row per
 * ClassNoticeDetailEntity.ClassesEntity. It uses the same row layout and text shape as
 * ClassesListAdapter, but takes the selected and total person counts from the detail entity.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;

public class CnDetailClassListAdapter extends BaseRecyclerAdapter<ClassNoticeDetailEntity.ClassesEntity> {
    public CnDetailClassListAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Shares cn_classes_item with ClassesListAdapter, so both holders bind the same
        // classes_item_detail id.
        View view = inflater.inflate(R.layout.cn_classes_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, ClassNoticeDetailEntity.ClassesEntity classEntity, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Example: grade and class name are written back to back; then 12 selected of 40 puts 12
        // after the first bracketed label and 40 after the second.
        String classesText = classEntity.getGradeName()
                + classEntity.getClassName()
                + " (\u5df2\u9009"+classEntity.getSelectedClassPersonNum()+"/\u5168\u90e8"+classEntity.getTotalClassPersonNum()+")";
        viewHolder.classes_item_detail.setText(TextUtils.isEmpty(classesText) ? "" : classesText);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classes_item_detail)
        TextView classes_item_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
