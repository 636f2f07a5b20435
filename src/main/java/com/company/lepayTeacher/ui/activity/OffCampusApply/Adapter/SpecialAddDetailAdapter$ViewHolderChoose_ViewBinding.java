/*
 * Connects a ViewHolderChoose to its row view. The constructor finds the title TextView and the
 * options RecyclerView inside source by id and stores them in the holder's fields. unbind later
 * clears those fields and drops the target reference.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderChoose_ViewBinding implements Unbinder {
    private SpecialAddDetailAdapter.ViewHolderChoose target;

    public SpecialAddDetailAdapter$ViewHolderChoose_ViewBinding(SpecialAddDetailAdapter.ViewHolderChoose target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting the field text if source lacks the id or the
        // view found there is of another class.
        target.questionnaire_detail_choose_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_title, "field 'questionnaire_detail_choose_title'", TextView.class);
        target.questionnaire_detail_choose_list = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_list, "field 'questionnaire_detail_choose_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecialAddDetailAdapter.ViewHolderChoose target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnaire_detail_choose_title = null;
        target.questionnaire_detail_choose_list = null;
    }
}
