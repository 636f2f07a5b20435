/*
 * Connects the class temperature screen to temperatureMeasurementClassActivity. It fills the
 * activity's fields for the date label and arrows, slide arrows, swipe refresh, pager, default
 * image, four counters and error layout. It also sends clicks on ten views to the activity's
 * single OnClick(View), which must tell the sources apart by view id. unbind reverses this: it
 * nulls the activity fields, then removes each listener through the view references kept here.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

public class temperatureMeasurementClassActivity_ViewBinding implements Unbinder {
  private temperatureMeasurementClassActivity target;

  /**
   * Each of the ten view fields below holds one clicked view, only so unbind can detach its
   * listener. The four *_layout views are never assigned to activity fields, so these are their
   * only references here.
   */
  private View dateView;

  private View datePrevView;

  private View dateNextView;

  private View slideLeftView;

  private View slideRightView;

  private View defaultImgView;

  private View normalLayoutView;

  private View measuredLayoutView;

  private View unnormalLayoutView;

  private View unmeasuredLayoutView;

  public temperatureMeasurementClassActivity_ViewBinding(temperatureMeasurementClassActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view with an activity field follows the same three steps: find it untyped,
    // cast it into the typed field, then attach the listener. The description names both field and
    // method and appears in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_date, "field 'temperaturemeasurementstudent_date' and method 'OnClick'");
    target.temperaturemeasurementstudent_date = Utils.castView(view, R.id.temperaturemeasurementstudent_date, "field 'temperaturemeasurementstudent_date'", TextView.class);
    dateView = view;
    // Debounced so quick repeat taps are filtered. Every listener forwards to the same OnClick,
    // whatever view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Bound for refresh handling in the activity; no click listener is set.
    target.temperaturemeasurementstudent_swipe = Utils.findRequiredViewAsType(source, R.id.temperaturemeasurementstudent_swipe, "field 'temperaturemeasurementstudent_swipe'", SwipeRefreshLayout.class);
    // The previous-date and next-date arrows go through the same OnClick as the date label, so
    // they differ only by view id.
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_date_prev, "field 'temperaturemeasurementstudent_date_prev' and method 'OnClick'");
    target.temperaturemeasurementstudent_date_prev = Utils.castView(view, R.id.temperaturemeasurementstudent_date_prev, "field 'temperaturemeasurementstudent_date_prev'", TextView.class);
    datePrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_date_next, "field 'temperaturemeasurementstudent_date_next' and method 'OnClick'");
    target.temperaturemeasurementstudent_date_next = Utils.castView(view, R.id.temperaturemeasurementstudent_date_next, "field 'temperaturemeasurementstudent_date_next'", TextView.class);
    dateNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The left and right slide arrows are ImageViews, unlike the TextView date controls, but are
    // wired the same way.
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_slide_left, "field 'temperaturemeasurementstudent_slide_left' and method 'OnClick'");
    target.temperaturemeasurementstudent_slide_left = Utils.castView(view, R.id.temperaturemeasurementstudent_slide_left, "field 'temperaturemeasurementstudent_slide_left'", ImageView.class);
    slideLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_slide_right, "field 'temperaturemeasurementstudent_slide_right' and method 'OnClick'");
    target.temperaturemeasurementstudent_slide_right = Utils.castView(view, R.id.temperaturemeasurementstudent_slide_right, "field 'temperaturemeasurementstudent_slide_right'", ImageView.class);
    slideRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Pager field typed as NoScrollViewPager; only the field is set and no listener.
    target.temperaturemeasurementstudent_attendance = Utils.findRequiredViewAsType(source, R.id.temperaturemeasurementstudent_attendance, "field 'temperaturemeasurementstudent_attendance'", NoScrollViewPager.class);
    // The default image is both a field and a click source, like the date controls.
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_default_img, "field 'temperaturemeasurementstudent_default_img' and method 'OnClick'");
    target.temperaturemeasurementstudent_default_img = Utils.castView(view, R.id.temperaturemeasurementstudent_default_img, "field 'temperaturemeasurementstudent_default_img'", ImageView.class);
    defaultImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The four counters are display-only fields. Taps are caught by the four *_layout views bound
    // at the end, not by these texts.
    target.temperaturemeasurementstudent_measured_num = Utils.findRequiredViewAsType(source, R.id.temperaturemeasurementstudent_measured_num, "field 'temperaturemeasurementstudent_measured_num'", TextView.class);
    target.temperaturemeasurementstudent_unmeasured_num = Utils.findRequiredViewAsType(source, R.id.temperaturemeasurementstudent_unmeasured_num, "field 'temperaturemeasurementstudent_unmeasured_num'", TextView.class);
    target.temperaturemeasurementstudent_normal_num = Utils.findRequiredViewAsType(source, R.id.temperaturemeasurementstudent_normal_num, "field 'temperaturemeasurementstudent_normal_num'", TextView.class);
    target.temperaturemeasurementstudent_unnormal_num = Utils.findRequiredViewAsType(source, R.id.temperaturemeasurementstudent_unnormal_num, "field 'temperaturemeasurementstudent_unnormal_num'", TextView.class);
    // Error layout field; it gets no listener here.
    target.temperaturemeasurementstudent_error_layout = Utils.findRequiredViewAsType(source, R.id.temperaturemeasurementstudent_error_layout, "field 'temperaturemeasurementstudent_error_layout'", EmptyLayout.class);
    // The message names only the method because this view has no activity field.
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_measured_layout, "method 'OnClick'");
    measuredLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_unmeasured_layout, "method 'OnClick'");
    unmeasuredLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_normal_layout, "method 'OnClick'");
    normalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperaturemeasurementstudent_unnormal_layout, "method 'OnClick'");
    unnormalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because target was already cleared by the first.
    temperatureMeasurementClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding views after unbind. Anything that touches
    // them afterwards sees null.
    target.temperaturemeasurementstudent_date = null;
    target.temperaturemeasurementstudent_swipe = null;
    target.temperaturemeasurementstudent_date_prev = null;
    target.temperaturemeasurementstudent_date_next = null;
    target.temperaturemeasurementstudent_slide_left = null;
    target.temperaturemeasurementstudent_slide_right = null;
    target.temperaturemeasurementstudent_attendance = null;
    target.temperaturemeasurementstudent_default_img = null;
    target.temperaturemeasurementstudent_measured_num = null;
    target.temperaturemeasurementstudent_unmeasured_num = null;
    target.temperaturemeasurementstudent_normal_num = null;
    target.temperaturemeasurementstudent_unnormal_num = null;
    target.temperaturemeasurementstudent_error_layout = null;

    // Each anonymous listener captured the activity, so clearing it removes the view-to-activity
    // link. The view references are then dropped too.
    dateView.setOnClickListener(null);
    dateView = null;
    datePrevView.setOnClickListener(null);
    datePrevView = null;
    dateNextView.setOnClickListener(null);
    dateNextView = null;
    slideLeftView.setOnClickListener(null);
    slideLeftView = null;
    slideRightView.setOnClickListener(null);
    slideRightView = null;
    defaultImgView.setOnClickListener(null);
    defaultImgView = null;
    measuredLayoutView.setOnClickListener(null);
    measuredLayoutView = null;
    unmeasuredLayoutView.setOnClickListener(null);
    unmeasuredLayoutView = null;
    normalLayoutView.setOnClickListener(null);
    normalLayoutView = null;
    unnormalLayoutView.setOnClickListener(null);
    unnormalLayoutView = null;
  }
}
