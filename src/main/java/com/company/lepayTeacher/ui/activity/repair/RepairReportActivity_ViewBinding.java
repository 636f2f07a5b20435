/*
 * Wires RepairReportActivity to its layout using Butter Knife's runtime helpers. The constructor
 * first lets the base class bind its own views. It then finds each required view, stores it in the
 * activity's fields and routes four clickable views to the activity's onClick through debouncing
 * listeners. unbind undoes all of this in reverse: it clears the fields, detaches the listeners,
 * then defers to the base class.
 */
package com.company.lepayTeacher.ui.activity.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class RepairReportActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    /**
     * Cleared in unbind, so a second unbind call finds null and throws.
     */
    private RepairReportActivity target;

    /**
     * These four views are kept only so that unbind can detach their click listeners.
     */
    private View dateView;

    private View typeLayoutView;

    private View releaseView;

    private View statusLayoutView;

    public RepairReportActivity_ViewBinding(final RepairReportActivity target, View source) {
        // The base class binds its own views first, so the activity's base fields are already set
        // when this constructor continues.
        super(target, source);

        this.target = target;

        View view;
        target.layout_repair_report_screen = Utils.findRequiredViewAsType(source, R.id.layout_repair_report_screen, "field 'layout_repair_report_screen'", LinearLayout.class);
        // The date view is both a field and a click target, so it is found untyped first and then
        // cast.
        view = Utils.findRequiredView(source, R.id.bt_repair_report_screen_date, "field 'bt_repair_report_screen_date' and method 'onClick'");
        target.bt_repair_report_screen_date = Utils.castView(view, R.id.bt_repair_report_screen_date, "field 'bt_repair_report_screen_date'", AppCompatTextView.class);
        dateView = view;
        // Butter Knife's debouncing listener drops a click that comes before the previous one has
        // been handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bt_repair_report_screen_type_arrow = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type_arrow, "field 'bt_repair_report_screen_type_arrow'", ImageView.class);
        target.bt_repair_report_screen_type = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type, "field 'bt_repair_report_screen_type'", AppCompatTextView.class);
        target.bt_repair_report_screen_status_arrow = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_status_arrow, "field 'bt_repair_report_screen_status_arrow'", ImageView.class);
        target.bt_repair_report_screen_status = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_status, "field 'bt_repair_report_screen_status'", AppCompatTextView.class);
        // The release button and the two filter layouts only get listeners and are not stored in
        // activity fields.
        view = Utils.findRequiredView(source, R.id.base_recycler_release, "method 'onClick'");
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_repair_report_screen_type_layout, "method 'onClick'");
        typeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_repair_report_screen_status_layout, "method 'onClick'");
        statusLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepairReportActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_repair_report_screen = null;
        target.bt_repair_report_screen_date = null;
        target.bt_repair_report_screen_type_arrow = null;
        target.bt_repair_report_screen_type = null;
        target.bt_repair_report_screen_status_arrow = null;
        target.bt_repair_report_screen_status = null;

        // Each listener is detached before its reference is dropped, so the view no longer holds a
        // reference to the activity.
        dateView.setOnClickListener(null);
        dateView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
        statusLayoutView.setOnClickListener(null);
        statusLayoutView = null;

        // The base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
