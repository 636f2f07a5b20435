/*
 * Finds the footer's divider view and submit button in the row view and assigns them to the footer
 * holder; unbind() releases both.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class questionnaireDetailAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
    private questionnaireDetailAdapter.ViewHolderFooter target;

    public questionnaireDetailAdapter$ViewHolderFooter_ViewBinding(questionnaireDetailAdapter.ViewHolderFooter target, View source) {
        this.target = target;

        // The divider is fetched as a plain View because the holder only moves focus onto it,
        // while the button lookup also checks its type.
        target.questionnairedetailactivity_line = Utils.findRequiredView(source, R.id.questionnairedetailactivity_line, "field 'questionnairedetailactivity_line'");
        target.questionnairedetailactivity_submit= Utils.findRequiredViewAsType(source, R.id.questionnairedetailactivity_submit, "field 'questionnairedetailactivity_submit'", Button.class);
    }

    @Override
    public void unbind() {
        questionnaireDetailAdapter.ViewHolderFooter target = this.target;
        // Throws when called after an earlier unbind(), because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnairedetailactivity_line = null;
        target.questionnairedetailactivity_submit= null;
    }
}
