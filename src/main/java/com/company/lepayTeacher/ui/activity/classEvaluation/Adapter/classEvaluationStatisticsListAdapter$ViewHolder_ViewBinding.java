/*
 * Binds a ranking row holder's clickable container and its rank, class name and score views by id,
 * then frees them on unbind. The container is fetched as a RelativeLayout and the other three as
 * TextViews; unbind nulls the stored holder first, so calling it again throws
 * IllegalStateException rather than clearing twice.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class classEvaluationStatisticsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private classEvaluationStatisticsListAdapter.ViewHolder target;

  public classEvaluationStatisticsListAdapter$ViewHolder_ViewBinding(classEvaluationStatisticsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so the layout must supply all four ids.
    target.classevaluationhome_score_item_layout = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_score_item_layout, "field 'classevaluationhome_score_item_layout'", RelativeLayout.class);
    target.classevaluationhome_statistics_item_num = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_statistics_item_num, "field 'classevaluationhome_statistics_item_num'", TextView.class);
    target.classevaluationhome_statistics_item_classname = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_statistics_item_classname, "field 'classevaluationhome_statistics_item_classname'", TextView.class);
    target.classevaluationhome_statistics_item_classscore = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_statistics_item_classscore, "field 'classevaluationhome_statistics_item_classscore'", TextView.class);
  }

  @Override
  public void unbind() {
    classEvaluationStatisticsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder stop pointing at the row's views.
    target.classevaluationhome_score_item_layout = null;
    target.classevaluationhome_statistics_item_num = null;
    target.classevaluationhome_statistics_item_classname = null;
    target.classevaluationhome_statistics_item_classscore = null;
  }
}
