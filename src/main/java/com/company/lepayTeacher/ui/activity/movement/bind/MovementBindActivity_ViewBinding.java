/*
 * Connects MovementBindActivity to its layout with ButterKnife. The constructor finds tv_bind,
 * stores it in the activity's tvBind field and sends its clicks through a debouncing listener to
 * onViewClicked. unbind undoes both steps.
 */
package com.company.lepayTeacher.ui.activity.movement.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class MovementBindActivity_ViewBinding implements Unbinder {
  private MovementBindActivity target;

  private View tvBindView;

  public MovementBindActivity_ViewBinding(final MovementBindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MovementBindActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBind = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
