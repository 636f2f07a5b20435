/*
 * Binds the views of RepairPersonDetailActivity's layout to that activity's fields, in the
 * ButterKnife style. The constructor looks up each view in the source hierarchy by resource id,
 * checks its type and stores it in a field of the target. Eleven clickable views get debounced
 * listeners that all forward to the target's single onViewClicked method. References to those
 * eleven views are also kept here, so that unbind can later null the target's fields and detach
 * every listener. The constructor must run before unbind, and unbind may run only once, because a
 * second call throws.
 */
package com.company.lepayTeacher.ui.activity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CarouselView;
import com.company.lepayTeacher.ui.widget.EvaluateRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the activity can release its views through unbind. The target field
 * doubles as the "still bound" marker that unbind checks.
 */
public class RepairPersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind sets it to null and treats a null value
   * as proof that the bindings were already cleared.
   */
  private RepairPersonDetailActivity target;

  /**
   * Kept apart from target.tvTitleRight because unbind nulls the activity's field first and still
   * needs this reference afterwards to remove the click listener.
   */
  private View tvTitleRightView;

  /**
   * The message and call icons come in four numbered pairs, one pair per person slot (1 to 4).
   * Each pair is stored here only so unbind can detach its listener.
   */
  private View repairMessage1View;

  private View repairCall1View;

  private View repairMessage2View;

  private View repairCall2View;

  private View repairMessage3View;

  private View repairCall3View;

  private View repairMessage4View;

  private View repairCall4View;

  /**
   * back_content and edit_Visit_reason_submit have no field on the activity. These two references
   * are the only handles unbind has for clearing their listeners.
   */
  private View backContentView;

  private View submitVisitReasonView;

  /**
   * source is the root view searched for every id. Every lookup is "required", so a missing id or
   * a view of the wrong class throws IllegalStateException at bind time, with the quoted
   * description in the message. Renaming or retyping a view in the layout therefore breaks binding
   * immediately rather than at first use.
   */
  public RepairPersonDetailActivity_ViewBinding(RepairPersonDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    View view;
    // Looked up untyped first, so the same View can be cast for the activity's field and also kept
    // locally for listener removal. The description names both the field and the click method
    // because either one may be the reason the view is required.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. Every
    // bound listener routes to the same onViewClicked, so the activity must tell the sources apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the constructor parameter captured by the anonymous class, not the field.
        // Clicks therefore keep reaching the activity even after unbind nulls this.target, until
        // unbind removes the listener itself.
        target.onViewClicked(clicked);
      }
    });
    // From here on, most views are bound only as fields, with no listener. Each call pairs one
    // resource id with the class the activity's field is declared as.
    target.tvRepairAddress = Utils.findRequiredViewAsType(source, R.id.tv_repair_address, "field 'tvRepairAddress'", TextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_repair_reason, "field 'editReason'", EditText.class);
    target.tvRepairType = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.repair_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRepairReason = Utils.findRequiredViewAsType(source, R.id.tv_repair_reason, "field 'tvRepairReason'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_repair_count, "field 'tvCount'", TextView.class);
    target.layoutRepairOptions = Utils.findRequiredViewAsType(source, R.id.layout_repair_options, "field 'layoutRepairOptions'", RelativeLayout.class);
    target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", LinearLayout.class);
    target.repairEvaluateRatingBar = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_rating_bar, "field 'repairEvaluateRatingBar'", EvaluateRatingBar.class);
    target.layoutEvaluate = Utils.findRequiredViewAsType(source, R.id.layout_evaluate, "field 'layoutEvaluate'", RelativeLayout.class);
    // Bound as a TextView whatever its name suggests. The activity's field must be declared as
    // TextView or a supertype, or the type check throws.
    target.iv_line_comment = Utils.findRequiredViewAsType(source, R.id.iv_line_comment, "field 'iv_line_comment'", TextView.class);
    // CarouselView is the project's own widget class. It is checked as that type, so the layout
    // must use exactly this class or a subclass for this id.
    target.layout_dealperson_banner = Utils.findRequiredViewAsType(source, R.id.layout_dealperson_banner, "field 'layout_dealperson_banner'", CarouselView.class);
    // Start of person slot 1: a background circle, a name label, an avatar and their container.
    // Unlike slots 2 to 4, slot 1 binds no comment text views, detail layout or line image.
    target.ivUserHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head_bg1, "field 'ivUserHeadBg1'", CircleImageView.class);
    target.tvUserHeadName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_head_name1, "field 'tvUserHeadName1'", TextView.class);
    target.ivUserHead1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head1, "field 'ivUserHead1'", CircleImageView.class);
    target.layoutUserHead1 = Utils.findRequiredViewAsType(source, R.id.layout_user_head1, "field 'layoutUserHead1'", RelativeLayout.class);
    // The message icon of slot 1 gets both a field and a click listener, following the same find,
    // cast, remember and listen sequence as the title's right text.
    view = Utils.findRequiredView(source, R.id.repair_message1, "field 'repairMessage1' and method 'onViewClicked'");
    target.repairMessage1 = Utils.castView(view, R.id.repair_message1, "field 'repairMessage1'", ImageView.class);
    repairMessage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The call icon of slot 1, bound the same way. Its listener is the second one stored for slot
    // 1.
    view = Utils.findRequiredView(source, R.id.repair_call1, "field 'repairCall1' and method 'onViewClicked'");
    target.repairCall1 = Utils.castView(view, R.id.repair_call1, "field 'repairCall1'", ImageView.class);
    repairCall1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Remaining slot 1 views: name, time, info containers, bottom time and the layout that holds
    // the call and message icons.
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'tvUserName1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.layoutUserInfo1 = Utils.findRequiredViewAsType(source, R.id.layout_userInfo1, "field 'layoutUserInfo1'", RelativeLayout.class);
    target.layoutPersonInfo1 = Utils.findRequiredViewAsType(source, R.id.layout_person_info1, "field 'layoutPersonInfo1'", RelativeLayout.class);
    target.tvTimeBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom1, "field 'tvTimeBottom1'", TextView.class);
    target.layoutCallAndMessage1 = Utils.findRequiredViewAsType(source, R.id.layout_call_and_message1, "field 'layoutCallAndMessage1'", LinearLayout.class);
    // Start of person slot 2. Besides the views slot 1 has, this slot also binds two comment text
    // views, a detail layout and a line image.
    target.ivUserHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_user_head_bg2, "field 'ivUserHeadBg2'", CircleImageView.class);
    target.tvUserHeadName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_head_name2, "field 'tvUserHeadName2'", TextView.class);
    target.ivUserHead2 = Utils.findRequiredViewAsType(source, R.id.iv_user_head2, "field 'ivUserHead2'", CircleImageView.class);
    target.layoutUserHead2 = Utils.findRequiredViewAsType(source, R.id.layout_user_head2, "field 'layoutUserHead2'", RelativeLayout.class);
    // Message and call icons for slot 2, wired exactly as in slot 1.
    view = Utils.findRequiredView(source, R.id.repair_message2, "field 'repairMessage2' and method 'onViewClicked'");
    target.repairMessage2 = Utils.castView(view, R.id.repair_message2, "field 'repairMessage2'", ImageView.class);
    repairMessage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_call2, "field 'repairCall2' and method 'onViewClicked'");
    target.repairCall2 = Utils.castView(view, R.id.repair_call2, "field 'repairCall2'", ImageView.class);
    repairCall2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The slot 2 container, name, time and info layouts, plus the comment-related views that slot
    // 1 lacks.
    target.layoutCallAndMessage2 = Utils.findRequiredViewAsType(source, R.id.layout_call_and_message2, "field 'layoutCallAndMessage2'", LinearLayout.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'tvUserName2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.layoutUserInfo2 = Utils.findRequiredViewAsType(source, R.id.layout_userInfo2, "field 'layoutUserInfo2'", RelativeLayout.class);
    target.layoutPersonInfo2 = Utils.findRequiredViewAsType(source, R.id.layout_person_info2, "field 'layoutPersonInfo2'", RelativeLayout.class);
    target.tvCommentNoBg2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_no_bg2, "field 'tvCommentNoBg2'", TextView.class);
    target.tvTimeBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom2, "field 'tvTimeBottom2'", TextView.class);
    target.tvCommentBg2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_bg2, "field 'tvCommentBg2'", TextView.class);
    target.layoutPersonDetail2 = Utils.findRequiredViewAsType(source, R.id.layout_person_detail2, "field 'layoutPersonDetail2'", RelativeLayout.class);
    target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    // Person slot 3 repeats slot 2's shape with ids ending in 3.
    target.ivUserHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_user_head_bg3, "field 'ivUserHeadBg3'", CircleImageView.class);
    target.tvUserHeadName3 = Utils.findRequiredViewAsType(source, R.id.tv_user_head_name3, "field 'tvUserHeadName3'", TextView.class);
    target.ivUserHead3 = Utils.findRequiredViewAsType(source, R.id.iv_user_head3, "field 'ivUserHead3'", CircleImageView.class);
    target.layoutUserHead3 = Utils.findRequiredViewAsType(source, R.id.layout_user_head3, "field 'layoutUserHead3'", RelativeLayout.class);
    // Message and call icons for slot 3, each with the shared debounced listener.
    view = Utils.findRequiredView(source, R.id.repair_message3, "field 'repairMessage3' and method 'onViewClicked'");
    target.repairMessage3 = Utils.castView(view, R.id.repair_message3, "field 'repairMessage3'", ImageView.class);
    repairMessage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_call3, "field 'repairCall3' and method 'onViewClicked'");
    target.repairCall3 = Utils.castView(view, R.id.repair_call3, "field 'repairCall3'", ImageView.class);
    repairCall3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutCallAndMessage3 = Utils.findRequiredViewAsType(source, R.id.layout_call_and_message3, "field 'layoutCallAndMessage3'", LinearLayout.class);
    target.tvUserName3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name3, "field 'tvUserName3'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.layoutUserInfo3 = Utils.findRequiredViewAsType(source, R.id.layout_userInfo3, "field 'layoutUserInfo3'", RelativeLayout.class);
    target.layoutPersonInfo3 = Utils.findRequiredViewAsType(source, R.id.layout_person_info3, "field 'layoutPersonInfo3'", RelativeLayout.class);
    target.tvCommentNoBg3 = Utils.findRequiredViewAsType(source, R.id.tv_comment_no_bg3, "field 'tvCommentNoBg3'", TextView.class);
    target.tvTimeBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom3, "field 'tvTimeBottom3'", TextView.class);
    target.tvCommentBg3 = Utils.findRequiredViewAsType(source, R.id.tv_comment_bg3, "field 'tvCommentBg3'", TextView.class);
    target.layoutPersonDetail3 = Utils.findRequiredViewAsType(source, R.id.layout_person_detail3, "field 'layoutPersonDetail3'", RelativeLayout.class);
    target.ivLine3 = Utils.findRequiredViewAsType(source, R.id.iv_line3, "field 'ivLine3'", ImageView.class);
    // A state image and the visit-reason group: container, EditText and count label. The group's
    // submit button is bound at the end, for click only.
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.edit_Visit_reason_layout = Utils.findRequiredViewAsType(source, R.id.edit_Visit_reason_layout, "field 'edit_Visit_reason_layout'", LinearLayout.class);
    target.edit_Visit_reason = Utils.findRequiredViewAsType(source, R.id.edit_Visit_reason, "field 'edit_Visit_reason'", EditText.class);
    target.edit_Visit_reason_count = Utils.findRequiredViewAsType(source, R.id.edit_Visit_reason_count, "field 'edit_Visit_reason_count'", TextView.class);
    // Person slot 4, again in slot 2's shape with ids ending in 4.
    target.ivUserHeadBg4 = Utils.findRequiredViewAsType(source, R.id.iv_user_head_bg4, "field 'ivUserHeadBg4'", CircleImageView.class);
    target.tvUserHeadName4 = Utils.findRequiredViewAsType(source, R.id.tv_user_head_name4, "field 'tvUserHeadName4'", TextView.class);
    target.ivUserHead4 = Utils.findRequiredViewAsType(source, R.id.iv_user_head4, "field 'ivUserHead4'", CircleImageView.class);
    target.layoutUserHead4 = Utils.findRequiredViewAsType(source, R.id.layout_user_head4, "field 'layoutUserHead4'", RelativeLayout.class);
    // Message and call icons for slot 4. These are the last icon pair that also gets a field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.repair_message4, "field 'repairMessage4' and method 'onViewClicked'");
    target.repairMessage4 = Utils.castView(view, R.id.repair_message4, "field 'repairMessage4'", ImageView.class);
    repairMessage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_call4, "field 'repairCall4' and method 'onViewClicked'");
    target.repairCall4 = Utils.castView(view, R.id.repair_call4, "field 'repairCall4'", ImageView.class);
    repairCall4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutCallAndMessage4 = Utils.findRequiredViewAsType(source, R.id.layout_call_and_message4, "field 'layoutCallAndMessage4'", LinearLayout.class);
    target.tvUserName4 = Utils.findRequiredViewAsType(source, R.id.tv_user_name4, "field 'tvUserName4'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tvTime4'", TextView.class);
    target.layoutUserInfo4 = Utils.findRequiredViewAsType(source, R.id.layout_userInfo4, "field 'layoutUserInfo4'", RelativeLayout.class);
    target.layoutPersonInfo4 = Utils.findRequiredViewAsType(source, R.id.layout_person_info4, "field 'layoutPersonInfo4'", RelativeLayout.class);
    target.tvCommentNoBg4 = Utils.findRequiredViewAsType(source, R.id.tv_comment_no_bg4, "field 'tvCommentNoBg4'", TextView.class);
    target.tvTimeBottom4 = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom4, "field 'tvTimeBottom4'", TextView.class);
    target.tvCommentBg4 = Utils.findRequiredViewAsType(source, R.id.tv_comment_bg4, "field 'tvCommentBg4'", TextView.class);
    target.layoutPersonDetail4 = Utils.findRequiredViewAsType(source, R.id.layout_person_detail4, "field 'layoutPersonDetail4'", RelativeLayout.class);
    target.ivLine4 = Utils.findRequiredViewAsType(source, R.id.iv_line4, "field 'ivLine4'", ImageView.class);
    // Bound only for its click. The description mentions just the method, since the activity has
    // no field for this view.
    view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
    backContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button of the visit-reason group, also click-only. Its clicks go to the same
    // onViewClicked as every other bound view.
    view = Utils.findRequiredView(source, R.id.edit_Visit_reason_submit, "method 'onViewClicked'");
    submitVisitReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Calling it again throws, because the first call
   * leaves target null.
   */
  @Override
  public void unbind() {
    // Copies the field to a local and nulls the field before any clearing. A repeated or nested
    // call therefore fails fast instead of clearing twice.
    RepairPersonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Any code that touches these
    // fields after unbind sees null.
    target.ivBack = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.tvRepairAddress = null;
    target.editReason = null;
    target.tvRepairType = null;
    target.recyclerView = null;
    target.tvRepairReason = null;
    target.tvCount = null;
    target.layoutRepairOptions = null;
    target.layoutPic = null;
    target.repairEvaluateRatingBar = null;
    target.layoutEvaluate = null;
    target.iv_line_comment = null;
    target.layout_dealperson_banner = null;
    target.ivUserHeadBg1 = null;
    target.tvUserHeadName1 = null;
    target.ivUserHead1 = null;
    target.layoutUserHead1 = null;
    target.repairMessage1 = null;
    target.repairCall1 = null;
    target.tvUserName1 = null;
    target.tvTime1 = null;
    target.layoutUserInfo1 = null;
    target.layoutPersonInfo1 = null;
    target.tvTimeBottom1 = null;
    target.layoutCallAndMessage1 = null;
    target.ivUserHeadBg2 = null;
    target.tvUserHeadName2 = null;
    target.ivUserHead2 = null;
    target.layoutUserHead2 = null;
    target.repairMessage2 = null;
    target.repairCall2 = null;
    target.layoutCallAndMessage2 = null;
    target.tvUserName2 = null;
    target.tvTime2 = null;
    target.layoutUserInfo2 = null;
    target.layoutPersonInfo2 = null;
    target.tvCommentNoBg2 = null;
    target.tvTimeBottom2 = null;
    target.tvCommentBg2 = null;
    target.layoutPersonDetail2 = null;
    target.ivLine2 = null;
    target.ivUserHeadBg3 = null;
    target.tvUserHeadName3 = null;
    target.ivUserHead3 = null;
    target.layoutUserHead3 = null;
    target.repairMessage3 = null;
    target.repairCall3 = null;
    target.layoutCallAndMessage3 = null;
    target.tvUserName3 = null;
    target.tvTime3 = null;
    target.layoutUserInfo3 = null;
    target.layoutPersonInfo3 = null;
    target.tvCommentNoBg3 = null;
    target.tvTimeBottom3 = null;
    target.tvCommentBg3 = null;
    target.layoutPersonDetail3 = null;
    target.ivLine3 = null;
    target.imageState = null;
    target.edit_Visit_reason_layout = null;
    target.edit_Visit_reason = null;
    target.edit_Visit_reason_count = null;
    target.ivUserHeadBg4 = null;
    target.tvUserHeadName4 = null;
    target.ivUserHead4 = null;
    target.layoutUserHead4 = null;
    target.repairMessage4 = null;
    target.repairCall4 = null;
    target.layoutCallAndMessage4 = null;
    target.tvUserName4 = null;
    target.tvTime4 = null;
    target.layoutUserInfo4 = null;
    target.layoutPersonInfo4 = null;
    target.tvCommentNoBg4 = null;
    target.tvTimeBottom4 = null;
    target.tvCommentBg4 = null;
    target.layoutPersonDetail4 = null;
    target.ivLine4 = null;

    // Each listener holds the captured activity, so a listener left on a view would keep the
    // activity reachable through that view. Every listener is detached, then this binding's
    // reference to the view is dropped.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    repairMessage1View.setOnClickListener(null);
    repairMessage1View = null;
    repairCall1View.setOnClickListener(null);
    repairCall1View = null;
    repairMessage2View.setOnClickListener(null);
    repairMessage2View = null;
    repairCall2View.setOnClickListener(null);
    repairCall2View = null;
    repairMessage3View.setOnClickListener(null);
    repairMessage3View = null;
    repairCall3View.setOnClickListener(null);
    repairCall3View = null;
    repairMessage4View.setOnClickListener(null);
    repairMessage4View = null;
    repairCall4View.setOnClickListener(null);
    repairCall4View = null;
    // The two click-only views are cleared last. They have no activity fields to null, so these
    // lines are their only cleanup.
    backContentView.setOnClickListener(null);
    backContentView = null;
    submitVisitReasonView.setOnClickListener(null);
    submitVisitReasonView = null;
  }
}
