/*
 * Binds PEStatisticsFragment's view fields to views looked up by id in the source view. Clicks on
 * the semester header and on the left and right slide arrows are routed to the fragment's single
 * onClick. Views that carry a click listener are also kept in their own fields, so unbind can
 * detach the listener after nulling every bound field. unbind may run once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerNestScrollRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PEStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private PEStatisticsFragment target;

  /**
   * Clickable views are captured here at bind time, so unbind can still reach them after it has
   * nulled the fragment's own fields.
   */
  private View statisticSeeWayView;

  private View slideRightView;

  private View slideLeftView;

  public PEStatisticsFragment_ViewBinding(final PEStatisticsFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: first as the raw view for the listener, then cast
    // to the field's type.
    View view;
    // Required lookups fail immediately when an id is absent from the inflated layout, and the
    // message names the field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.pe_statistic_date = Utils.findRequiredViewAsType(source, R.id.pe_statistic_date, "field 'pe_statistic_date'", AppCompatTextView.class);
    target.best_student = Utils.findRequiredViewAsType(source, R.id.best_student, "field 'best_student'", AppCompatTextView.class);
    target.best_student_portrait = Utils.findRequiredViewAsType(source, R.id.best_student_portrait, "field 'best_student_portrait'", CircleImageView.class);
    target.best_student_name = Utils.findRequiredViewAsType(source, R.id.best_student_name, "field 'best_student_name'", AppCompatTextView.class);
    target.hottest_evaluation = Utils.findRequiredViewAsType(source, R.id.hottest_evaluation, "field 'hottest_evaluation'", AppCompatTextView.class);
    target.hottest_evaluation_img = Utils.findRequiredViewAsType(source, R.id.hottest_evaluation_img, "field 'hottest_evaluation_img'", AppCompatImageView.class);
    target.hottest_evaluation_name = Utils.findRequiredViewAsType(source, R.id.hottest_evaluation_name, "field 'hottest_evaluation_name'", AppCompatTextView.class);
    target.praise_score = Utils.findRequiredViewAsType(source, R.id.praise_score, "field 'praise_score'", AppCompatTextView.class);
    target.promoted_score = Utils.findRequiredViewAsType(source, R.id.promoted_score, "field 'promoted_score'", AppCompatTextView.class);
    // The description names both the field and the method, so a failure reports every use of this
    // id.
    view = Utils.findRequiredView(source, R.id.statistic_see_way, "field 'statistic_see_way' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before storing it, and otherwise fails
    // with the field name.
    target.statistic_see_way = Utils.castView(view, R.id.statistic_see_way, "field 'statistic_see_way'", LinearLayout.class);
    statisticSeeWayView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pe_change_sort_arrow = Utils.findRequiredViewAsType(source, R.id.pe_change_sort_arrow, "field 'pe_change_sort_arrow'", ImageView.class);
    target.pe_statistic_label = Utils.findRequiredViewAsType(source, R.id.pe_statistic_label, "field 'pe_statistic_label'", AppCompatTextView.class);
    target.pe_statistic_average = Utils.findRequiredViewAsType(source, R.id.pe_statistic_average, "field 'pe_statistic_average'", AppCompatTextView.class);
    target.pe_statistic_star = Utils.findRequiredViewAsType(source, R.id.pe_statistic_star, "field 'pe_statistic_star'", AppCompatImageView.class);
    target.pe_statistic_numbers_label = Utils.findRequiredViewAsType(source, R.id.pe_statistic_numbers_label, "field 'pe_statistic_numbers_label'", AppCompatTextView.class);
    target.pe_statistic_numbers = Utils.findRequiredViewAsType(source, R.id.pe_statistic_numbers, "field 'pe_statistic_numbers'", AppCompatTextView.class);
    // The field name mRefreshLayout differs from its id base_refreshLayout; the id is what must
    // exist in the layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_refreshLayout, "field 'mRefreshLayout'", RecyclerNestScrollRefreshLayout.class);
    target.praise_score_star = Utils.findRequiredViewAsType(source, R.id.praise_score_star, "field 'praise_score_star'", AppCompatImageView.class);
    target.promoted_score_star = Utils.findRequiredViewAsType(source, R.id.promoted_score_star, "field 'promoted_score_star'", AppCompatImageView.class);
    target.showself_check = Utils.findRequiredViewAsType(source, R.id.showself_check, "field 'showself_check'", CheckBox.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", EmptyLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", EmptyLayout.class);
    target.statistic_see_way_name = Utils.findRequiredViewAsType(source, R.id.statistic_see_way_name, "field 'statistic_see_way_name'", TextView.class);
    // The slide arrows share onClick with the header, so the fragment tells the three apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.viewpager_attendance_slide_right, "field 'viewpager_attendance_slide_right' and method 'onClick'");
    target.viewpager_attendance_slide_right = Utils.castView(view, R.id.viewpager_attendance_slide_right, "field 'viewpager_attendance_slide_right'", ImageView.class);
    slideRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpager_attendance_slide_left, "field 'viewpager_attendance_slide_left' and method 'onClick'");
    target.viewpager_attendance_slide_left = Utils.castView(view, R.id.viewpager_attendance_slide_left, "field 'viewpager_attendance_slide_left'", ImageView.class);
    slideLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadmore_data = Utils.findRequiredViewAsType(source, R.id.loadmore_data, "field 'loadmore_data'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    PEStatisticsFragment target = this.target;
    // Checking and clearing target first makes a second unbind fail before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment holds no views once its view is gone.
    target.listview = null;
    target.pe_statistic_date = null;
    target.best_student = null;
    target.best_student_portrait = null;
    target.best_student_name = null;
    target.hottest_evaluation = null;
    target.hottest_evaluation_img = null;
    target.hottest_evaluation_name = null;
    target.praise_score = null;
    target.promoted_score = null;
    target.statistic_see_way = null;
    target.pe_change_sort_arrow = null;
    target.pe_statistic_label = null;
    target.pe_statistic_average = null;
    target.pe_statistic_star = null;
    target.pe_statistic_numbers_label = null;
    target.pe_statistic_numbers = null;
    target.mRefreshLayout = null;
    target.praise_score_star = null;
    target.promoted_score_star = null;
    target.showself_check = null;
    target.error_layout = null;
    target.no_data_layout = null;
    target.statistic_see_way_name = null;
    target.viewpager_attendance_slide_right = null;
    target.viewpager_attendance_slide_left = null;
    target.loadmore_data = null;

    // Listeners are removed from the views captured at bind time, and those references are then
    // dropped.
    statisticSeeWayView.setOnClickListener(null);
    statisticSeeWayView = null;
    slideRightView.setOnClickListener(null);
    slideRightView = null;
    slideLeftView.setOnClickListener(null);
    slideLeftView = null;
  }
}
