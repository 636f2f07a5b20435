/*
 * Links the seven text views of one resource row to the fields of its holder, and unlinks them
 * afterwards. The constructor finds each view by id inside the row view and checks that it is a
 * TextView. ButterKnife throws, naming the field, if one is missing. unbind may run only once: it
 * drops the holder reference and then nulls each field.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class technologyMeseumResourceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holder is set in the constructor and cleared by unbind. While it is null, a further
   * unbind throws.
   */
  private technologyMeseumResourceListAdapter.ViewHolder target;

  public technologyMeseumResourceListAdapter$ViewHolder_ViewBinding(
      technologyMeseumResourceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups are scoped to the source row view, so matching ids in other rows or screens do not
    // interfere.
    target.technologymuseum_resourceitem_typename = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resourceitem_typename, "field 'technologymuseum_resourceitem_typename'", TextView.class);
    target.technologymuseum_resourceitem_creatername = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resourceitem_creatername, "field 'technologymuseum_resourceitem_creatername'", TextView.class);
    target.technologymuseum_resourceitem_name = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resourceitem_name, "field 'technologymuseum_resourceitem_name'", TextView.class);
    target.technologymuseum_resourceitem_readnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resourceitem_readnum, "field 'technologymuseum_resourceitem_readnum'", TextView.class);
    target.technologymuseum_resourceitem_commentnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resourceitem_commentnum, "field 'technologymuseum_resourceitem_commentnum'", TextView.class);
    target.technologymuseum_resourceitem_collectionnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resourceitem_collectionnum, "field 'technologymuseum_resourceitem_collectionnum'", TextView.class);
    // The collection field is the action label that the adapter switches between its two texts and
    // icons.
    target.technologymuseum_resourceitem_collection = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resourceitem_collection, "field 'technologymuseum_resourceitem_collection'", TextView.class);
  }

  @Override
  public void unbind() {
    technologyMeseumResourceListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder gives up its reference before clearing the fields, so it holds nothing
    // afterwards.
    this.target = null;

    // After this point the holder's fields are null, and any later convert call on this holder
    // would fail.
    target.technologymuseum_resourceitem_typename = null;
    target.technologymuseum_resourceitem_creatername = null;
    target.technologymuseum_resourceitem_name = null;
    target.technologymuseum_resourceitem_readnum = null;
    target.technologymuseum_resourceitem_commentnum = null;
    target.technologymuseum_resourceitem_collectionnum = null;
    target.technologymuseum_resourceitem_collection = null;
  }
}
