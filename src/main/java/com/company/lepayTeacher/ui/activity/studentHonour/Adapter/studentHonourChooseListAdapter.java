/*
 * Shows a class's students as rows with a portrait, a name and a check box, and lets the teacher
 * tick at most three of them. The tick state lives on each student object, not in the row. convert
 * copies it into the check box, the row's click handler flips both, and getCheckedStudents reads
 * it back by scanning the whole list. Callers read the current choice through getCheckedStudents;
 * nothing is sent out on each tap.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;
import com.hjq.toast.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class studentHonourChooseListAdapter extends BaseRecyclerAdapter<UserClassStudentListMode> {
    private Activity activity;

    /**
     * The activity is kept so row inflation and image loads use it as their context.
     */
    public studentHonourChooseListAdapter(Activity context) {
        super(context, 0);
        activity = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.studenthonour_chooselist_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final UserClassStudentListMode student, int position) {
        final ViewHolder mholder = (ViewHolder) holder;
        mholder.studenthonourchooselist_studentname.setText(student.getName());
        // The default portrait shows while the image loads and again if the load fails, and the
        // real image fades in over 200 ms.
        Glide.with(activity)
                .load(student.getPortrait())
                .apply(new RequestOptions().error(R.drawable.studenthonour_default_portrait).placeholder(R.drawable.studenthonour_default_portrait))
                .transition(new DrawableTransitionOptions().crossFade(200))
                .into(mholder.studenthonourchooselist_itemhead);

        // The box must mirror the student here, because the click handler below derives the new
        // state from the box, and a reused row would otherwise still show the previous student's
        // tick.
        mholder.studenthonourchooselist_itemcheck.setChecked(student.isChecked());
        // A new listener on each bind ties the tap to this row's current student, since a holder
        // is reused for other students as the list scrolls.
        mholder.studenthonourchooselist_itemlayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a new tick is limited, and unticking always goes through. With three
                // ticked, tapping a fourth row shows the toast and changes nothing, while tapping
                // one of the three unticks it and leaves two.
                if (!student.isChecked()) {
                    if (getCheckedStudents().size() >= 3) {
                        ToastUtils.show("最多只能选择3名获奖学生");
                        return;
                    }
                }
                // The student takes the opposite of what the box shows before the box itself is
                // flipped, so both end on the same new value. Swapping these two lines would copy
                // the already flipped state back and leave the student unchanged.
                student.setChecked(!mholder.studenthonourchooselist_itemcheck.isChecked());
                mholder.studenthonourchooselist_itemcheck.setChecked(!mholder.studenthonourchooselist_itemcheck.isChecked());
            }
        });
    }

    /**
     * Builds a fresh list on each call, in list order, holding every loaded student whose flag is
     * set, and returns an empty list when none are ticked. The click handler's limit check costs
     * one full scan per tap.
     */
    public List<UserClassStudentListMode> getCheckedStudents() {
        List<UserClassStudentListMode> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                result.add(data.get(i));
            }
        }
        return result;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.studenthonourchooselist_itemlayou)
        RelativeLayout studenthonourchooselist_itemlayou;
        @BindView(R.id.studenthonourchooselist_itemhead)
        CircleImageView studenthonourchooselist_itemhead;
        @BindView(R.id.studenthonourchooselist_studentname)
        TextView studenthonourchooselist_studentname;
        @BindView(R.id.studenthonourchooselist_itemcheck)
        CheckBox studenthonourchooselist_itemcheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
