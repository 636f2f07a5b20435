/*
 * Connects the activity's twelve annotated view fields to views in the inflated layout, and clears
 * them again on unbind. The constructor looks up each id and checks its type, throwing at once if
 * a view is missing or of another class. Unbind may be called only once.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyRecordDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null means the bindings are already cleared.
   */
  private DailyRecordDetailListActivity target;

  public DailyRecordDetailListActivity_ViewBinding(DailyRecordDetailListActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view can't be found or has
    // the wrong type.
    target.health_status_0 = Utils.findRequiredViewAsType(source, R.id.health_status_0, "field 'health_status_0'", ImageView.class);
    target.health_status_1 = Utils.findRequiredViewAsType(source, R.id.health_status_1, "field 'health_status_1'", ImageView.class);
    target.health_status_2 = Utils.findRequiredViewAsType(source, R.id.health_status_2, "field 'health_status_2'", ImageView.class);
    target.health_status_3 = Utils.findRequiredViewAsType(source, R.id.health_status_3, "field 'health_status_3'", ImageView.class);
    target.health_status_4 = Utils.findRequiredViewAsType(source, R.id.health_status_4, "field 'health_status_4'", ImageView.class);
    target.daily_record_header = Utils.findRequiredViewAsType(source, R.id.daily_record_header, "field 'daily_record_header'", CircleImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.daily_record_student_sex = Utils.findRequiredViewAsType(source, R.id.daily_record_student_sex, "field 'daily_record_student_sex'", ImageView.class);
    target.base_recycler_release = Utils.findRequiredViewAsType(source, R.id.base_recycler_release, "field 'base_recycler_release'", ImageView.class);
    target.daily_detail_time = Utils.findRequiredViewAsType(source, R.id.daily_detail_time, "field 'daily_detail_time'", AppCompatTextView.class);
    target.daily_record_student_name = Utils.findRequiredViewAsType(source, R.id.daily_record_student_name, "field 'daily_record_student_name'", AppCompatTextView.class);
    target.daily_record_student_age = Utils.findRequiredViewAsType(source, R.id.daily_record_student_age, "field 'daily_record_student_age'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DailyRecordDetailListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binder no longer points at the activity.
    this.target = null;

    // Every view field is set to null, so the activity no longer holds the views once unbind has
    // run.
    target.health_status_0 = null;
    target.health_status_1 = null;
    target.health_status_2 = null;
    target.health_status_3 = null;
    target.health_status_4 = null;
    target.daily_record_header = null;
    target.mRecyclerView = null;
    target.daily_record_student_sex = null;
    target.base_recycler_release = null;
    target.daily_detail_time = null;
    target.daily_record_student_name = null;
    target.daily_record_student_age = null;
  }
}
