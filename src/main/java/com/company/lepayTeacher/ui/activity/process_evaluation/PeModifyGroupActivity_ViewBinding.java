/*
 * Binds PeModifyGroupActivity's two LabelLayout fields. Clicks on the name label, the count label
 * and the pe_points_add view all reach target.onClick through debouncing listeners. unbind clears
 * these fields and listeners, and calling it a second time throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;

import androidx.annotation.UiThread;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;
import com.company.lepayTeacher.ui.widget.LabelLayout;

public class PeModifyGroupActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
	private PeModifyGroupActivity target;

	private View groupCountView;
	private View groupNameView;
	private View pointsAddView;

	@UiThread
	public PeModifyGroupActivity_ViewBinding(PeModifyGroupActivity target,
	                                         View source) {
		super(target, source);
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, using the description string in its error
		// message.
		view = butterknife.internal.Utils.findRequiredView(source, R.id.pe_group_name, "field 'mGroupNameLabel' and method 'onClick'");
		target.mGroupNameLabel = butterknife.internal.Utils.castView(view, R.id.pe_group_name, "field 'mGroupNameLabel'", LabelLayout.class);
		groupNameView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.pe_group_count_name, "field 'mGroupCountLabel' and method 'onClick'");
		target.mGroupCountLabel = butterknife.internal.Utils.castView(view, R.id.pe_group_count_name, "field 'mGroupCountLabel'", LabelLayout.class);
		groupCountView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This view gets a click listener but no field, so in the activity it falls into the
		// disband branch of onClick.
		view = butterknife.internal.Utils.findRequiredView(source, R.id.pe_points_add, "method 'onClick'");
		pointsAddView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PeModifyGroupActivity target = this.target;
		// The target is nulled right after this check, so any later unbind call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mGroupNameLabel = null;
		target.mGroupCountLabel = null;

		groupNameView.setOnClickListener(null);
		groupNameView = null;
		groupCountView.setOnClickListener(null);
		groupCountView = null;
		pointsAddView.setOnClickListener(null);
		pointsAddView = null;

		// This class's bindings are released before the base class releases its own.
		super.unbind();
	}
}
