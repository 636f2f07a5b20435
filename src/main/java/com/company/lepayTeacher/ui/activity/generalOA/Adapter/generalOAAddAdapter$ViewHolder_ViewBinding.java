/*
 * Binds and releases the two text views of generalOAAddAdapter's row holder, finding each by its
 * resource id in the inflated row view. The constructor fills the holder's fields, and unbind
 * clears them once.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAAddAdapter$ViewHolder_ViewBinding implements Unbinder {
    private generalOAAddAdapter.ViewHolder target;

    public generalOAAddAdapter$ViewHolder_ViewBinding(generalOAAddAdapter.ViewHolder target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is absent from the row or the view is not a
        // TextView; the quoted field name is used in that error.
        target.generaloaa_add_listitem_title = Utils.findRequiredViewAsType(source, R.id.generaloaa_add_listitem_title, "field 'generaloaa_add_listitem_title'", TextView.class);
        target.generaloaa_add_listitem_remark = Utils.findRequiredViewAsType(source, R.id.generaloaa_add_listitem_remark, "field 'generaloaa_add_listitem_remark'", TextView.class);
    }

    @Override
    public void unbind() {

        generalOAAddAdapter.ViewHolder target = this.target;
        // target is nulled just below, so a second unbind call ends here with an exception instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generaloaa_add_listitem_title = null;
        target.generaloaa_add_listitem_remark = null;
    }
}
