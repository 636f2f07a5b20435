/*
 * Ties UserInfoActivity to its inflated layout. The constructor looks up the five labels by id and
 * stores them in the activity's fields, then attaches click handlers that send taps on the four
 * row layouts to onViewClicked. unbind undoes both steps, and it may run only once for each
 * binding.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * 体动记录-设置-用户信息
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as released.
   */
  private UserInfoActivity target;

  private View layoutSexView;

  private View layoutChildBirthdayView;

  private View layoutChildHeightView;

  private View layoutChildWeightView;

  /**
   * source is the root view to search; every id below must exist in it.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, naming
    // the field in its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvChildBirthday = Utils.findRequiredViewAsType(source, R.id.tv_child_birthday, "field 'tvChildBirthday'", TextView.class);
    target.tvChildHeight = Utils.findRequiredViewAsType(source, R.id.tv_child_height, "field 'tvChildHeight'", TextView.class);
    target.tvChildWeight = Utils.findRequiredViewAsType(source, R.id.tv_child_weight, "field 'tvChildWeight'", TextView.class);
    // Each row view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onViewClicked'");
    layoutSexView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_birthday, "method 'onViewClicked'");
    layoutChildBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_height, "method 'onViewClicked'");
    layoutChildHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_weight, "method 'onViewClicked'");
    layoutChildWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws rather than running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvChildBirthday = null;
    target.tvChildHeight = null;
    target.tvChildWeight = null;

    // Removing the listeners drops the references they hold to the activity through target.
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutChildBirthdayView.setOnClickListener(null);
    layoutChildBirthdayView = null;
    layoutChildHeightView.setOnClickListener(null);
    layoutChildHeightView = null;
    layoutChildWeightView.setOnClickListener(null);
    layoutChildWeightView = null;
  }
}
