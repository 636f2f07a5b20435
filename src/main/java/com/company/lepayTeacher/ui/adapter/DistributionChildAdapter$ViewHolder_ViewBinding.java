/*
 * Connects one child cell of the distribution grid to its holder. The constructor finds the name,
 * time and in-use icon views by id, throwing if any is missing or has another type. unbind clears
 * them once.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DistributionChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DistributionChildAdapter.ViewHolder target;

    public DistributionChildAdapter$ViewHolder_ViewBinding(DistributionChildAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivUsing = Utils.findRequiredViewAsType(source, R.id.iv_using, "field 'ivUsing'", ImageView.class);
    }

    @Override
    public void unbind() {
        DistributionChildAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, which throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.ivUsing = null;
    }
}
