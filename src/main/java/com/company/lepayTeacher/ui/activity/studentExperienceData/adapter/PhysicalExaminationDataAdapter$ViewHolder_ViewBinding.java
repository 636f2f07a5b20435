/*
 * Assigns the time, evaluation and view-link TextViews of a PhysicalExaminationDataAdapter row by
 * id when the holder is built and clears them in unbind. A missing or wrongly typed view makes the
 * constructor throw through Utils.findRequiredViewAsType, and a second unbind throws
 * IllegalStateException because target is nulled on the first.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PhysicalExaminationDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PhysicalExaminationDataAdapter.ViewHolder target;

    public PhysicalExaminationDataAdapter$ViewHolder_ViewBinding(PhysicalExaminationDataAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvIpedTime = Utils.findRequiredViewAsType(source, R.id.tv_iped_time, "field 'tvIpedTime'", TextView.class);
        target.tvIpedEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_iped_evaluation, "field 'tvIpedEvaluation'", TextView.class);
        target.tvIpedView = Utils.findRequiredViewAsType(source, R.id.tv_iped_view, "field 'tvIpedView'", TextView.class);
    }

    @Override
    public void unbind() {
        PhysicalExaminationDataAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIpedTime = null;
        target.tvIpedEvaluation = null;
        target.tvIpedView = null;
    }
}
