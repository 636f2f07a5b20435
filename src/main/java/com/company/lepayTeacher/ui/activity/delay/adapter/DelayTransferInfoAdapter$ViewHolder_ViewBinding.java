/*
 * Binds DelayTransferInfoAdapter.ViewHolder to a receive-record row. The constructor looks up the
 * portrait, name, time and photo views by id and stores them in the holder, and unbind sets all
 * four back to null.
 */
package com.company.lepayTeacher.ui.activity.delay.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DelayTransferInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DelayTransferInfoAdapter.ViewHolder target;

    public DelayTransferInfoAdapter$ViewHolder_ViewBinding(DelayTransferInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent, so the row layout must contain all four views
        // with the expected types.
        target.relative_ship_header = Utils.findRequiredViewAsType(source, R.id.relative_ship_header, "field 'relative_ship_header'", CircleImageView.class);
        target.relative_ship_name = Utils.findRequiredViewAsType(source, R.id.relative_ship_name, "field 'relative_ship_name'", AppCompatTextView.class);
        target.relative_ship_time = Utils.findRequiredViewAsType(source, R.id.relative_ship_time, "field 'relative_ship_time'", AppCompatTextView.class);
        target.relative_ship_img = Utils.findRequiredViewAsType(source, R.id.relative_ship_img, "field 'relative_ship_img'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        DelayTransferInfoAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row views.
        target.relative_ship_header = null;
        target.relative_ship_name = null;
        target.relative_ship_time = null;
        target.relative_ship_img = null;
    }
}
