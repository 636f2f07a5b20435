/*
 * Wires the views of StudentStyleAddActivity's layout into that activity's fields and sends clicks
 * on three views to its single onViewClicked handler, using ButterKnife's Utils helpers. The
 * constructor needs the inflated layout under source. unbind reverses every field assignment and
 * listener, and it may run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.studentStyle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.LabelLayout;

public class StudentStyleAddActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; setting it to null on unbind also marks this
   * binding as spent.
   */
  private StudentStyleAddActivity target;

  /**
   * Kept only so unbind can detach this view's click listener without going through the activity.
   */
  private View llChooseClassView;

  private View btnModifyView;

  private View layoutAuthView;

  public StudentStyleAddActivity_ViewBinding(final StudentStyleAddActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once, cast to LabelLayout,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_class, "field 'llChooseClass' and method 'onViewClicked'");
    target.llChooseClass = Utils.castView(view, R.id.ll_choose_class, "field 'llChooseClass'", LabelLayout.class);
    llChooseClassView = view;
    // All three listeners call the same handler, which has to tell the clicked view apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Only a click source and not a field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_auth, "method 'onViewClicked'");
    layoutAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentStyleAddActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llChooseClass = null;
    target.tvLook = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvLike = null;
    target.etComment = null;

    // Each anonymous listener captures target, so removing it keeps a retained view from holding
    // the activity reachable.
    llChooseClassView.setOnClickListener(null);
    llChooseClassView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    layoutAuthView.setOnClickListener(null);
    layoutAuthView = null;
  }
}
