/*
 * Binds the label, edit field, unit text and container of an AddRecordAdapter.EditTextViewHolder
 * by view id when the holder is built, and nulls them again on unbind. Missing or wrongly typed
 * views make the constructor throw through Utils.findRequiredViewAsType. The holder is held only
 * until unbind, which may run a single time.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AddRecordAdapter$EditTextViewHolder_ViewBinding implements Unbinder {
    private AddRecordAdapter.EditTextViewHolder target;

    public AddRecordAdapter$EditTextViewHolder_ViewBinding(AddRecordAdapter.EditTextViewHolder target, View source) {
        this.target = target;
        target.tvIareLabel = Utils.findRequiredViewAsType(source, R.id.tv_iare_label, "field 'tvIareLabel'", TextView.class);
        target.etIareKey = Utils.findRequiredViewAsType(source, R.id.et_iare_key, "field 'etIareKey'", EditText.class);
        target.tvIareWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_iare_weight_unit, "field 'tvIareWeightUnit'", TextView.class);
        target.llIare = Utils.findRequiredViewAsType(source, R.id.ll_iare, "field 'llIare'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddRecordAdapter.EditTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes a second unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.tvIareLabel = null;
        target.etIareKey = null;
        target.tvIareWeightUnit = null;
        target.llIare = null;
    }
}
