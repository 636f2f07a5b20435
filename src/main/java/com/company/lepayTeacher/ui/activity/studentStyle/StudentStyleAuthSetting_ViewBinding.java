/*
 * Binds the eight radio buttons and eight row layouts of StudentStyleAuthSetting's layout to that
 * activity's fields and sends clicks on every row to its onViewClicked, using ButterKnife's Utils
 * lookups. Each row is looked up once, cast and stored as a LinearLayout field, remembered in a
 * private view field, and given a DebouncingOnClickListener. unbind clears every field the
 * constructor set and detaches the eight listeners. It may be called only once.
 */
package com.company.lepayTeacher.ui.activity.studentStyle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class StudentStyleAuthSetting_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a repeat call.
   */
  private StudentStyleAuthSetting target;

  /**
   * The eight private view fields mirror the eight rows and exist only so unbind can remove their
   * listeners.
   */
  private View layoutViewNoLimitView;

  private View layoutViewLimitView;

  private View layoutCommentNoLimitView;

  private View layoutCommentLimitView;

  private View layoutShareNoLimitView;

  private View layoutShareLimitView;

  private View layoutLikeNoLimitView;

  private View layoutLikeLimitView;

  /**
   * Radio buttons are bound first and rows second. Each lookup throws if the id is missing from
   * source or has the wrong type, so a layout mismatch shows up here at construction.
   */
  public StudentStyleAuthSetting_ViewBinding(final StudentStyleAuthSetting target,
      View source) {
    this.target = target;

    View view;
    // Radio buttons get no listener here; the activity attaches its own checked-change listener to
    // each of them.
    target.rbViewNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_view_no_limit, "field 'rbViewNoLimit'", RadioButton.class);
    target.rbViewLimit = Utils.findRequiredViewAsType(source, R.id.rb_view_limit, "field 'rbViewLimit'", RadioButton.class);
    target.rbCommentNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_comment_no_limit, "field 'rbCommentNoLimit'", RadioButton.class);
    target.rbCommentLimit = Utils.findRequiredViewAsType(source, R.id.rb_comment_limit, "field 'rbCommentLimit'", RadioButton.class);
    target.rbShareNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_share_no_limit, "field 'rbShareNoLimit'", RadioButton.class);
    target.rbShareLimit = Utils.findRequiredViewAsType(source, R.id.rb_share_limit, "field 'rbShareLimit'", RadioButton.class);
    target.rbLikeNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_like_no_limit, "field 'rbLikeNoLimit'", RadioButton.class);
    target.rbLikeLimit = Utils.findRequiredViewAsType(source, R.id.rb_like_limit, "field 'rbLikeLimit'", RadioButton.class);
    // The description string names both the field and the method, so a lookup failure reports
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.layout_view_no_limit, "field 'layoutViewNoLimit' and method 'onViewClicked'");
    target.layoutViewNoLimit = Utils.castView(view, R.id.layout_view_no_limit, "field 'layoutViewNoLimit'", LinearLayout.class);
    layoutViewNoLimitView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // caught up, so a quick double tap on a row toggles its button only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_view_limit, "field 'layoutViewLimit' and method 'onViewClicked'");
    target.layoutViewLimit = Utils.castView(view, R.id.layout_view_limit, "field 'layoutViewLimit'", LinearLayout.class);
    layoutViewLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment_no_limit, "field 'layoutCommentNoLimit' and method 'onViewClicked'");
    target.layoutCommentNoLimit = Utils.castView(view, R.id.layout_comment_no_limit, "field 'layoutCommentNoLimit'", LinearLayout.class);
    layoutCommentNoLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment_limit, "field 'layoutCommentLimit' and method 'onViewClicked'");
    target.layoutCommentLimit = Utils.castView(view, R.id.layout_comment_limit, "field 'layoutCommentLimit'", LinearLayout.class);
    layoutCommentLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_no_limit, "field 'layoutShareNoLimit' and method 'onViewClicked'");
    target.layoutShareNoLimit = Utils.castView(view, R.id.layout_share_no_limit, "field 'layoutShareNoLimit'", LinearLayout.class);
    layoutShareNoLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_limit, "field 'layoutShareLimit' and method 'onViewClicked'");
    target.layoutShareLimit = Utils.castView(view, R.id.layout_share_limit, "field 'layoutShareLimit'", LinearLayout.class);
    layoutShareLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_like_no_limit, "field 'layoutLikeNoLimit' and method 'onViewClicked'");
    target.layoutLikeNoLimit = Utils.castView(view, R.id.layout_like_no_limit, "field 'layoutLikeNoLimit'", LinearLayout.class);
    layoutLikeNoLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last row repeats the same find, cast, store and listen steps; only the id and field
    // differ from the rows above.
    view = Utils.findRequiredView(source, R.id.layout_like_limit, "field 'layoutLikeLimit' and method 'onViewClicked'");
    target.layoutLikeLimit = Utils.castView(view, R.id.layout_like_limit, "field 'layoutLikeLimit'", LinearLayout.class);
    layoutLikeLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentStyleAuthSetting target = this.target;
    // A second call fails fast here rather than dereferencing the view fields below, which the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException instead of
    // touching views from a torn-down layout.
    target.rbViewNoLimit = null;
    target.rbViewLimit = null;
    target.rbCommentNoLimit = null;
    target.rbCommentLimit = null;
    target.rbShareNoLimit = null;
    target.rbShareLimit = null;
    target.rbLikeNoLimit = null;
    target.rbLikeLimit = null;
    target.layoutViewNoLimit = null;
    target.layoutViewLimit = null;
    target.layoutCommentNoLimit = null;
    target.layoutCommentLimit = null;
    target.layoutShareNoLimit = null;
    target.layoutShareLimit = null;
    target.layoutLikeNoLimit = null;
    target.layoutLikeLimit = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from its row.
    layoutViewNoLimitView.setOnClickListener(null);
    layoutViewNoLimitView = null;
    layoutViewLimitView.setOnClickListener(null);
    layoutViewLimitView = null;
    layoutCommentNoLimitView.setOnClickListener(null);
    layoutCommentNoLimitView = null;
    layoutCommentLimitView.setOnClickListener(null);
    layoutCommentLimitView = null;
    layoutShareNoLimitView.setOnClickListener(null);
    layoutShareNoLimitView = null;
    layoutShareLimitView.setOnClickListener(null);
    layoutShareLimitView = null;
    layoutLikeNoLimitView.setOnClickListener(null);
    layoutLikeNoLimitView = null;
    layoutLikeLimitView.setOnClickListener(null);
    layoutLikeLimitView = null;
  }
}
