/*
 * Lists the students of a class by name, with an optional checkbox on each row for choosing them.
 * BaseRecyclerAdapter calls createItemViewHolder to make rows and convert to fill each row from
 * its UserClassStudentListMode. The selectable flag decides whether the checkbox is shown and
 * whether it mirrors the entry's checked state.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;

public class StudentPhotoAlbumListAdapter extends BaseRecyclerAdapter<UserClassStudentListMode> {
    private Activity activity;
    private boolean selectable = false;

    /**
     * Affects only rows bound afterwards, because nothing here refreshes the rows already on
     * screen.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public StudentPhotoAlbumListAdapter(Activity context) {
        super(context, 0);
        this.activity=context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ispal_name)
        TextView tvIspalName;
        @BindView(R.id.cb_ispal)
        CheckBox cb_ispal;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters on the row's root view in the
        // XML are not applied.
        return new ViewHolder(View.inflate(activity, R.layout.item_student_photo_album_list, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final UserClassStudentListMode data, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvIspalName.setText(data.getName());
        // Both branches set the checkbox, so a recycled row never keeps a checkbox from its
        // earlier use. The checked state is pushed only when selectable is true.
        if (selectable) {
            viewHolder.cb_ispal.setChecked(data.isChecked());
            if (viewHolder.cb_ispal.getVisibility() != View.VISIBLE) {
                viewHolder.cb_ispal.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.cb_ispal.setVisibility(View.GONE);
        }
    }

    public interface ItemListener {
    }

    public ItemListener listener = null;

}
