/*
 * Looks up the single title TextView of a ChargeDetailListAdapter separator row by id and assigns
 * it to the holder. unbind nulls it and throws if called a second time.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ChargeDetailListAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private ChargeDetailListAdapter.ViewHolderTitle target;

  public ChargeDetailListAdapter$ViewHolderTitle_ViewBinding(
      ChargeDetailListAdapter.ViewHolderTitle target, View source) {
    this.target = target;

    // Throws, naming the field, if the separator layout lacks tv_title or the view there is not a
    // TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeDetailListAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
