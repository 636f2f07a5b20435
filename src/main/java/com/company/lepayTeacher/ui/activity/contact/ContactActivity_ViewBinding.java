/*
 * Connects ContactActivity to its layout. The constructor looks up the two tab icons and two tab
 * labels and stores them in the activity's fields. It then attaches a debouncing click listener to
 * the teacher tab, the parent tab and the search view, and each listener forwards to
 * onViewClicked. The three clickable views are kept in fields so unbind can detach their listeners
 * later. unbind nulls the activity's view fields and those listeners, so the activity no longer
 * holds views after teardown.
 */
package com.company.lepayTeacher.ui.activity.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View tabTeacherView;

  private View tabParentView;

  private View searchView;

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has another view type, so the layout
    // must contain all four views.
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.ivParent = Utils.findRequiredViewAsType(source, R.id.iv_parent, "field 'ivParent'", ImageView.class);
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tvParent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_contact_teacher, "method 'onViewClicked'");
    tabTeacherView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a rapid double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_contact_parent, "method 'onViewClicked'");
    tabParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacher = null;
    target.tvTeacher = null;
    target.ivParent = null;
    target.tvParent = null;

    tabTeacherView.setOnClickListener(null);
    tabTeacherView = null;
    tabParentView.setOnClickListener(null);
    tabParentView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
