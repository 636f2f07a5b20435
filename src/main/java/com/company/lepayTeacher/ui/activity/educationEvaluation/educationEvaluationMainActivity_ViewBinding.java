/*
 * Binds the main activity's ViewPager and radio group from a root view, and clears both fields
 * once on unbind.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

public class educationEvaluationMainActivity_ViewBinding implements Unbinder {
  private educationEvaluationMainActivity target;

  public educationEvaluationMainActivity_ViewBinding(educationEvaluationMainActivity target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not a NoScrollViewPager.
    target.educationevaluation_viewpager = Utils.findRequiredViewAsType(source, R.id.educationevaluation_viewpager, "field 'educationevaluation_viewpager'", NoScrollViewPager.class);
    target.educationevaluation_radiogroup = Utils.findRequiredViewAsType(source, R.id.educationevaluation_radiogroup, "field 'educationevaluation_radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    educationEvaluationMainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationevaluation_viewpager = null;
    target.educationevaluation_radiogroup = null;
  }
}
