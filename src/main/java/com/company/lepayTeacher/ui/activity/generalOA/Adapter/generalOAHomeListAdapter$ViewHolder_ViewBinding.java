/*
 * Fills the four views of a generalOAHomeListAdapter.ViewHolder row from its source view and
 * clears them on unbind. Lookups go through Utils.findRequiredViewAsType, which fails with the
 * quoted field name if an id is absent or its view has another class. unbind can run once: it
 * nulls the target reference before the fields, and any later call throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAHomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private generalOAHomeListAdapter.ViewHolder target;

	public generalOAHomeListAdapter$ViewHolder_ViewBinding(generalOAHomeListAdapter.ViewHolder target, View source) {
		this.target = target;
		target.generaloahome_listitem_statusimg = Utils.findRequiredViewAsType(source, R.id.generaloahome_listitem_statusimg, "field 'generaloahome_listitem_statusimg'", ImageView.class);
		target.generaloahome_listitem_title = Utils.findRequiredViewAsType(source, R.id.generaloahome_listitem_title, "field 'generaloahome_listitem_title'", TextView.class);
		target.generaloahome_listitem_applydate = Utils.findRequiredViewAsType(source, R.id.generaloahome_listitem_applydate, "field 'generaloahome_listitem_applydate'", TextView.class);
		// The applicant view is bound whatever the adapter's mode is; hiding it happens later, in
		// convert.
		target.generaloahome_listitem_applyperson = Utils.findRequiredViewAsType(source, R.id.generaloahome_listitem_applyperson, "field 'generaloahome_listitem_applyperson'", TextView.class);
	}

	@Override
	public void unbind() {
		generalOAHomeListAdapter.ViewHolder target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.generaloahome_listitem_statusimg = null;
			target.generaloahome_listitem_title = null;
			target.generaloahome_listitem_applydate = null;
			target.generaloahome_listitem_applyperson = null;
		}
	}
}
