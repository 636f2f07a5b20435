/*
 * Stores the photo and delete-icon views of a grid picture holder in its fields and sends photo
 * clicks to onViewClicked. unbind clears both fields, detaches the photo listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GridPicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GridPicAdapter.ViewHolder target;

    /**
     * Kept so unbind can still reach the photo view after target.photoTemp has been nulled.
     */
    private View photoTempView;

    public GridPicAdapter$ViewHolder_ViewBinding(final GridPicAdapter.ViewHolder target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.photo_temp, "field 'photoTemp' and method 'onViewClicked'");
        target.photoTemp = Utils.castView(view, R.id.photo_temp, "field 'photoTemp'", ImageView.class);
        photoTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The delete icon is only stored; it gets no click handler.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        GridPicAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoTemp = null;
        target.ivDelete = null;

        photoTempView.setOnClickListener(null);
        photoTempView = null;
    }
}
