/*
 * Binds the questionnaire list RecyclerView into questionnaireDetailActivity and clears it again
 * on unbind.
 */
package com.company.lepayTeacher.ui.activity.questionnaire;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class questionnaireDetailActivity_ViewBinding implements Unbinder {
    private questionnaireDetailActivity target;

    public questionnaireDetailActivity_ViewBinding(questionnaireDetailActivity target, View source) {
        this.target = target;


        // A required lookup: binding fails with an exception if the layout lacks this id.
        target.questionnairedetailactivity_list = Utils.findRequiredViewAsType(source, R.id.questionnairedetailactivity_list, "field 'questionnairedetailactivity_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        questionnaireDetailActivity target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.questionnairedetailactivity_list = null;

    }
}
