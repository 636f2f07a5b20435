/*
 * Fills the three view fields of an AddRecordAdapter.ChooseViewHolder from the row's view tree and
 * later clears them. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id
 * is absent or the view has another type. unbind works once; a second call finds target null and
 * throws.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AddRecordAdapter$ChooseViewHolder_ViewBinding implements Unbinder {
    private AddRecordAdapter.ChooseViewHolder target;

    public AddRecordAdapter$ChooseViewHolder_ViewBinding(AddRecordAdapter.ChooseViewHolder target, View source) {
        this.target = target;
        target.tvIarcLabel = Utils.findRequiredViewAsType(source, R.id.tv_iarc_label, "field 'tvIarcLabel'", TextView.class);
        target.tvIarcKey = Utils.findRequiredViewAsType(source, R.id.tv_iarc_key, "field 'tvIarcKey'", TextView.class);
        target.llIarc = Utils.findRequiredViewAsType(source, R.id.ll_iarc, "field 'llIarc'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddRecordAdapter.ChooseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any repeat call fails at the check above.
        this.target = null;

        target.tvIarcLabel = null;
        target.tvIarcKey = null;
        target.llIarc = null;
    }
}
