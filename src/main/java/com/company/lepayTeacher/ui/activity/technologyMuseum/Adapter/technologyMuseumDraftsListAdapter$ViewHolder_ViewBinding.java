/*
 * Binds the three text views of a drafts list row into its holder and clears them again on unbind.
 * The constructor fills the holder's fields from the row view. unbind may run only once, and it
 * drops both the holder reference and those fields.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * 草稿列表item(Holder的薄绑定)
 */

public class technologyMuseumDraftsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the bindings as cleared.
   */
  private technologyMuseumDraftsListAdapter.ViewHolder target;

  public technologyMuseumDraftsListAdapter$ViewHolder_ViewBinding(technologyMuseumDraftsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type.
    target.technologymuseum_draftsitem_typename = Utils.findRequiredViewAsType(source, R.id.technologymuseum_draftsitem_typename, "field 'technologymuseum_draftsitem_typename'", TextView.class);
    target.technologymuseum_draftsitem_name = Utils.findRequiredViewAsType(source, R.id.technologymuseum_draftsitem_name, "field 'technologymuseum_draftsitem_name'", TextView.class);
    target.technologymuseum_draftsitem_date = Utils.findRequiredViewAsType(source, R.id.technologymuseum_draftsitem_date, "field 'technologymuseum_draftsitem_date'", TextView.class);
  }

  @Override
  public void unbind() {
    technologyMuseumDraftsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.technologymuseum_draftsitem_typename = null;
    target.technologymuseum_draftsitem_name = null;
    target.technologymuseum_draftsitem_date = null;
  }
}
