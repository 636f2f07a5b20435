/*
 * Connects the activity's two view fields to the layout: the constructor finds each id in the
 * source view and casts it, and it fails with a message naming the field if the id is absent or
 * the view has another type. unbind sets both fields to null and works once; a second call throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.MaxLengthRecyclerView;
import com.company.lepayTeacher.ui.widget.ScrollableNestScrollView;

public class DailyRecordFormActivity_ViewBinding implements Unbinder {
  private DailyRecordFormActivity target;

  public DailyRecordFormActivity_ViewBinding(DailyRecordFormActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.maxLength_recyclerView, "field 'mRecyclerView'", MaxLengthRecyclerView.class);
    target.nest_refreshLayout = Utils.findRequiredViewAsType(source, R.id.nest_refreshLayout, "field 'nest_refreshLayout'", ScrollableNestScrollView.class);
  }

  @Override
  public void unbind() {
    DailyRecordFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nest_refreshLayout = null;
  }
}
