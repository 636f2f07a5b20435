/*
 * Shows student search results, one row per ClassStudentItemEntity. Each row has a text of name,
 * sex label and residence label joined by hyphens, and a check mark that mirrors the entity's
 * checked flag.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.cn.ClassStudentItemEntity;

public class StudentSearchListAdapter extends BaseRecyclerAdapter<ClassStudentItemEntity> {
    public StudentSearchListAdapter(Context context) {
        super(context, 2);
    }

    public boolean selectable = false;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cn_search_student_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, ClassStudentItemEntity studentEntity, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Example: name N, sex 1 and residence 2 give N, a hyphen, the label for sex 1, a hyphen,
        // and the label used for any residence value other than 1.
        String studentText = studentEntity.getStudentName()
                + "-"
                + sexText(studentEntity.getSex())
                + "-"
                + residenceText(studentEntity.getInResidence());
        viewHolder.student_item_detail.setText(TextUtils.isEmpty(studentText) ? "" : studentText);

        // The check view only mirrors the entity's flag; this adapter attaches no click listener
        // to the row.
        viewHolder.student_item_toggle.setChecked(studentEntity.isChecked());
    }

    private String sexText(int sex) {
        // Only 1 selects the first label; 0, 2, negative values and any others fall through to the
        // second.
        if (sex == 1) {
            return "\u7537";
        }
        return "\u5973";
    }

    private String residenceText(int residenceStatus) {
        // Same pattern: only 1 maps to the first label, and every other status maps to the second.
        if (residenceStatus == 1) {
            return "\u8d70\u8bfb";
        }
        return "\u4f4f\u8bfb";
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.student_item_detail)
        TextView student_item_detail;

        @BindView(R.id.student_item_toggle)
        AppCompatCheckedTextView student_item_toggle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
