/*
 * Shows a list of classes with one row per Classes bean, where each row is a single TextView
 * holding the class name. The base adapter calls createItemViewHolder to inflate cn_classes_item
 * and calls convert to fill a row. ViewHolder binds its TextView through Butter Knife as soon as
 * it is constructed.
 */
package com.company.lepayTeacher.ui.activity.notice;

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
import com.company.lepayTeacher.model.entity.CommonSchoolGradeClassTreeBean;

public class NoticeSelectClassAdapter extends BaseRecyclerAdapter<CommonSchoolGradeClassTreeBean.Classes>{

    public NoticeSelectClassAdapter(Context context) {
        super(context, 0);
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.cn_classes_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, CommonSchoolGradeClassTreeBean.Classes classes, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;
        String className = classes.getName();
        // A null or an empty class name both show as empty text, so the row never displays a name
        // left over from a recycled row.
        holder.classes_item_detail.setText(TextUtils.isEmpty(className) ? "":className);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.classes_item_detail)
        TextView classes_item_detail;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
