/*
 * Connects each StudentPhotoAlbumAdapter.ViewHolder field to its view in an inflated post row and
 * later clears those references. The constructor looks up each id in the source view, checks the
 * view's type and stores it on the holder. unbind drops the holder and sets every field back to
 * null, and it can succeed only once.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentPhotoAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StudentPhotoAlbumAdapter.ViewHolder target;

    public StudentPhotoAlbumAdapter$ViewHolder_ViewBinding(StudentPhotoAlbumAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing from the source
        // view or the view has a different type. A layout change therefore fails here at bind time
        // rather than later as a null field.
        target.civIspaHeadimg = Utils.findRequiredViewAsType(source, R.id.civ_ispa_headimg, "field 'civIspaHeadimg'", CircleImageView.class);
        target.tvIspaName = Utils.findRequiredViewAsType(source, R.id.tv_ispa_name, "field 'tvIspaName'", TextView.class);
        target.tvIspaDelete = Utils.findRequiredViewAsType(source, R.id.tv_ispa_delete, "field 'tvIspaDelete'", TextView.class);
        target.tvIspaStyleContent = Utils.findRequiredViewAsType(source, R.id.tv_ispa_style_content, "field 'tvIspaStyleContent'", TextView.class);
        target.ivIspaPicture = Utils.findRequiredViewAsType(source, R.id.iv_ispa_picture, "field 'ivIspaPicture'", ImageView.class);
        target.rvIspa = Utils.findRequiredViewAsType(source, R.id.rv_ispa, "field 'rvIspa'", RecyclerView.class);
        target.tvIspaTime = Utils.findRequiredViewAsType(source, R.id.tv_ispa_time, "field 'tvIspaTime'", TextView.class);
        target.llIspaInfo = Utils.findRequiredViewAsType(source, R.id.ll_ispa_info, "field 'llIspaInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudentPhotoAlbumAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civIspaHeadimg = null;
        target.tvIspaName = null;
        target.tvIspaDelete = null;
        target.tvIspaStyleContent = null;
        target.ivIspaPicture = null;
        target.rvIspa = null;
        target.tvIspaTime = null;
        target.llIspaInfo = null;
    }
}
