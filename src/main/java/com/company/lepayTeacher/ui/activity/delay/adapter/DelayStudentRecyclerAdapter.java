/*
 * Renders the delay-service student list with two row kinds: a summary header and one row per
 * student. getDataItemViewType picks the kind from each item's isHeader flag, createItemViewHolder
 * inflates the matching layout, and convert fills it, casting the holder to the type that layout
 * produced. The activity places the header at position 0, but any item flagged as a header is
 * drawn as one.
 */
package com.company.lepayTeacher.ui.activity.delay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.delay.DelayStudentInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class DelayStudentRecyclerAdapter extends BaseRecyclerAdapter<DelayStudentInfo> {

    /**
     * View-type codes returned by getDataItemViewType and compared in createItemViewHolder and
     * convert.
     */
    private final int headerViewType = 100;
    private final int itemViewType = 101;

    public DelayStudentRecyclerAdapter(Context context) {

        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {

        // Any type other than 100 gets a student row.
        if (type == headerViewType)
            return new ViewHeaderHolder(inflater.inflate(R.layout.delay_students_item_header, parent, false));

        return new ItemViewHolder(inflater.inflate(R.layout.delay_students_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, DelayStudentInfo item, int position) {

        // The holder was created for this same type, so the cast below matches it.
        if (getItemViewType(position) == headerViewType) {
            ViewHeaderHolder holder1 = (ViewHeaderHolder) holder;

            holder1.delay_student_course.setText(item.getCourseName());
            holder1.delay_student_teacher_name.setText(item.getTeacherName());
            holder1.delay_student_course_location.setText(item.getClassroom());
            // With a total of 30 and an attend count of 12, these lines read 本班学生30人 and 家长已到：12人.
            holder1.delay_student_course_total.setText("本班学生" + item.getTotal() + "人");
            holder1.delay_student_ship_total.setText("家长已到：" + item.getAttend() + "人");

        } else {
            ItemViewHolder holder2 = (ItemViewHolder) holder;

            // The arrived label appears only for status 1 and every other status hides it, so a
            // recycled row never keeps a previous student's label.
            if (item.getStatus() == 1)
                holder2.delay_student_ship_come.setVisibility(View.VISIBLE);
            else
                holder2.delay_student_ship_come.setVisibility(View.GONE);

            holder2.delay_student_ship_name.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            // The portrait loads through Glide, with the default portrait as placeholder and as
            // the image shown when loading fails.
            Glide.with(context).load(item.getPortrait()).apply(new RequestOptions().placeholder(R.drawable.mine_default_portrait).error(R.drawable.mine_default_portrait)).into(holder2.delay_student_ship_header);

        }
    }

    @Override
    protected int getDataItemViewType(int position) {

        Log.e("getItemViewTypeFrom", "getItemViewTypeFrom=====" + position + "===isHeader====" + data.get(position).isHeader());

        // Reads the flag from the adapter's data list at the given position, so positions must
        // index that list.
        return data.get(position).isHeader() ? headerViewType : itemViewType;
    }

    /**
     * Holds the five summary text views, filled by ButterKnife.bind through
     * DelayStudentRecyclerAdapter$ViewHeaderHolder_ViewBinding.
     */
    public static class ViewHeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delay_student_course)
        TextView delay_student_course;

        @BindView(R.id.delay_student_teacher_name)
        TextView delay_student_teacher_name;

        @BindView(R.id.delay_student_course_location)
        TextView delay_student_course_location;

        @BindView(R.id.delay_student_course_total)
        TextView delay_student_course_total;

        @BindView(R.id.delay_student_ship_total)
        TextView delay_student_ship_total;

        public ViewHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the portrait, name and arrived-label views, filled by ButterKnife.bind through
     * DelayStudentRecyclerAdapter$ItemViewHolder_ViewBinding.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delay_student_ship_header)
        CircleImageView delay_student_ship_header;

        @BindView(R.id.delay_student_ship_name)
        AppCompatTextView delay_student_ship_name;

        @BindView(R.id.delay_student_ship_come)
        AppCompatTextView delay_student_ship_come;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
