/*
 * Binds the fragment's four view fields to views found by id in the given root view, and clears
 * them again on unbind.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class ConsumptionRechargeFragment_ViewBinding implements Unbinder {
    private ConsumptionRechargeFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so a layout that drops
     * or retypes one of these views fails at bind time.
     */
    public ConsumptionRechargeFragment_ViewBinding(ConsumptionRechargeFragment target, View source) {
        this.target = target;

        target.elFrc = Utils.findRequiredViewAsType(source, R.id.el_fcr, "field 'elFrc'", EmptyLayout.class);
        target.rvFcr = Utils.findRequiredViewAsType(source, R.id.rv_fcr, "field 'rvFcr'", RecyclerView.class);
        target.srlFcr = Utils.findRequiredViewAsType(source, R.id.srl_fcr, "field 'srlFcr'", SwipeRefreshLayout.class);
        target.tvFcrPrompt = Utils.findRequiredViewAsType(source, R.id.tv_fcr_prompt, "field 'tvFcrPrompt'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsumptionRechargeFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so any later use of them throws
        // NullPointerException.
        target.elFrc = null;
        target.rvFcr = null;
        target.srlFcr = null;
        target.tvFcrPrompt = null;
    }
}
