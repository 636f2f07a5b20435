/*
 * Connects the statistics activity's annotated fields to the views of its layout and sends clicks
 * on the class row to onViewClicked. The constructor looks up each view by id in the given source
 * view, checks its type and assigns it to the activity. unbind reverses this by clearing every
 * field and removing the click listener. The binding holds the activity until unbind, which may
 * run only once.
 */
package com.company.lepayTeacher.ui.activity.schoolStatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class schoolStatisticsMainActivity_ViewBinding implements Unbinder {
  private schoolStatisticsMainActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set.
   */
  private View classView;

  public schoolStatisticsMainActivity_ViewBinding(final schoolStatisticsMainActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from source or
    // the view has another type, so the layout and the fields must stay in step.
    target.schoolstatisticsmain_aachart = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmain_aachart, "field 'schoolstatisticsmain_aachart'", AAChartView.class);
    target.schoolstatisticsmain_class_name = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmain_class_name, "field 'schoolstatisticsmain_class_name'", TextView.class);
    target.schoolstatisticsmain_updatetime = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmain_updatetime, "field 'schoolstatisticsmain_updatetime'", TextView.class);
    target.schoolstatisticsmain_allcount = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmain_allcount, "field 'schoolstatisticsmain_allcount'", TextView.class);
    target.schoolstatisticsmain_list = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmain_list, "field 'schoolstatisticsmain_list'", RecyclerView.class);
    // The class row is both a field and a click target, so the raw view is found first and cast
    // separately, and the raw view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.schoolstatisticsmain_class, "field 'schoolstatisticsmain_class' and method 'onViewClicked'");
    target.schoolstatisticsmain_class = Utils.castView(view, R.id.schoolstatisticsmain_class, "field 'schoolstatisticsmain_class'", LinearLayout.class);
    classView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schoolstatisticsmain_class_icon = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmain_class_icon, "field 'schoolstatisticsmain_class_icon'", ImageView.class);
    target.schoolstatisticsmain_radiogroup = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmain_radiogroup, "field 'schoolstatisticsmain_radiogroup'", RadioGroup.class);
    target.schoolstatisticsmain_class_emptyLayout = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmain_class_emptyLayout, "field 'schoolstatisticsmain_class_emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    schoolStatisticsMainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolstatisticsmain_aachart = null;
    target.schoolstatisticsmain_class_name = null;
    target.schoolstatisticsmain_updatetime = null;
    target.schoolstatisticsmain_allcount = null;
    target.schoolstatisticsmain_list = null;
    target.schoolstatisticsmain_class = null;
    target.schoolstatisticsmain_class_icon = null;
    target.schoolstatisticsmain_radiogroup = null;
    target.schoolstatisticsmain_class_emptyLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    classView.setOnClickListener(null);
    classView = null;
  }
}
