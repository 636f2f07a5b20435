/*
 * Connects a teacherInfoActivity to its layout. The constructor looks up each required view under
 * the source root, stores the typed views in the activity's fields and lists, and gives every
 * clickable row a debounced listener that forwards to target.onViewClicked. The binding keeps the
 * activity and each clickable view so that unbind can later null the activity's fields and detach
 * each listener. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class teacherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the marker that the bindings were
   * already cleared.
   */
  private teacherInfoActivity target;

  /**
   * Each of these seventeen views is held only so unbind can detach its listener. Post_bg and
   * submit are also stored on the activity as single fields; the other fifteen are not.
   */
  private View postBgView;

  private View submitView;

  private View typeBgView;

  private View typeDateBgView;

  private View mandarinLevelBgView;

  private View mandarinDateBgView;

  private View titleBgView;

  private View titleDateBgView;

  private View appointmentDateBgView;

  private View rankBgView;

  private View rankDateBgView;

  private View educationBgView;

  private View educationDateBgView;

  private View degreeBgView;

  private View degreeDateBgView;

  private View politicalBgView;

  private View politicalDateBgView;

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view has
   * another type, and the message names the field or method. So a layout change that drops or
   * retypes any of these ids fails here, with earlier fields already set and no listeners on later
   * rows.
   */
  public teacherInfoActivity_ViewBinding(final teacherInfoActivity target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call keeps the raw View in view, so the same object gets the
    // listener below. castView then requires that object to be a TextView.
    target.teacher_info_post_bg = Utils.castView(
        view = Utils.findRequiredView(source, R.id.teacher_info_post_bg, "field 'teacher_info_post_bg' and method 'onViewClicked'"), R.id.teacher_info_post_bg, "field 'teacher_info_post_bg'", TextView.class);
    postBgView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still pending.
    // This keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so the single onViewClicked in the
        // activity must tell all seventeen sources apart from this argument.
        target.onViewClicked(v);
      }
    });
    // The three free-text inputs must be EditText, and unlike the bg rows they get no click
    // listener.
    target.teacher_info_graduatedfrom = Utils.findRequiredViewAsType(source, R.id.teacher_info_graduatedfrom, "field 'teacher_info_graduatedfrom'", EditText.class);
    target.teacher_info_major = Utils.findRequiredViewAsType(source, R.id.teacher_info_major, "field 'teacher_info_major'", EditText.class);
    target.teacher_info_assessment = Utils.findRequiredViewAsType(source, R.id.teacher_info_assessment, "field 'teacher_info_assessment'", EditText.class);
    // Submit must be a Button; a plain TextView with this id would fail the cast.
    target.teacher_info_submit = Utils.castView(
        view = Utils.findRequiredView(source, R.id.teacher_info_submit, "field 'teacher_info_submit' and method 'onViewClicked'"), R.id.teacher_info_submit, "field 'teacher_info_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teacher_info_scrollview = Utils.findRequiredViewAsType(source, R.id.teacher_info_scrollview, "field 'teacher_info_scrollview'", ScrollView.class);
    target.teacher_info_empty = Utils.findRequiredViewAsType(source, R.id.teacher_info_empty, "field 'teacher_info_empty'", EmptyLayout.class);
    // From here on, rows are bound only for their click and the activity gets no field for them.
    // Because view is reused for each row, the copy kept in the matching field is what unbind
    // later needs.
    view = Utils.findRequiredView(source, R.id.teacher_info_type_bg, "method 'onViewClicked'");
    typeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_typedate_bg, "method 'onViewClicked'");
    typeDateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_mandarinlevel_bg, "method 'onViewClicked'");
    mandarinLevelBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_mandarindate_bg, "method 'onViewClicked'");
    mandarinDateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_title_bg, "method 'onViewClicked'");
    titleBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_titledate_bg, "method 'onViewClicked'");
    titleDateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_appointmentdate_bg, "method 'onViewClicked'");
    appointmentDateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_rank_bg, "method 'onViewClicked'");
    rankBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_rankdate_bg, "method 'onViewClicked'");
    rankDateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_education_bg, "method 'onViewClicked'");
    educationBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_educationdate_bg, "method 'onViewClicked'");
    educationDateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_degree_bg, "method 'onViewClicked'");
    degreeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_degreedate_bg, "method 'onViewClicked'");
    degreeDateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_political_bg, "method 'onViewClicked'");
    politicalBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_info_politicaldate_bg, "method 'onViewClicked'");
    politicalDateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // listFilteringNull would drop null entries, but every argument comes from a required lookup
    // that throws rather than returning null. Each list therefore keeps all its views in argument
    // order: here there are six entries, with index 0 the name view and index 5 the post view.
    target.baseInfoList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_name, "field 'baseInfoList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_sex, "field 'baseInfoList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_age, "field 'baseInfoList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_teacherage, "field 'baseInfoList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_nation, "field 'baseInfoList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_post, "field 'baseInfoList'", TextView.class));
    target.teacherQualificationsList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_type, "field 'teacherQualificationsList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_typedate, "field 'teacherQualificationsList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_mandarinlevel, "field 'teacherQualificationsList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_mandarindate, "field 'teacherQualificationsList'", TextView.class));
    // These are the same four views that got click listeners above. The second lookup returns them
    // again and now also requires each to be a TextView, so any clickable row must also be a text
    // view.
    target.teacherQualificationsBgList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_type_bg, "field 'teacherQualificationsBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_typedate_bg, "field 'teacherQualificationsBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_mandarinlevel_bg, "field 'teacherQualificationsBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_mandarindate_bg, "field 'teacherQualificationsBgList'", TextView.class));
    // This list and teacherRankBgList both hold five views in the same id order, so index 2 in
    // each is the appointment date row.
    target.teacherRankList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_title, "field 'teacherRankList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_titledate, "field 'teacherRankList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_appointmentdate, "field 'teacherRankList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_rank, "field 'teacherRankList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_rankdate, "field 'teacherRankList'", TextView.class));
    target.teacherRankBgList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_title_bg, "field 'teacherRankBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_titledate_bg, "field 'teacherRankBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_appointmentdate_bg, "field 'teacherRankBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_rank_bg, "field 'teacherRankBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_rankdate_bg, "field 'teacherRankBgList'", TextView.class));
    target.teacherEducationList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_education, "field 'teacherEducationList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_educationdate, "field 'teacherEducationList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_degree, "field 'teacherEducationList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_degreedate, "field 'teacherEducationList'", TextView.class));
    // This list has six entries against four in teacherEducationList. Indices 0 to 3 follow that
    // list's id order, while graduatedfrom_bg and major_bg at indices 4 and 5 have no partner
    // there and no click listener here.
    target.teacherEducationBgList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_education_bg, "field 'teacherEducationBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_educationdate_bg, "field 'teacherEducationBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_degree_bg, "field 'teacherEducationBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_degreedate_bg, "field 'teacherEducationBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_graduatedfrom_bg, "field 'teacherEducationBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_major_bg, "field 'teacherEducationBgList'", TextView.class));
    // Both political lists hold two views, teacher_info_political then its date, in matching
    // order.
    target.teacherPoliticalList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_political, "field 'teacherPoliticalList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_politicaldate, "field 'teacherPoliticalList'", TextView.class));
    target.teacherPoliticalBgList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.teacher_info_political_bg, "field 'teacherPoliticalBgList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.teacher_info_politicaldate_bg, "field 'teacherPoliticalBgList'", TextView.class));
  }

  @Override
  public void unbind() {
    // Copies the field first so the check and the clearing below work on one reference.
    teacherInfoActivity target = this.target;
    // A second unbind finds null here and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and lists drops its references to views of the old layout.
    // Activity code that reads them after unbind sees null.
    target.teacher_info_post_bg = null;
    target.teacher_info_graduatedfrom = null;
    target.teacher_info_major = null;
    target.teacher_info_assessment = null;
    target.teacher_info_submit = null;
    target.teacher_info_scrollview = null;
    target.teacher_info_empty = null;
    target.baseInfoList = null;
    target.teacherQualificationsList = null;
    target.teacherQualificationsBgList = null;
    target.teacherRankList = null;
    target.teacherRankBgList = null;
    target.teacherEducationList = null;
    target.teacherEducationBgList = null;
    target.teacherPoliticalList = null;
    target.teacherPoliticalBgList = null;

    // Each listener captured the constructor's target parameter, not this.target, so only removing
    // the listener stops later clicks from reaching the activity. The view fields are then nulled
    // so this binding holds no views either.
    postBgView.setOnClickListener(null);
    postBgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    typeBgView.setOnClickListener(null);
    typeBgView = null;
    typeDateBgView.setOnClickListener(null);
    typeDateBgView = null;
    mandarinLevelBgView.setOnClickListener(null);
    mandarinLevelBgView = null;
    mandarinDateBgView.setOnClickListener(null);
    mandarinDateBgView = null;
    titleBgView.setOnClickListener(null);
    titleBgView = null;
    titleDateBgView.setOnClickListener(null);
    titleDateBgView = null;
    appointmentDateBgView.setOnClickListener(null);
    appointmentDateBgView = null;
    rankBgView.setOnClickListener(null);
    rankBgView = null;
    rankDateBgView.setOnClickListener(null);
    rankDateBgView = null;
    educationBgView.setOnClickListener(null);
    educationBgView = null;
    educationDateBgView.setOnClickListener(null);
    educationDateBgView = null;
    degreeBgView.setOnClickListener(null);
    degreeBgView = null;
    degreeDateBgView.setOnClickListener(null);
    degreeDateBgView = null;
    politicalBgView.setOnClickListener(null);
    politicalBgView = null;
    politicalDateBgView.setOnClickListener(null);
    politicalDateBgView = null;
  }
}
