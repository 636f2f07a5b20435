/*
 * Connects the six views of one approval-step row in generalOAApprovaDetailAdapter.ViewHolder to
 * its fields, and releases them again. Each field is filled by Utils.findRequiredViewAsType from
 * the row's source view. A missing id, or a view whose class differs from the one requested, fails
 * with the field name in the message. unbind nulls the target reference first and then every
 * field, and a second unbind throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAApprovaDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
	private generalOAApprovaDetailAdapter.ViewHolder target;

	public generalOAApprovaDetailAdapter$ViewHolder_ViewBinding(generalOAApprovaDetailAdapter.ViewHolder target, View source) {
		this.target = target;
		target.gemeraloa_approvadetail_item_title = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_title, "field 'gemeraloa_approvadetail_item_title'", TextView.class);
		target.gemeraloa_approvadetail_item_remark = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_remark, "field 'gemeraloa_approvadetail_item_remark'", TextView.class);
		target.gemeraloa_approvadetail_item_date = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_date, "field 'gemeraloa_approvadetail_item_date'", TextView.class);
		target.gemeraloa_approvadetail_item_message = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_message, "field 'gemeraloa_approvadetail_item_message'", ImageView.class);
		target.gemeraloa_approvadetail_item_call = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_call, "field 'gemeraloa_approvadetail_item_call'", ImageView.class);
		// The attachment grid is only bound here as a RecyclerView; its layout manager and nested
		// adapter are set by the adapter's convert on every bind.
		target.gemeraloa_approvadetail_item_list = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_list, "field 'gemeraloa_approvadetail_item_list'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		generalOAApprovaDetailAdapter.ViewHolder target = this.target;
		// A null target means unbind already ran, so a repeated call is reported rather than
		// ignored.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.gemeraloa_approvadetail_item_title = null;
			target.gemeraloa_approvadetail_item_remark = null;
			target.gemeraloa_approvadetail_item_date = null;
			target.gemeraloa_approvadetail_item_message = null;
			target.gemeraloa_approvadetail_item_call = null;
			target.gemeraloa_approvadetail_item_list = null;
		}
	}
}
