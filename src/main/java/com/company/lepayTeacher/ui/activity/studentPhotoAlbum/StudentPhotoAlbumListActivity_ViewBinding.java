/*
 * Looks up the list screen's grid, class selector and empty layout in the given root view and
 * stores them in the activity's fields. Clicks on the selector reach the activity's onClick
 * through a debouncing listener. unbind clears the fields and detaches that listener, and may run
 * only once.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class StudentPhotoAlbumListActivity_ViewBinding implements Unbinder {
    private StudentPhotoAlbumListActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's tvAspalSelectClass field has
     * been nulled.
     */
    private View selectClassView;

    public StudentPhotoAlbumListActivity_ViewBinding(final StudentPhotoAlbumListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.rvAspal = Utils.findRequiredViewAsType(source, R.id.rv_aspal, "field 'rvAspal'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_aspal_select_class, "field 'tvAspalSelectClass' and method 'onClick'");
        target.tvAspalSelectClass = Utils.castView(view, R.id.tv_aspal_select_class, "field 'tvAspalSelectClass'", TextView.class);
        selectClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.elAspal=Utils.findRequiredViewAsType(source,R.id.el_aspal,"field 'elAspal'",EmptyLayout.class);
    }

    @Override
    public void unbind() {
        StudentPhotoAlbumListActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAspal = null;
        target.tvAspalSelectClass = null;
        target.elAspal=null;
        selectClassView.setOnClickListener(null);
        selectClassView = null;

    }
}
