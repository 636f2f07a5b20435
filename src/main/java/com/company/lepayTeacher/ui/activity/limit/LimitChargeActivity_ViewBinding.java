/*
 * Connects LimitChargeActivity's annotated fields to the views in source by id. It sends clicks
 * from four views to onViewClicked: confirm, the service text, cancel and the back area. The
 * constructor finds every view as required, and unbind undoes each step.
 */
package com.company.lepayTeacher.ui.activity.limit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * Holds the target and the four clickable views so unbind can remove their listeners later.
 */
public class LimitChargeActivity_ViewBinding implements Unbinder {
    private LimitChargeActivity target;

    private View viewConfirmLimit;
    private View viewService;
    private View viewCancelLimit;
    private View viewBackContent;

    public LimitChargeActivity_ViewBinding(final LimitChargeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call names its field or method in the description string. ButterKnife
        // puts that string in the error it throws when the id is missing from the layout or the
        // view has the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
        target.etDayLimit = Utils.findRequiredViewAsType(source, R.id.et_day_limit, "field 'etDayLimit'", EditText.class);
        target.etOnceLimit = Utils.findRequiredViewAsType(source, R.id.et_once_limit, "field 'etOnceLimit'", EditText.class);
        target.etOnceInDay = Utils.findRequiredViewAsType(source, R.id.et_once_in_day, "field 'etOnceInDay'", EditText.class);
        target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
        target.tvOnceLimit = Utils.findRequiredViewAsType(source, R.id.tv_once_limit, "field 'tvOnceLimit'", TextView.class);
        target.tvOnceInDay = Utils.findRequiredViewAsType(source, R.id.tv_once_in_day, "field 'tvOnceInDay'", TextView.class);
        target.tvDayLimit = Utils.findRequiredViewAsType(source, R.id.tv_day_limit, "field 'tvDayLimit'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field, kept
        // for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm_limit, "field 'btnConfirmLimit' and method 'onViewClicked'");
        target.btnConfirmLimit = Utils.castView(view, R.id.btn_confirm_limit, "field 'btnConfirmLimit'", Button.class);
        viewConfirmLimit = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // re-enables clicks. Otherwise it passes the view to onViewClicked, which switches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The disabled confirm button gets no listener, so it only shows the disabled state.
        target.btnDisConfirmLimit = Utils.findRequiredViewAsType(source, R.id.btn_dis_confirm_limit, "field 'btnDisConfirmLimit'", Button.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvService, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tvService, "field 'tvService'", TextView.class);
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel and back only take clicks; no field in the activity holds them.
        view = Utils.findRequiredView(source, R.id.btn_cancel_limit, "method 'onViewClicked'");
        viewCancelLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
        viewBackContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LimitChargeActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleMid = null;
        target.etDayLimit = null;
        target.etOnceLimit = null;
        target.etOnceInDay = null;
        target.tvChild = null;
        target.tvOnceLimit = null;
        target.tvOnceInDay = null;
        target.tvDayLimit = null;
        target.btnConfirmLimit = null;
        target.btnDisConfirmLimit = null;
        target.checkbox = null;
        target.tvService = null;

        // Removing the listeners stops these views from calling into the activity after its
        // bindings are cleared.
        viewConfirmLimit.setOnClickListener(null);
        viewConfirmLimit = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewCancelLimit.setOnClickListener(null);
        viewCancelLimit = null;
        viewBackContent.setOnClickListener(null);
        viewBackContent = null;
    }
}
