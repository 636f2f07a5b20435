/*
 * Connects an answer-entry row to its views. The constructor finds the question title and the
 * extended edit text by id in the row view and assigns them to the holder, failing with the quoted
 * field name if either is absent or of the wrong type. unbind() clears both references.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;

public class questionnaireDetailAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
    private questionnaireDetailAdapter.ViewHolderEdittext target;

    public questionnaireDetailAdapter$ViewHolderEdittext_ViewBinding(questionnaireDetailAdapter.ViewHolderEdittext target, View source) {
        this.target = target;

        target.questionnaire_detail_edittext_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_title, "field 'questionnaire_detail_edittext_title'", TextView.class);
        target.questionnaire_detail_edittext_edittext= Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_edittext, "field 'questionnaire_detail_edittext_edittext'", ExtendedEditText.class);
    }

    @Override
    public void unbind() {
        questionnaireDetailAdapter.ViewHolderEdittext target = this.target;
        // Because target is cleared before the fields are nulled, a repeat call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnaire_detail_edittext_title = null;
        target.questionnaire_detail_edittext_edittext= null;
    }
}
