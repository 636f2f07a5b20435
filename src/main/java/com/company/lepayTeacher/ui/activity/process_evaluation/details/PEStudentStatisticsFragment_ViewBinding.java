/*
 * Connects the views of PEStudentStatisticsFragment to its fields by resource id and sends clicks
 * on the semester selector and on the two slide arrows to the fragment's onClick. The constructor
 * does every lookup at once, so all views must be present under source. unbind sets each field to
 * null and removes the three listeners. unbind must not be called twice, because it throws once
 * target has been cleared.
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

public class PEStudentStatisticsFragment_ViewBinding implements Unbinder {
  private PEStudentStatisticsFragment target;

  /**
   * Views that carry click listeners are kept in these fields so that unbind can detach their
   * listeners.
   */
  private View statisticSeeWayView;

  private View slideRightView;

  private View slideLeftView;

  /**
   * Needs the fragment and the root view holding every id below; any missing or mistyped view
   * makes this constructor throw.
   */
  public PEStudentStatisticsFragment_ViewBinding(
      final PEStudentStatisticsFragment target, View source) {
    this.target = target;

    // listview holds the fragment's list; each findRequiredViewAsType call checks both that the id
    // exists and that the view has the given class.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.pe_statistic_date = Utils.findRequiredViewAsType(source, R.id.pe_statistic_date, "field 'pe_statistic_date'", AppCompatTextView.class);
    target.best_student = Utils.findRequiredViewAsType(source, R.id.best_student, "field 'best_student'", AppCompatTextView.class);
    target.best_student_name = Utils.findRequiredViewAsType(source, R.id.best_student_name, "field 'best_student_name'", AppCompatTextView.class);
    target.hottest_evaluation = Utils.findRequiredViewAsType(source, R.id.hottest_evaluation, "field 'hottest_evaluation'", AppCompatTextView.class);
    target.hottest_evaluation_img = Utils.findRequiredViewAsType(source, R.id.hottest_evaluation_img, "field 'hottest_evaluation_img'", AppCompatImageView.class);
    target.hottest_evaluation_name = Utils.findRequiredViewAsType(source, R.id.hottest_evaluation_name, "field 'hottest_evaluation_name'", AppCompatTextView.class);
    target.praise_score = Utils.findRequiredViewAsType(source, R.id.praise_score, "field 'praise_score'", AppCompatTextView.class);
    target.promoted_score = Utils.findRequiredViewAsType(source, R.id.promoted_score, "field 'promoted_score'", AppCompatTextView.class);
    // statistic_see_way is both a field and a click target: it is found once as a plain View, then
    // cast to LinearLayout for the field, and the same object gets the listener.
    statisticSeeWayView = Utils.findRequiredView(source, R.id.statistic_see_way, "field 'statistic_see_way' and method 'onClick'");
    target.statistic_see_way = Utils.castView(statisticSeeWayView, R.id.statistic_see_way, "field 'statistic_see_way'", LinearLayout.class);
    // The three clickable views all call the same target.onClick, which receives the clicked view
    // and so can tell them apart by id.
    statisticSeeWayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The arrow beside the selector is bound here under the same id name the histogram fragment
    // uses for its own arrow.
    target.pe_change_sort_arrow = Utils.findRequiredViewAsType(source, R.id.pe_change_sort_arrow, "field 'pe_change_sort_arrow'", ImageView.class);
    target.pe_statistic_label = Utils.findRequiredViewAsType(source, R.id.pe_statistic_label, "field 'pe_statistic_label'", AppCompatTextView.class);
    target.pe_statistic_average = Utils.findRequiredViewAsType(source, R.id.pe_statistic_average, "field 'pe_statistic_average'", AppCompatTextView.class);
    target.pe_statistic_numbers_label = Utils.findRequiredViewAsType(source, R.id.pe_statistic_numbers_label, "field 'pe_statistic_numbers_label'", AppCompatTextView.class);
    target.pe_statistic_numbers = Utils.findRequiredViewAsType(source, R.id.pe_statistic_numbers, "field 'pe_statistic_numbers'", AppCompatTextView.class);
    target.pe_detail_statistics = Utils.findRequiredViewAsType(source, R.id.pe_detail_statistics, "field 'pe_detail_statistics'", AppCompatTextView.class);
    target.praise_score_star = Utils.findRequiredViewAsType(source, R.id.praise_score_star, "field 'praise_score_star'", AppCompatImageView.class);
    target.promoted_score_star = Utils.findRequiredViewAsType(source, R.id.promoted_score_star, "field 'promoted_score_star'", AppCompatImageView.class);
    target.statistic_see_way_name = Utils.findRequiredViewAsType(source, R.id.statistic_see_way_name, "field 'statistic_see_way_name'", TextView.class);
    // no_data_layout and loadmore_data further down are both EmptyLayout views, bound to separate
    // ids.
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", EmptyLayout.class);
    target.pe_statistic_star = Utils.findRequiredViewAsType(source, R.id.pe_statistic_star, "field 'pe_statistic_star'", AppCompatImageView.class);
    // The right slide arrow follows the same pattern as the selector: it is found once, cast to
    // ImageView for the field, and given a listener.
    slideRightView = Utils.findRequiredView(source, R.id.viewpager_attendance_slide_right, "field 'viewpager_attendance_slide_right' and method 'onClick'");
    target.viewpager_attendance_slide_right = Utils.castView(slideRightView, R.id.viewpager_attendance_slide_right, "field 'viewpager_attendance_slide_right'", ImageView.class);
    slideRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left slide arrow is bound the same way as the right one and also reports to onClick.
    slideLeftView = Utils.findRequiredView(source, R.id.viewpager_attendance_slide_left, "field 'viewpager_attendance_slide_left' and method 'onClick'");
    target.viewpager_attendance_slide_left = Utils.castView(slideLeftView, R.id.viewpager_attendance_slide_left, "field 'viewpager_attendance_slide_left'", ImageView.class);
    slideLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadmore_data = Utils.findRequiredViewAsType(source, R.id.loadmore_data, "field 'loadmore_data'", EmptyLayout.class);
    // The field name mRefreshLayout differs from its id base_refreshLayout; the binding goes by
    // the id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_refreshLayout, "field 'mRefreshLayout'", RecyclerNestScrollRefreshLayout.class);
    // showself_check is bound as a CheckBox; any other view type under that id makes the cast
    // fail.
    target.showself_check = Utils.findRequiredViewAsType(source, R.id.showself_check, "field 'showself_check'", CheckBox.class);
    target.best_student_star = Utils.findRequiredViewAsType(source, R.id.best_student_star, "field 'best_student_star'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PEStudentStatisticsFragment target = this.target;
    // target is cleared first, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field filled in the constructor is set to null, so the fragment stops holding views
    // once it is unbound.
    target.listview = null;
    target.pe_statistic_date = null;
    target.best_student = null;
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
    target.pe_statistic_numbers_label = null;
    target.pe_statistic_numbers = null;
    target.pe_detail_statistics = null;
    target.praise_score_star = null;
    target.promoted_score_star = null;
    target.statistic_see_way_name = null;
    target.no_data_layout = null;
    target.pe_statistic_star = null;
    target.viewpager_attendance_slide_right = null;
    target.viewpager_attendance_slide_left = null;
    target.loadmore_data = null;
    target.mRefreshLayout = null;
    target.showself_check = null;
    target.best_student_star = null;

    // Each stored click view loses its listener and is then dropped, so none of them keeps the
    // fragment reachable.
    statisticSeeWayView.setOnClickListener(null);
    statisticSeeWayView = null;
    slideRightView.setOnClickListener(null);
    slideRightView = null;
    slideLeftView.setOnClickListener(null);
    slideLeftView = null;
  }
}
