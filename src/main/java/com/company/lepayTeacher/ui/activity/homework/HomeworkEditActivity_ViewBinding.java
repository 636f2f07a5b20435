/*
 * Connects the homework edit layout to its activity. Each bound view is found by id in the root,
 * cast and stored in the activity field of the same name. Taps on the class selector, course
 * selector, submit button and audio-clear view are routed to the activity's onViewClicked. The
 * four clickable views are also held here so unbind can detach their listeners; unbind then clears
 * every field and may be called only once.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.ilike.voicerecorder.widget.VoiceRecorderView;

public class HomeworkEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private HomeworkEditActivity target;

  private View selectClassView;

  private View selectCourseView;

  /**
   * Submit and audio-clear are click targets only, with no activity field, so these references are
   * unbind's only handle on them.
   */
  private View submitView;

  private View audioClearView;

  public HomeworkEditActivity_ViewBinding(final HomeworkEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // select_class is both a field and a click target, so the view is found once, cast separately,
    // and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.select_class, "field 'select_class' and method 'onViewClicked'");
    target.select_class = Utils.castView(view, R.id.select_class, "field 'select_class'", RelativeLayout.class);
    selectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course, "field 'select_course' and method 'onViewClicked'");
    target.select_course = Utils.castView(view, R.id.select_course, "field 'select_course'", RelativeLayout.class);
    selectCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or wrong view type in the layout throws here, with the field name in the
    // message.
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.homework_addlist = Utils.findRequiredViewAsType(source, R.id.homework_addlist, "field 'homework_addlist'", MyRecyclerView.class);
    target.homework_audio_record = Utils.findRequiredViewAsType(source, R.id.homework_audio_record, "field 'homework_audio_record'", AppCompatImageView.class);
    target.homework_audio_label = Utils.findRequiredViewAsType(source, R.id.homework_audio_label, "field 'homework_audio_label'", PEAudioLabel.class);
    target.homework_voice_recorder = Utils.findRequiredViewAsType(source, R.id.homework_voice_recorder, "field 'homework_voice_recorder'", VoiceRecorderView.class);
    // All four click targets feed one method, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.homework_edit_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_clear, "method 'onViewClicked'");
    audioClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkEditActivity target = this.target;
    // Nulling target before clearing fields means a second unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvCourseName = null;
    target.select_class = null;
    target.select_course = null;
    target.editReason = null;
    target.tvCount = null;
    target.homework_addlist = null;
    target.homework_audio_record = null;
    target.homework_audio_label = null;
    target.homework_voice_recorder = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // cannot keep it reachable.
    selectClassView.setOnClickListener(null);
    selectClassView = null;
    selectCourseView.setOnClickListener(null);
    selectCourseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    audioClearView.setOnClickListener(null);
    audioClearView = null;
  }
}
