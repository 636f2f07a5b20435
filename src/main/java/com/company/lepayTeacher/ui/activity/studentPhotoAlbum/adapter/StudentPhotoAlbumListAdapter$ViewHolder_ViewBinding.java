/*
 * Looks up the name text and the checkbox of a StudentPhotoAlbumListAdapter row by id, stores them
 * on its ViewHolder, and sets both back to null on unbind.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class StudentPhotoAlbumListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StudentPhotoAlbumListAdapter.ViewHolder target;

    public StudentPhotoAlbumListAdapter$ViewHolder_ViewBinding(StudentPhotoAlbumListAdapter.ViewHolder target, View source) {
        this.target = target;
        // The label string names the holder field in the exception raised when the id is missing
        // or has another view type.
        target.tvIspalName = Utils.findRequiredViewAsType(source, R.id.tv_ispal_name, "field 'tvIspalName'", TextView.class);
        target.cb_ispal = Utils.findRequiredViewAsType(source, R.id.cb_ispal, "field 'cb_ispal'", CheckBox.class);
    }

    @Override
    public void unbind() {
        StudentPhotoAlbumListAdapter.ViewHolder target = this.target;
        // Throws on a second call, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIspalName = null;
        target.cb_ispal = null;
    }
}
