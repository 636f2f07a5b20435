/*
 * Binds the four header views of a TitleViewHolder to its fields and later clears them. The
 * constructor looks up each view by resource id with Utils.findRequiredViewAsType, which fails
 * with the quoted field name in its message if the id is absent or the view has a different class.
 * unbind then nulls the same fields, and it can succeed only once.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAApprovaDetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and the first unbind; unbind reads the null state to
	 * detect a repeated call.
	 */
	private generalOAApprovaDetailAdapter.TitleViewHolder target;

	public generalOAApprovaDetailAdapter$TitleViewHolder_ViewBinding(generalOAApprovaDetailAdapter.TitleViewHolder target, View source) {
		this.target = target;
		target.generaloaapprovaldeatil_statusimg = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_statusimg, "field 'generaloaapprovaldeatil_statusimg'", ImageView.class);
		target.generaloaapprovaldeatil_title = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_title, "field 'generaloaapprovaldeatil_title'", TextView.class);
		target.generaloaapprovaldeatil_applydate = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applydate, "field 'generaloaapprovaldeatil_applydate'", TextView.class);
		target.generaloaapprovaldeatil_applyperson = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applyperson, "field 'generaloaapprovaldeatil_applyperson'", TextView.class);
	}

	@Override
	public void unbind() {
		generalOAApprovaDetailAdapter.TitleViewHolder target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// The target reference is cleared before the fields, so any later unbind throws
			// instead of silently clearing again.
			this.target = null;
			target.generaloaapprovaldeatil_statusimg = null;
			target.generaloaapprovaldeatil_title = null;
			target.generaloaapprovaldeatil_applydate = null;
			target.generaloaapprovaldeatil_applyperson = null;
		}
	}
}
