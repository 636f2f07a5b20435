/*
 * Binds ClassSelectorSearchActivity's search field and clear button on top of the base recycler
 * binding, which the super constructor sets up first. Clicks on the clear button go to
 * onViewClicked. unbind clears this level's field and listener before delegating to super.unbind,
 * and it throws if called twice.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class ClassSelectorSearchActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private ClassSelectorSearchActivity target;

  private View imageDelView;

  public ClassSelectorSearchActivity_ViewBinding(final ClassSelectorSearchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_del, "method 'onViewClicked'");
    imageDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassSelectorSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_search = null;

    imageDelView.setOnClickListener(null);
    imageDelView = null;

    // The base bindings are released last, the reverse of the constructor, where they were made
    // first.
    super.unbind();
  }
}
