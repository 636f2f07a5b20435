/*
 * Provides Butter Knife view binding for SearchContactActivity. The constructor finds six views in
 * the given root, assigns them to the activity's fields, and throws if a required view is missing.
 * It sends debounced clicks from the back area and the clear icon to the same onViewClicked(View),
 * passing the clicked view so the activity can switch on its id. unbind() reverses all of this,
 * nulling the fields and removing both listeners.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SearchContactActivity_ViewBinding implements Unbinder {
  private SearchContactActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the back_content view.
   */
  private View backContentView;

  /**
   * Kept only so unbind() can remove the click listener from the image_del view.
   */
  private View clearView;

  public SearchContactActivity_ViewBinding(final SearchContactActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'textNo'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    // The description names only the method, because the activity has no field for the back area.
    view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
    backContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup reuses the local variable view; both listeners call the same handler, which
    // tells them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.image_del, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchContactActivity target = this.target;
    // Bindings can be released only once, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleLeft = null;
    target.tvTitleMid = null;
    target.edit_search = null;
    target.textNo = null;
    target.listview = null;

    backContentView.setOnClickListener(null);
    backContentView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
