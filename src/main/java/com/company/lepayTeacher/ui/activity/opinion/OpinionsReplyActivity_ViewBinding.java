/*
 * Connects OpinionsReplyActivity to its layout. The constructor looks up six required views in
 * source and stores them in the activity's fields. It also routes clicks on back_content and
 * btn_commit through debouncing listeners to onViewClicked. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.company.lepayTeacher.ui.activity.opinion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class OpinionsReplyActivity_ViewBinding implements Unbinder {
    private OpinionsReplyActivity target;

    /**
     * Neither clickable view has a target field, so unbind uses these references to remove their
     * listeners.
     */
    private View backContentView;
    private View commitView;

    public OpinionsReplyActivity_ViewBinding(final OpinionsReplyActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, and the quoted description appears in the error
        // message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
        target.tvOpReason = Utils.findRequiredViewAsType(source, R.id.tv_op_reason, "field 'tvOpReason'", TextView.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.tvOpType = Utils.findRequiredViewAsType(source, R.id.tv_op_type, "field 'tvOpType'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
        backContentView = view;
        // Both listeners call the same onViewClicked, which tells back from commit by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpinionsReplyActivity target = this.target;
        // target is nulled on the first call, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleMid = null;
        target.tvOpReason = null;
        target.editReason = null;
        target.tvOpType = null;
        target.tvCount = null;

        backContentView.setOnClickListener(null);
        backContentView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
