/*
 * Connects FunctionApplyDetailActivity's annotated fields and its onClick handler to the views of
 * an inflated layout, and later disconnects them. The constructor looks up each view by id, checks
 * its type and stores it in the activity's field. The six views that trigger onClick also get a
 * listener that forwards the tapped view to target.onClick. These six views are kept here so that
 * unbind can remove their listeners. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;

public class FunctionApplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind clears it; a null value here marks bindings as already
     * cleared.
     */
    private FunctionApplyDetailActivity target;
    /**
     * Each of these six view fields is kept only so unbind can detach its click listener; the
     * activity's own fields are nulled separately.
     */
    private View csiInvitationView;
    private View btnModifyView;
    private View btnCancelView;
    private View btnEndUseView;
    private View btnOkApplyView;
    private View btnOkRejectView;

    public FunctionApplyDetailActivity_ViewBinding(FunctionApplyDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
        // the view has another type. The quoted text names the field in that error message.
        target.func_title = Utils.findRequiredViewAsType(source, R.id.func_title, "field 'func_title'", TextView.class);
        target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", TextView.class);
        target.func_place = Utils.findRequiredViewAsType(source, R.id.func_place, "field 'func_place'", TextView.class);
        target.csi_use_date = Utils.findRequiredViewAsType(source, R.id.csi_use_date, "field 'csi_use_date'", CommonSelectedItem.class);
        target.csi_start_time = Utils.findRequiredViewAsType(source, R.id.csi_start_time, "field 'csi_start_time'", CommonSelectedItem.class);
        target.csi_end_time = Utils.findRequiredViewAsType(source, R.id.csi_end_time, "field 'csi_end_time'", CommonSelectedItem.class);

        // The lookup and the cast are split into two steps so the plain View can be kept for
        // listener removal.
        View csiInvitation = Utils.findRequiredView(source, R.id.csi_invitation, "field 'csi_invitation' and method 'onClick'");
        target.csi_invitation = Utils.castView(csiInvitation, R.id.csi_invitation, "field 'csi_invitation'", CommonSelectedItem.class);
        csiInvitationView = csiInvitation;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still being handled, so a rapid double tap reaches onClick once. The
        // tapped view is passed on so onClick can switch on its id.
        csiInvitation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                // Calls onClick through the constructor's target parameter, so clearing
                // this.target alone does not release the activity from this listener.
                target.onClick(param);
            }
        });

        target.apply_status_img = Utils.findRequiredViewAsType(source, R.id.apply_status_img, "field 'apply_status_img'", ImageView.class);
        View btnModify = Utils.findRequiredView(source, R.id.btn_modify, "field 'btn_modify' and method 'onClick'");
        target.btn_modify = Utils.castView(btnModify, R.id.btn_modify, "field 'btn_modify'", Button.class);
        btnModifyView = btnModify;
        btnModify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.onClick(param);
            }
        });

        View btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(btnCancel, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        btnCancelView = btnCancel;
        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.onClick(param);
            }
        });

        View btnEndUse = Utils.findRequiredView(source, R.id.btn_end_use, "field 'btn_end_use' and method 'onClick'");
        target.btn_end_use = Utils.castView(btnEndUse, R.id.btn_end_use, "field 'btn_end_use'", Button.class);
        btnEndUseView = btnEndUse;
        btnEndUse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.onClick(param);
            }
        });

        View btnOkApply = Utils.findRequiredView(source, R.id.btn_ok_apply, "field 'btn_ok_apply' and method 'onClick'");
        target.btn_ok_apply = Utils.castView(btnOkApply, R.id.btn_ok_apply, "field 'btn_ok_apply'", Button.class);
        btnOkApplyView = btnOkApply;
        btnOkApply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.onClick(param);
            }
        });

        View btnOkReject = Utils.findRequiredView(source, R.id.btn_ok_reject, "field 'btn_ok_reject' and method 'onClick'");
        target.btn_ok_reject = Utils.castView(btnOkReject, R.id.btn_ok_reject, "field 'btn_ok_reject'", Button.class);
        btnOkRejectView = btnOkReject;
        btnOkReject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.onClick(param);
            }
        });

        // The RecyclerView gets no listener; the activity supplies its layout manager and adapter.
        target.generaloaapprovaldeatil_applylist = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applylist, "field 'generaloaapprovaldeatil_applylist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes a second unbind throw instead of nulling fields
        // twice.
        FunctionApplyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these fields drops the activity's references to the views.
        target.func_title = null;
        target.edit_reason = null;
        target.func_place = null;
        target.csi_use_date = null;
        target.csi_start_time = null;
        target.csi_end_time = null;
        target.csi_invitation = null;
        target.apply_status_img = null;
        target.btn_modify = null;
        target.btn_cancel = null;
        target.btn_end_use = null;
        target.btn_ok_apply = null;
        target.btn_ok_reject = null;
        target.generaloaapprovaldeatil_applylist = null;
        // Removing each listener also drops the listener's reference to the activity, and nulling
        // the field releases the view.
        csiInvitationView.setOnClickListener(null);
        csiInvitationView = null;
        btnModifyView.setOnClickListener(null);
        btnModifyView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnEndUseView.setOnClickListener(null);
        btnEndUseView = null;
        btnOkApplyView.setOnClickListener(null);
        btnOkApplyView = null;
        btnOkRejectView.setOnClickListener(null);
        btnOkRejectView = null;
    }
}
