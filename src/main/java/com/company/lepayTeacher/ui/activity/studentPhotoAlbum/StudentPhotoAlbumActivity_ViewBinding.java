/*
 * Binds the album activity's views and its add-icon click. The constructor looks up each required
 * view by id and stores it in the matching field of the target. The add icon's clicks are routed
 * through a debouncing listener to target.onClick. unbind clears those fields and the click
 * listener, and it must be called only once.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class StudentPhotoAlbumActivity_ViewBinding implements Unbinder {
    private StudentPhotoAlbumActivity target;

    private View clickableView;

    public StudentPhotoAlbumActivity_ViewBinding(StudentPhotoAlbumActivity target, View source) {
        this.target = target;

        target.elAspa = Utils.findRequiredViewAsType(source, R.id.el_aspa, "field 'elAspa'", EmptyLayout.class);
        target.viewAspa = Utils.findRequiredView(source, R.id.view_aspa, "field 'viewAspa'");
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", FamiliarToolbar.class);
        target.rvAspa = Utils.findRequiredViewAsType(source, R.id.rv_aspa, "field 'rvAspa'", RecyclerView.class);
        target.srlAspa = Utils.findRequiredViewAsType(source, R.id.srl_aspa, "field 'srlAspa'", SwipeRefreshLayout.class);
        // The description string only feeds the exception thrown when the view is missing. This
        // one view supplies both a field and the click handler.
        View view = Utils.findRequiredView(source, R.id.iv_aspa, "field 'ivAspa' and method 'onClick'");
        target.ivAspa = Utils.castView(view, R.id.iv_aspa, "field 'ivAspa'", ImageView.class);
        clickableView = view;
        // The debouncing listener collapses rapid repeat taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StudentPhotoAlbumActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elAspa = null;
        target.viewAspa = null;
        target.baseToolbar = null;
        target.rvAspa = null;
        target.srlAspa = null;
        target.ivAspa = null;

        // The clickable view is kept as a field so its listener, which refers to the target, can
        // be removed here.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
