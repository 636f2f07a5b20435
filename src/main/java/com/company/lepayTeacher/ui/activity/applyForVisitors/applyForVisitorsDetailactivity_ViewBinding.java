/*
 * Binds the detail activity's views and click handlers to the inflated layout, and undoes that in
 * unbind. The constructor looks up each required view by id and assigns it to the matching
 * activity field. The four clickable views get debounced listeners that all call the activity's
 * single onClick. References to those four views are kept so that unbind can detach their
 * listeners. unbind can succeed only once, because it clears target and a second call throws.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class applyForVisitorsDetailactivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null here means the bindings are already gone.
   */
  private applyForVisitorsDetailactivity target;

  /**
   * Kept only so that unbind can remove its click listener; the same holds for the three view
   * fields below.
   */
  private View viewPhoto;

  private View viewSubmitAgree;

  private View viewSubmitRefuse;

  private View viewPhoneLayout;

  public applyForVisitorsDetailactivity_ViewBinding(final applyForVisitorsDetailactivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.visitorsdetail_target = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_target, "field 'visitorsdetail_target'", TextView.class);
    target.visitorsdetail_time = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_time, "field 'visitorsdetail_time'", TextView.class);
    target.visitorsdetail_reason = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_reason, "field 'visitorsdetail_reason'", TextView.class);
    target.visitorsdetail_name = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_name, "field 'visitorsdetail_name'", TextView.class);
    target.visitorsdetail_phone = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_phone, "field 'visitorsdetail_phone'", TextView.class);
    target.visitorsdetail_walk = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_walk, "field 'visitorsdetail_walk'", RadioButton.class);
    target.visitorsdetail_drive = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_drive, "field 'visitorsdetail_drive'", RadioButton.class);
    target.visitorsdetail_carnumber_layout = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_carnumber_layout, "field 'visitorsdetail_carnumber_layout'", LinearLayout.class);
    target.visitorsdetail_carnumber = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_carnumber, "field 'visitorsdetail_carnumber'", TextView.class);
    target.visitorsdetail_visitorsnumber = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_visitorsnumber, "field 'visitorsdetail_visitorsnumber'", TextView.class);
    // The photo is both a bound field and a click source, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.visitorsdetail_photo, "field 'visitorsdetail_photo' and method 'onClick'");
    target.visitorsdetail_photo = Utils.castView(view, R.id.visitorsdetail_photo, "field 'visitorsdetail_photo'", ImageView.class);
    viewPhoto = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.visitorsdetail_from = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_from, "field 'visitorsdetail_from'", TextView.class);
    target.visitorsdetail_submit_layout = Utils.findRequiredViewAsType(source, R.id.visitorsdetail_submit_layout, "field 'visitorsdetail_submit_layout'", LinearLayout.class);
    // The approve button has no field in the activity, only a click listener. The same is true of
    // the refuse button and the phone row below.
    view = Utils.findRequiredView(source, R.id.visitorsdetail_submit_agree, "method 'onClick'");
    viewSubmitAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitorsdetail_submit_refuse, "method 'onClick'");
    viewSubmitRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitorsdetail_phone_layout, "method 'onClick'");
    viewPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the lines below can still null the
    // activity's fields.
    applyForVisitorsDetailactivity target = this.target;
    // A second unbind fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorsdetail_target = null;
    target.visitorsdetail_time = null;
    target.visitorsdetail_reason = null;
    target.visitorsdetail_name = null;
    target.visitorsdetail_phone = null;
    target.visitorsdetail_walk = null;
    target.visitorsdetail_drive = null;
    target.visitorsdetail_carnumber_layout = null;
    target.visitorsdetail_carnumber = null;
    target.visitorsdetail_visitorsnumber = null;
    target.visitorsdetail_photo = null;
    target.visitorsdetail_from = null;
    target.visitorsdetail_submit_layout = null;

    // Removes each listener so that the views no longer refer to the activity, then drops the view
    // reference.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewSubmitAgree.setOnClickListener(null);
    viewSubmitAgree = null;
    viewSubmitRefuse.setOnClickListener(null);
    viewSubmitRefuse = null;
    viewPhoneLayout.setOnClickListener(null);
    viewPhoneLayout = null;
  }
}
