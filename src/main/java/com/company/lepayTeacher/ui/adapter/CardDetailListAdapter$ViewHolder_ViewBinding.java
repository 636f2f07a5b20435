/*
 * Assigns the three TextViews of a CardDetailListAdapter row holder from views found by id inside
 * the row, and nulls them again on unbind. The constructor must run before the holder's fields are
 * used, and unbind may run only once.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CardDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardDetailListAdapter.ViewHolder target;

  public CardDetailListAdapter$ViewHolder_ViewBinding(CardDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks that id or holds a different view
    // type there.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    CardDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_date = null;
    target.tv_price = null;
  }
}
