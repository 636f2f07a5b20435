/*
 * Connects an OutTrainingAddActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * to the two buttons and to the time and level rows, all routed to the activity's
 * onViewClicked(View). unbind reverses this, so it must come after the constructor and may run
 * only once; a second call throws because target is already null. Lookups run in constructor
 * order, so a missing or wrongly typed view stops binding at that point with an exception naming
 * the field.
 */
package com.company.lepayTeacher.ui.activity.outTraining;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class OutTrainingAddActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; its null state is what marks the
     * bindings as released.
     */
    private OutTrainingAddActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the time and level rows have no field on
     * the activity, so these references are the only handle on them.
     */
    private View btnCancelLimitView;
    private View btnConfirmLimitView;
    private View layoutTimeView;
    private View layoutLevelView;

    public OutTrainingAddActivity_ViewBinding(final OutTrainingAddActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etSituation = Utils.findRequiredViewAsType(source, R.id.et_situation, "field 'etSituation'", EditText.class);
        target.etOrganizer = Utils.findRequiredViewAsType(source, R.id.et_organizer, "field 'etOrganizer'", EditText.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        // The same local is reused for each clickable view, and the reference is copied into the
        // matching field before the next lookup replaces it.
        View view;
        // The description names both a field and a method because this view serves both: it is
        // stored in btnCancelLimit and also receives the click handler.
        view = Utils.findRequiredView(source, R.id.btn_cancel_limit, "field 'btnCancelLimit' and method 'onViewClicked'");
        target.btnCancelLimit = Utils.castView(view, R.id.btn_cancel_limit, "field 'btnCancelLimit'", Button.class);
        btnCancelLimitView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_limit, "field 'btnConfirmLimit' and method 'onViewClicked'");
        target.btnConfirmLimit = Utils.castView(view, R.id.btn_confirm_limit, "field 'btnConfirmLimit'", Button.class);
        btnConfirmLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The time and level rows are only clickable, so they are found with findRequiredView and
        // never cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
        layoutTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_level, "method 'onViewClicked'");
        layoutLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OutTrainingAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.etTopic = null;
        target.tvTime = null;
        target.etDay = null;
        target.tvLevel = null;
        target.etAddress = null;
        target.etSituation = null;
        target.etOrganizer = null;
        target.editReason = null;
        target.tvCount = null;
        target.recyclerView = null;
        target.layoutBottom = null;
        target.btnCancelLimit = null;
        target.btnConfirmLimit = null;

        // Listeners are removed before the view references are dropped, so the views stop holding
        // the anonymous listeners, which capture the activity.
        btnCancelLimitView.setOnClickListener(null);
        btnCancelLimitView = null;
        btnConfirmLimitView.setOnClickListener(null);
        btnConfirmLimitView = null;
        layoutTimeView.setOnClickListener(null);
        layoutTimeView = null;
        layoutLevelView.setOnClickListener(null);
        layoutLevelView = null;
    }
}
