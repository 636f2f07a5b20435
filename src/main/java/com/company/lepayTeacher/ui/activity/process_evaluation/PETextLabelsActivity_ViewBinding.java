/*
 * The constructor finds the required btn_modify view in source, casts it into the target's field
 * and routes its clicks to target.onClick. unbind undoes all of this and may run only once.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * Binds btn_modify and routes its clicks to onClick. DebouncingOnClickListener suppresses rapid
 * repeat clicks.
 */
public class PETextLabelsActivity_ViewBinding implements Unbinder {
	private PETextLabelsActivity target;

	/**
	 * Kept so unbind can still detach the listener after the target's field has been cleared.
	 */
	private View viewBtnModify;

	public PETextLabelsActivity_ViewBinding(final PETextLabelsActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btn_modify' and method 'onClick'");
		target.btn_modify = Utils.castView(view, R.id.btn_modify, "field 'btn_modify'", Button.class);
		viewBtnModify = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PETextLabelsActivity target = this.target;
		// target doubles as the bound flag: the first unbind sets it to null, so a second unbind
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btn_modify = null;

		viewBtnModify.setOnClickListener(null);
		viewBtnModify = null;
	}
}
