/*
 * Looks up tv_price in the source view and stores it in the target, failing if the view is absent
 * or is not a TextView. unbind clears the field and may be called only once; a second call throws.
 */
package com.company.lepayTeacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ForceUpdateDialog_ViewBinding implements Unbinder {
  private ForceUpdateDialog target;

  public ForceUpdateDialog_ViewBinding(ForceUpdateDialog target, View source) {
    this.target = target;

    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ForceUpdateDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_price = null;
  }
}
