/*
 * Wires ClassroomDealActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each id in source, checks its type, and assigns it to the matching field on
 * target. Five clickable views also get a debouncing listener that forwards to onViewClicked, and
 * those views are kept in private fields. unbind clears every field and listener and may run only
 * once per binding.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassroomDealActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private ClassroomDealActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach the listeners after the
   * target's fields are cleared.
   */
  private View backContentClick;

  private View repairMessageClick;

  private View repairCallClick;

  private View textYesClick;

  private View textNoClick;

  /**
   * Runs after the layout is set, since each required lookup fails when its id is missing from
   * source; the quoted descriptions name the field or method in that failure message.
   */
  public ClassroomDealActivity_ViewBinding(final ClassroomDealActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and type-checked in one step, failing if the view is not an
    // ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Views with both a field and a click handler are found once, then cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.back_content, "field 'backContent' and method 'onViewClicked'");
    target.backContent = Utils.castView(view, R.id.back_content, "field 'backContent'", RelativeLayout.class);
    backContentClick = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, then forwards
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
    target.rlNoticeMessage = Utils.findRequiredViewAsType(source, R.id.rl_notice_message, "field 'rlNoticeMessage'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    target.leaveType = Utils.findRequiredViewAsType(source, R.id.leave_type, "field 'leaveType'", RelativeLayout.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.leaveStart = Utils.findRequiredViewAsType(source, R.id.leave_start, "field 'leaveStart'", RelativeLayout.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.leaveEnd = Utils.findRequiredViewAsType(source, R.id.leave_end, "field 'leaveEnd'", RelativeLayout.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", TextView.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.dealHeaderBg = Utils.findRequiredViewAsType(source, R.id.deal_header_bg, "field 'dealHeaderBg'", CircleImageView.class);
    target.dealHeaderName = Utils.findRequiredViewAsType(source, R.id.deal_header_name, "field 'dealHeaderName'", TextView.class);
    target.dealHeader = Utils.findRequiredViewAsType(source, R.id.deal_header, "field 'dealHeader'", CircleImageView.class);
    target.dealHeaderLayout = Utils.findRequiredViewAsType(source, R.id.deal_header_layout, "field 'dealHeaderLayout'", RelativeLayout.class);
    // The message and call icons follow the same find, cast and listen pattern as the back area.
    view = Utils.findRequiredView(source, R.id.repair_message1, "field 'repairMessage1' and method 'onViewClicked'");
    target.repairMessage1 = Utils.castView(view, R.id.repair_message1, "field 'repairMessage1'", ImageView.class);
    repairMessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_call1, "field 'repairCall1' and method 'onViewClicked'");
    target.repairCall1 = Utils.castView(view, R.id.repair_call1, "field 'repairCall1'", ImageView.class);
    repairCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call-and-message container has no listener; showDetail toggles its visibility.
    target.layoutCallAndMessage1 = Utils.findRequiredViewAsType(source, R.id.layout_call_and_message1, "field 'layoutCallAndMessage1'", LinearLayout.class);
    target.tvRepairReleaseName1 = Utils.findRequiredViewAsType(source, R.id.tv_repair_release_name1, "field 'tvRepairReleaseName1'", TextView.class);
    target.tvRepairReleaseTime1 = Utils.findRequiredViewAsType(source, R.id.tv_repair_release_time1, "field 'tvRepairReleaseTime1'", TextView.class);
    target.layoutPersonDetail1 = Utils.findRequiredViewAsType(source, R.id.layout_person_detail1, "field 'layoutPersonDetail1'", RelativeLayout.class);
    // Approve and reject have no field on the activity, so they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.text_yes, "method 'onViewClicked'");
    textYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_no, "method 'onViewClicked'");
    textNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference this binding created, in the reverse direction of the constructor.
   */
  @Override
  public void unbind() {
    ClassroomDealActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first releases this binding's reference to the activity before the fields
    // are nulled.
    this.target = null;

    // Nulling the view fields lets the views be collected with the layout even if the activity
    // object outlives it.
    target.ivBack = null;
    target.tvTitleLeft = null;
    target.backContent = null;
    target.tvTitleMid = null;
    target.ivTitleRight = null;
    target.tvNoticeCount = null;
    target.rlNoticeMessage = null;
    target.tvTitleRight = null;
    target.title = null;
    target.ivType = null;
    target.tvChooseType = null;
    target.leaveType = null;
    target.ivStart = null;
    target.tvStartTime = null;
    target.leaveStart = null;
    target.ivEnd = null;
    target.tvEndTime = null;
    target.leaveEnd = null;
    target.editReason = null;
    target.imageState = null;
    target.tvCount = null;
    target.dealHeaderBg = null;
    target.dealHeaderName = null;
    target.dealHeader = null;
    target.dealHeaderLayout = null;
    target.repairMessage1 = null;
    target.repairCall1 = null;
    target.layoutCallAndMessage1 = null;
    target.tvRepairReleaseName1 = null;
    target.tvRepairReleaseTime1 = null;
    target.layoutPersonDetail1 = null;

    // Detaching each listener removes its reference back to target, and nulling the stored view
    // drops this binding's hold on it.
    backContentClick.setOnClickListener(null);
    backContentClick = null;
    repairMessageClick.setOnClickListener(null);
    repairMessageClick = null;
    repairCallClick.setOnClickListener(null);
    repairCallClick = null;
    textYesClick.setOnClickListener(null);
    textYesClick = null;
    textNoClick.setOnClickListener(null);
    textNoClick = null;
  }
}
