/*
 * Adds the pe_points_add binding for PeChooseGroupActivity on top of the bindings made by
 * BaseRecyclerViewActivity_ViewBinding, whose constructor runs first. Clicks reach target.onClick
 * through a DebouncingOnClickListener, which drops rapid repeats.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class PeChooseGroupActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
	private PeChooseGroupActivity target;

	/**
	 * Kept so unbind can remove the click listener from the view.
	 */
	private View viewPePointsAdd;

	public PeChooseGroupActivity_ViewBinding(final PeChooseGroupActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.pe_points_add, "field 'pe_points_add' and method 'onClick'");
		target.pe_points_add = Utils.castView(view, R.id.pe_points_add, "field 'pe_points_add'", AppCompatButton.class);
		viewPePointsAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PeChooseGroupActivity target = this.target;
		// The first unbind sets target to null, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pe_points_add = null;

		viewPePointsAdd.setOnClickListener(null);
		viewPePointsAdd = null;

		// The base bindings are released last, after this class's own field and listener.
		super.unbind();
	}
}
