/*
 * Resolves the three header text views (questionnaire title, deadline and info) from the row view
 * into the title holder, whose bind() formats and shows them. unbind() afterwards sets all three
 * fields to null so the views can be released with the row.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class questionnaireDetailAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
    private questionnaireDetailAdapter.ViewHolderTitle target;

    public questionnaireDetailAdapter$ViewHolderTitle_ViewBinding(questionnaireDetailAdapter.ViewHolderTitle target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call checks both that the view is present and that it is a
        // TextView; the quoted string names the field in the error if either check fails.
        target.questionnairedetailactivity_title = Utils.findRequiredViewAsType(source, R.id.questionnairedetailactivity_title, "field 'questionnairedetailactivity_title'", TextView.class);
        target.questionnairedetailactivity_deadline= Utils.findRequiredViewAsType(source, R.id.questionnairedetailactivity_deadline, "field 'questionnairedetailactivity_deadline'", TextView.class);
        target.questionnairedetailactivity_info= Utils.findRequiredViewAsType(source, R.id.questionnairedetailactivity_info, "field 'questionnairedetailactivity_info'", TextView.class);
    }

    @Override
    public void unbind() {
        questionnaireDetailAdapter.ViewHolderTitle target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnairedetailactivity_title = null;
        target.questionnairedetailactivity_deadline= null;
        target.questionnairedetailactivity_info= null;
    }
}
