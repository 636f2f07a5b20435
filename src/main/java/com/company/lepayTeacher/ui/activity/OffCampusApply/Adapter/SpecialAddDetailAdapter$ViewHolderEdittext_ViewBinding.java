/*
 * Wires a ViewHolderEdittext to its row view. The constructor looks up the title TextView and the
 * ExtendedEditText by id and assigns them to the holder. unbind nulls both fields, so the holder
 * stops referencing the row's views.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;

public class SpecialAddDetailAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
    private SpecialAddDetailAdapter.ViewHolderEdittext target;

    public SpecialAddDetailAdapter$ViewHolderEdittext_ViewBinding(SpecialAddDetailAdapter.ViewHolderEdittext target, View source) {
        this.target = target;

        target.questionnaire_detail_edittext_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_title, "field 'questionnaire_detail_edittext_title'", TextView.class);
        // The input is cast to ExtendedEditText, so the row layout must declare that class under
        // this id; a plain EditText would fail the type check.
        target.questionnaire_detail_edittext_edittext = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_edittext, "field 'questionnaire_detail_edittext_edittext'", ExtendedEditText.class);
    }

    @Override
    public void unbind() {
        SpecialAddDetailAdapter.ViewHolderEdittext target = this.target;
        // Throws when bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnaire_detail_edittext_title = null;
        target.questionnaire_detail_edittext_edittext = null;
    }
}
