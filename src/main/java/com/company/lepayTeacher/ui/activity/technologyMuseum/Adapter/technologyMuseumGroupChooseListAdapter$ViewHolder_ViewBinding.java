/*
 * Connects the group-choose row's ViewHolder fields (row layout, name text and check box) to the
 * views in its layout, and nulls them again on unbind.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * ButterKnife.bind finds this class by the holder's class name plus "_ViewBinding".
 */
public class technologyMuseumGroupChooseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private technologyMuseumGroupChooseListAdapter.ViewHolder holder;

  public technologyMuseumGroupChooseListAdapter$ViewHolder_ViewBinding(
      technologyMuseumGroupChooseListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws if any id is missing or if its view is not of the requested class. The quoted name
    // goes into the error message.
    holder.tehnologymuseum_groupchoose__itemlayout = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_groupchoose__itemlayout, "field 'tehnologymuseum_groupchoose__itemlayout'", RelativeLayout.class);
    holder.tehnologymuseum_groupchoose_item_name = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_groupchoose_item_name, "field 'tehnologymuseum_groupchoose_item_name'", TextView.class);
    holder.tehnologymuseum_groupchoose_item_itemcheck = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_groupchoose_item_itemcheck, "field 'tehnologymuseum_groupchoose_item_itemcheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Unbind can succeed once. A second call sees the nulled holder and throws.
    technologyMuseumGroupChooseListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tehnologymuseum_groupchoose__itemlayout = null;
    holder.tehnologymuseum_groupchoose_item_name = null;
    holder.tehnologymuseum_groupchoose_item_itemcheck = null;
  }
}
