/*
 * Binds the views of NewNotificationMainActivity's layout to its fields and sends clicks to its
 * onViewClicked method, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by id in source, casts it and stores it on target. Eight clickable views also get a
 * debouncing listener, and this class keeps its own reference to each of them so unbind can detach
 * it. unbind may run only once: it nulls target's view fields, clears each listener and drops the
 * held views.
 */
package com.company.lepayTeacher.ui.activity.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class NewNotificationMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private NewNotificationMainActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this view; the same holds for the
   * seven view fields below.
   */
  private View viewTvEdit;

  private View viewLlSelectedAll;

  private View viewLlRead;

  private View viewLlDelete;

  private View viewLlManage;

  private View viewIvBack;

  private View viewLayoutAnnouncement;

  private View viewLayoutMessage;

  /**
   * source is the root view to search. Each lookup is a required one, so ButterKnife throws if an
   * id is missing from the layout, and the quoted strings name the field or method in that error.
   */
  public NewNotificationMainActivity_ViewBinding(final NewNotificationMainActivity target, View source) {
    this.target = target;

    // One holder reused for each clickable view, through lookup, cast and listener setup.
    View view;
    target.tvAnnouncementCount = Utils.findRequiredViewAsType(source, R.id.tv_announcement_count, "field 'tvAnnouncementCount'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // Looked up first as a plain View so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    // Every listener forwards to the single onViewClicked, so the activity gets all eight clicks
    // through one method, and the view v passed in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbSelectedAll = Utils.findRequiredViewAsType(source, R.id.cb_selected_all, "field 'cbSelectedAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_selected_all, "field 'llSelectedAll' and method 'onViewClicked'");
    target.llSelectedAll = Utils.castView(view, R.id.ll_selected_all, "field 'llSelectedAll'", LinearLayout.class);
    viewLlSelectedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onViewClicked'");
    target.llRead = Utils.castView(view, R.id.ll_read, "field 'llRead'", LinearLayout.class);
    viewLlRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectedAll = Utils.findRequiredViewAsType(source, R.id.tv_selected_all, "field 'tvSelectedAll'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage, "field 'llManage' and method 'onViewClicked'");
    target.llManage = Utils.castView(view, R.id.ll_manage, "field 'llManage'", LinearLayout.class);
    viewLlManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, announcement and message views have no field on the activity. They are bound only
    // for clicks, so only the listener-holder fields keep them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_announcement, "method 'onViewClicked'");
    viewLayoutAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onViewClicked'");
    viewLayoutMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target has been nulled.
    NewNotificationMainActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the view fields keeps the activity from holding onto the layout after unbind.
    target.tvAnnouncementCount = null;
    target.tvMessageCount = null;
    target.recyclerView = null;
    target.mErrorLayout = null;
    target.srl = null;
    target.tvAnnouncement = null;
    target.tvMessage = null;
    target.tvEdit = null;
    target.cbSelectedAll = null;
    target.llSelectedAll = null;
    target.llRead = null;
    target.tvSelectedAll = null;
    target.tvRead = null;
    target.tvDel = null;
    target.llDelete = null;
    target.llManage = null;

    // Each listener is removed before its view is dropped, so the view no longer holds an
    // anonymous listener that references target.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewLlSelectedAll.setOnClickListener(null);
    viewLlSelectedAll = null;
    viewLlRead.setOnClickListener(null);
    viewLlRead = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewLlManage.setOnClickListener(null);
    viewLlManage = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutAnnouncement.setOnClickListener(null);
    viewLayoutAnnouncement = null;
    viewLayoutMessage.setOnClickListener(null);
    viewLayoutMessage = null;
  }
}
