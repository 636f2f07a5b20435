/*
 * Connects OpinionsReleaseActivity to its layout. The constructor looks up each required view in
 * source and stores it in a field of the activity. It also attaches debouncing click listeners to
 * four views, and every listener forwards to target.onViewClicked. unbind reverses both steps by
 * clearing the fields and removing the listeners, and it may be called only once.
 */
package com.company.lepayTeacher.ui.activity.opinion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class OpinionsReleaseActivity_ViewBinding implements Unbinder {
    private OpinionsReleaseActivity target;

    /**
     * Held so that unbind can remove the listeners. back_content and layout_checkBox have no
     * target field, so these references are the only route back to them.
     */
    private View titleRightView;
    private View suggestTypeView;
    private View backContentView;
    private View checkBoxLayoutView;

    public OpinionsReleaseActivity_ViewBinding(final OpinionsReleaseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source has no view with the id, with the quoted
        // description in the message. A layout missing any of these views therefore fails at bind
        // time rather than on first use.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
        // This view needs both a field and a listener, so it is found once, cast separately and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        titleRightView = view;
        // All four listeners call the same onViewClicked, which must tell the views apart by their
        // ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_repair_reason, "field 'editReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_repair_count, "field 'tvCount'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_suggest_type, "field 'layoutSuggestType' and method 'onViewClicked'");
        target.layoutSuggestType = Utils.castView(view, R.id.layout_suggest_type, "field 'layoutSuggestType'", RelativeLayout.class);
        suggestTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as EditText, so the view with this id in the layout must be an EditText.
        target.tvSuggestType = Utils.findRequiredViewAsType(source, R.id.tv_suggest_type, "field 'tvSuggestType'", EditText.class);
        // No target field here: only the click listener is wired.
        view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
        backContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_checkBox, "method 'onViewClicked'");
        checkBoxLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpinionsReleaseActivity target = this.target;
        // target is nulled just below, so a repeat call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleMid = null;
        target.tvTitleRight = null;
        target.editReason = null;
        target.tvCount = null;
        target.checkbox = null;
        target.layoutSuggestType = null;
        target.tvSuggestType = null;

        // Clearing the listeners drops the anonymous classes, which hold the activity through the
        // captured final target.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        suggestTypeView.setOnClickListener(null);
        suggestTypeView = null;
        backContentView.setOnClickListener(null);
        backContentView = null;
        checkBoxLayoutView.setOnClickListener(null);
        checkBoxLayoutView = null;
    }
}
