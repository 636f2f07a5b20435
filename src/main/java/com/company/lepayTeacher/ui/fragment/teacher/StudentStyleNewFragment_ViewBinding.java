/*
 * Binds the student style fragment's views: the status-bar spacer, toolbar, list, refresh layout
 * and empty view go into its fields, and the add button is both a field and a click target. A tap
 * on the add button calls the fragment's no-argument onViewClicked(). unbind() nulls the six
 * fields and clears the add button's listener, and a second call throws.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class StudentStyleNewFragment_ViewBinding implements Unbinder {
  private StudentStyleNewFragment target;

  /**
   * Kept so that unbind() can detach the add button's listener.
   */
  private View viewIvAdd;

  public StudentStyleNewFragment_ViewBinding(final StudentStyleNewFragment target, View source) {
    this.target = target;

    // The untyped lookup is used because this field is a plain View, whose size the fragment only
    // changes. Even so, a missing id still throws.
    target.studentstylefragment_view = Utils.findRequiredView(source, R.id.studentstylefragment_view, "field 'studentstylefragment_view'");
    target.base_toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'base_toolbar'", FamiliarToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    View view;
    // The add button is found once and used both as the iv_add field and as the click target. The
    // cast is what checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the no-argument overload, so the fragment is not told which view was tapped.
        // There is only one bound click target in this class.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This copies the target to a local, then checks and clears the field, so a second call throws
    // before touching any view.
    StudentStyleNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentstylefragment_view = null;
    target.base_toolbar = null;
    target.recyclerView = null;
    target.srl = null;
    target.mErrorLayout = null;
    target.iv_add = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
