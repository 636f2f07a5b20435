/*
 * Looks up the release screen's toolbar, text box, photo grid and publish button in the given root
 * view and stores them in the activity's fields. Publish clicks reach the activity's onClick
 * through a debouncing listener. unbind nulls those fields and detaches the listener, and throws
 * if called a second time.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class StudentPhotoAlbumReleasedActivity_ViewBinding implements Unbinder {
    private StudentPhotoAlbumReleasedActivity target;

    /**
     * Kept so unbind can detach the publish listener after the target's tvAspar field has been
     * nulled.
     */
    private View publishView;

    public StudentPhotoAlbumReleasedActivity_ViewBinding(final StudentPhotoAlbumReleasedActivity target, View source) {
        this.target = target;

        View view;
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", FamiliarToolbar.class);
        target.etAspar = Utils.findRequiredViewAsType(source, R.id.et_aspar, "field 'etAspar'", EditText.class);
        target.rvAspar = Utils.findRequiredViewAsType(source, R.id.rv_aspar, "field 'rvAspar'", RecyclerView.class);
        // findRequiredView throws if tv_aspar is missing; castView then checks that it is a
        // TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_aspar, "field 'tvAspar' and method 'onClick'");
        target.tvAspar = Utils.castView(view, R.id.tv_aspar, "field 'tvAspar'", TextView.class);
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

        StudentPhotoAlbumReleasedActivity target = this.target;
        // target is set to null on the first unbind, so a repeat call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolbar = null;
        target.etAspar = null;
        target.rvAspar = null;
        target.tvAspar = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
