/*
 * Wires a choice-question row. The constructor finds the title text view and the nested option
 * list in the row view and stores them in the holder's fields. unbind() later sets both fields to
 * null so the holder stops referencing the views.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class questionnaireDetailAdapter$ViewHolderChoose_ViewBinding implements Unbinder {
    private questionnaireDetailAdapter.ViewHolderChoose target;

    public questionnaireDetailAdapter$ViewHolderChoose_ViewBinding(questionnaireDetailAdapter.ViewHolderChoose target, View source) {
        this.target = target;

        target.questionnaire_detail_choose_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_title, "field 'questionnaire_detail_choose_title'", TextView.class);
        target.questionnaire_detail_choose_list= Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_list, "field 'questionnaire_detail_choose_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        questionnaireDetailAdapter.ViewHolderChoose target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnaire_detail_choose_title = null;
        target.questionnaire_detail_choose_list= null;
    }
}
