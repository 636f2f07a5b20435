/*
 * Shows one row per ClassStudentEntity in a list of classes. Each row is a single text combining
 * grade, class name, and the selected and total counts.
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
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;

public class ClassesListAdapter extends BaseRecyclerAdapter<ClassStudentEntity> {
    public ClassesListAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater held by the base adapter. attachToRoot is false so the RecyclerView
        // adds the row itself.
        View view = inflater.inflate(R.layout.cn_classes_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, ClassStudentEntity classEntity, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Grade and class name are joined with no separator, followed by the counts. Example:
        // grade G1, class C2 and 4 selected of 30 give G1C2, a space, an opening bracket, a fixed
        // label, 4, a slash, another label, 30 and the closing bracket.
        String classesText = classEntity.getGradeName()
                + classEntity.getClassName()
                + " (\u5df2\u9009"+classEntity.getSelectDataNum()+"/\u5168\u90e8"+classEntity.getAllDataNum()+")";
        viewHolder.classes_item_detail.setText(TextUtils.isEmpty(classesText) ? "" : classesText);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classes_item_detail)
        TextView classes_item_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
