/*
 * Wires the homework detail screen's layout into its activity. The constructor looks up each
 * required view in the given root by id, casts it and stores it in the activity field of the same
 * name. It then routes taps on the edit and delete views to the activity's onViewClicked. unbind
 * reverses this, clearing every field and both click listeners so the activity no longer holds
 * views after teardown. The constructor must run before the activity touches any bound field, and
 * unbind may run only once.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private HomeworkDetailActivity target;

  /**
   * The edit and delete views have no field in the activity, so these references are kept only so
   * unbind can detach their click listeners.
   */
  private View editView;

  private View deleteView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * naming the field or method in the message, so a layout mismatch fails here rather than as a
   * later null pointer.
   */
  public HomeworkDetailActivity_ViewBinding(final HomeworkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.homeworkdetail_media_list = Utils.findRequiredViewAsType(source, R.id.homeworkdetail_media_list, "field 'homeworkdetail_media_list'", MyRecyclerView.class);
    target.homeworkdetail_media_layout = Utils.findRequiredViewAsType(source, R.id.homeworkdetail_media_layout, "field 'homeworkdetail_media_layout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    target.recyclerViewRead = Utils.findRequiredViewAsType(source, R.id.recycler_view_read, "field 'recyclerViewRead'", MyRecyclerView.class);
    target.layoutReadTitle = Utils.findRequiredViewAsType(source, R.id.layout_read_title, "field 'layoutReadTitle'", LinearLayout.class);
    target.homeworkdetail_audio_layout = Utils.findRequiredViewAsType(source, R.id.homeworkdetail_audio_layout, "field 'homeworkdetail_audio_layout'", RelativeLayout.class);
    target.homeworkdetail_audio = Utils.findRequiredViewAsType(source, R.id.homeworkdetail_audio, "field 'homeworkdetail_audio'", PEAudioLabel.class);
    view = Utils.findRequiredView(source, R.id.homeworkdetail_edit, "method 'onViewClicked'");
    editView = view;
    // The debouncing listener ignores a further click arriving in quick succession, so a double
    // tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Delete shares the same handler as edit; the activity tells the two apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.homeworkdetail_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail on this
    // check instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubject = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.tvContent = null;
    target.homeworkdetail_media_list = null;
    target.homeworkdetail_media_layout = null;
    target.scrollView = null;
    target.mErrorLayout = null;
    target.recyclerViewRead = null;
    target.layoutReadTitle = null;
    target.homeworkdetail_audio_layout = null;
    target.homeworkdetail_audio = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so the
    // views cannot keep it reachable.
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
