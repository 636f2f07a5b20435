/*
 * Connects an OutTrainingDetailActivity to its layout. The constructor fills the activity's view
 * fields by id and routes clicks on the two bottom buttons to onViewClicked(View) through
 * debounced listeners. unbind clears those fields and listeners again; it may run once after
 * construction, and a second call throws IllegalStateException because target is already null.
 */
package com.company.lepayTeacher.ui.activity.outTraining;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class OutTrainingDetailActivity_ViewBinding implements Unbinder {
    private OutTrainingDetailActivity target;

    private View btnCancelLimitView;
    private View btnConfirmLimitView;

    public OutTrainingDetailActivity_ViewBinding(final OutTrainingDetailActivity target, View source) {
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
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        // The picture list is looked up under leave_recycler_view, not recycler_view as on the add
        // screen, so the detail layout must contain a view with that id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.leave_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", LinearLayout.class);
        View view;
        // The buttons are bound only for their click handler, not as fields, so the activity holds
        // no reference to them and only this class keeps one for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_cancel_limit, "method 'onViewClicked'");
        btnCancelLimitView = view;
        // The debouncing listener drops a click arriving before the previous one was handled, so a
        // fast double tap gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_limit, "method 'onViewClicked'");
        btnConfirmLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OutTrainingDetailActivity target = this.target;
        // A repeated unbind fails loudly here instead of clearing fields on an activity that was
        // already released.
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
        target.layoutBottom = null;
        target.recyclerView = null;
        target.layoutPic = null;

        // Listeners are detached before the references are dropped, so the buttons stop holding
        // the anonymous listeners, which capture the activity.
        btnCancelLimitView.setOnClickListener(null);
        btnCancelLimitView = null;
        btnConfirmLimitView.setOnClickListener(null);
        btnConfirmLimitView = null;
    }
}
