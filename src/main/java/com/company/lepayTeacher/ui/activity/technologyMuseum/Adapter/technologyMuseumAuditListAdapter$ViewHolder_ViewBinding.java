/*
 * Links the seven text views of one audit row to the fields of its holder, and unlinks them
 * afterwards. The constructor looks up each view by id inside the row view and checks that it is a
 * TextView. ButterKnife throws, naming the field, when the layout lacks one. unbind is allowed
 * once: it releases the holder reference and then nulls each field.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class technologyMuseumAuditListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holder is null after unbind, which is how a repeated unbind call is detected.
   */
  private technologyMuseumAuditListAdapter.ViewHolder target;

  public technologyMuseumAuditListAdapter$ViewHolder_ViewBinding(
      technologyMuseumAuditListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is scoped to the source row view, so the ids must exist in the audit row layout
    // itself.
    target.technologymuseum_auditlistitem_typename = Utils.findRequiredViewAsType(source, R.id.technologymuseum_auditlistitem_typename, "field 'technologymuseum_auditlistitem_typename'", TextView.class);
    target.technologymuseum_auditlistitem_creatername = Utils.findRequiredViewAsType(source, R.id.technologymuseum_auditlistitem_creatername, "field 'technologymuseum_auditlistitem_creatername'", TextView.class);
    target.technologymuseum_auditlistitem_name = Utils.findRequiredViewAsType(source, R.id.technologymuseum_auditlistitem_name, "field 'technologymuseum_auditlistitem_name'", TextView.class);
    target.technologymuseum_auditlistitem_readnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_auditlistitem_readnum, "field 'technologymuseum_auditlistitem_readnum'", TextView.class);
    target.technologymuseum_auditlistitem_commentnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_auditlistitem_commentnum, "field 'technologymuseum_auditlistitem_commentnum'", TextView.class);
    target.technologymuseum_auditlistitem_date = Utils.findRequiredViewAsType(source, R.id.technologymuseum_auditlistitem_date, "field 'technologymuseum_auditlistitem_date'", TextView.class);
    // The status field is the badge whose text and background the adapter sets from the item's
    // status code.
    target.technologymuseum_auditlistitem_status = Utils.findRequiredViewAsType(source, R.id.technologymuseum_auditlistitem_status, "field 'technologymuseum_auditlistitem_status'", TextView.class);
  }

  @Override
  public void unbind() {
    technologyMuseumAuditListAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binder keeps no link to the holder once unbinding
    // begins.
    this.target = null;

    // Nulling the fields lets the row's views be reclaimed while the holder object may still
    // exist.
    target.technologymuseum_auditlistitem_typename = null;
    target.technologymuseum_auditlistitem_creatername = null;
    target.technologymuseum_auditlistitem_name = null;
    target.technologymuseum_auditlistitem_readnum = null;
    target.technologymuseum_auditlistitem_commentnum = null;
    target.technologymuseum_auditlistitem_date = null;
    target.technologymuseum_auditlistitem_status = null;
  }
}
