/*
 * Connects the home list row's ViewHolder fields to the views in its layout, and nulls them on
 * unbind. The constructor looks up ten views in the source view and assigns them to the holder.
 * unbind drops the holder reference and then nulls each field, so it can succeed only once per
 * binding.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * ButterKnife.bind finds this class through the holder's class name with "_ViewBinding" appended,
 * so renaming either side breaks binding.
 */
public class technologyMuseumHomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbound, and that null marks the bindings as already cleared.
   */
  private technologyMuseumHomeListAdapter.ViewHolder holder;

  public technologyMuseumHomeListAdapter$ViewHolder_ViewBinding(
      technologyMuseumHomeListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each typed lookup throws if the id is absent or if the view is of another class. The message
    // names the quoted field.
    holder.technologymuseum_homeitem_titlelayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_titlelayout, "field 'technologymuseum_homeitem_titlelayout'", LinearLayout.class);
    holder.technologymuseum_homeitem_detaillayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_detaillayout, "field 'technologymuseum_homeitem_detaillayout'", LinearLayout.class);
    holder.technologymuseum_homeitem_title = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_title, "field 'technologymuseum_homeitem_title'", TextView.class);
    holder.technologymuseum_homeitem_more = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_more, "field 'technologymuseum_homeitem_more'", TextView.class);
    // The divider field is a plain View, so it is fetched without a type check.
    holder.technologymuseum_homeitem_line = Utils.findRequiredView(source, R.id.technologymuseum_homeitem_line, "field 'technologymuseum_homeitem_line'");
    holder.technologymuseum_homeitem_creatername = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_creatername, "field 'technologymuseum_homeitem_creatername'", TextView.class);
    holder.technologymuseum_homeitem_typename = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_typename, "field 'technologymuseum_homeitem_typename'", TextView.class);
    holder.technologymuseum_homeitem_readnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_readnum, "field 'technologymuseum_homeitem_readnum'", TextView.class);
    holder.technologymuseum_homeitem_commentnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_commentnum, "field 'technologymuseum_homeitem_commentnum'", TextView.class);
    holder.technologymuseum_homeitem_date = Utils.findRequiredViewAsType(source, R.id.technologymuseum_homeitem_date, "field 'technologymuseum_homeitem_date'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the holder's fields are cleared.
    technologyMuseumHomeListAdapter.ViewHolder holder = this.holder;
    // A repeated unbind throws rather than clearing the fields twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.technologymuseum_homeitem_titlelayout = null;
    holder.technologymuseum_homeitem_detaillayout = null;
    holder.technologymuseum_homeitem_title = null;
    holder.technologymuseum_homeitem_more = null;
    holder.technologymuseum_homeitem_line = null;
    holder.technologymuseum_homeitem_creatername = null;
    holder.technologymuseum_homeitem_typename = null;
    holder.technologymuseum_homeitem_readnum = null;
    holder.technologymuseum_homeitem_commentnum = null;
    holder.technologymuseum_homeitem_date = null;
  }
}
