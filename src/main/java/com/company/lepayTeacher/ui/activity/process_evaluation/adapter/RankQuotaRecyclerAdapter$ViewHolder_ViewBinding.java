/*
 * Assigns the name and count TextViews of a RankQuotaRecyclerAdapter.ViewHolder from a row view,
 * failing with an exception naming the field if a view is missing or of another type. unbind sets
 * both fields to null.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class RankQuotaRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RankQuotaRecyclerAdapter.ViewHolder target;

    public RankQuotaRecyclerAdapter$ViewHolder_ViewBinding(RankQuotaRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemName = Utils.findRequiredViewAsType(source, R.id.rank_quota_item_name, "field 'itemName'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.rank_quota_items_number, "field 'mCount'", TextView.class);
    }

    @Override
    public void unbind() {
        RankQuotaRecyclerAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.mCount = null;
    }
}
