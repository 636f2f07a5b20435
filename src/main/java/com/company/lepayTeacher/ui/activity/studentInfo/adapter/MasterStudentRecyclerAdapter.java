/*
 * Fills each list row with a student's name, a boarding-status label and a round portrait. The
 * base adapter calls createItemViewHolder to inflate a row, whose holder fills its fields through
 * ButterKnife. It then calls convert with that row's entity to set the views. Portraits load from
 * the network through Glide, or use a default drawable when the entity has no picture path.
 */
package com.company.lepayTeacher.ui.activity.studentInfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.studentInfo.MasterStudentInfoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterStudentRecyclerAdapter extends BaseRecyclerAdapter<MasterStudentInfoEntity> {

    public boolean selectable = false;

    public MasterStudentRecyclerAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_student_info_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, final MasterStudentInfoEntity item, int position) {
        ViewHolder holder = (ViewHolder) vh;

        // A null or empty name becomes an empty string, so a reused row does not keep the previous
        // student's name.
        holder.item_student_name.setText(TextUtils.isEmpty(item.getStudentName())? "":item.getStudentName());

        holder.item_student_inResidence.setText(residenceText(item.getInResidence()));

        if (TextUtils.isEmpty(item.getPic())) {
            holder.itemHeader.setImageResource(R.drawable.studenthonour_default_portrait);
        } else {
            // The stored picture path is appended to the image base URL, and the default portrait
            // shows while loading and if loading fails.
            Glide.with(this.context).asBitmap().load(UrlConfig.imageBaseUrl + item.getPic()).apply((new RequestOptions()).error(R.drawable.studenthonour_default_portrait).placeholder(R.drawable.studenthonour_default_portrait)).into(holder.itemHeader);
        }

    }

    /**
     * Maps status 1 to the boarding label and 2 to the day-student label; any other value,
     * including 0, gives an empty label.
     */
    private String residenceText(int resid) {
        if (resid == 1) {
            return "住读";
        } else if (resid == 2) {
            return "走读";
        } else {
            return "";
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_student_header)
        public CircleImageView itemHeader;

        @BindView(R.id.item_student_name)
        public TextView item_student_name;

        @BindView(R.id.item_student_inResidence)
        public TextView item_student_inResidence;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
