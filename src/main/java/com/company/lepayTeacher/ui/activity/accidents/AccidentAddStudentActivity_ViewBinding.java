/*
 * Binds AccidentAddStudentActivity's five view fields by id, and routes clicks on the submit view
 * to the activity's onClick through a debounced listener. unbind reverses both.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;

public class AccidentAddStudentActivity_ViewBinding implements Unbinder
{
	private AccidentAddStudentActivity target;

	/**
	 * Only the submit view gets a listener, so it is the only view kept for unbind.
	 */
	private View submitView;

	public AccidentAddStudentActivity_ViewBinding(final AccidentAddStudentActivity target, View source)
	{
		this.target = target;

		View view;
		target.tehnologymuseum_studentsearch_searchtext = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_searchtext, "field 'tehnologymuseum_studentsearch_searchtext'", EditText.class);
		target.tehnologymuseum_studentsearch_searchicon = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_searchicon, "field 'tehnologymuseum_studentsearch_searchicon'", ImageView.class);
		target.tehnologymuseum_studentsearch_emptyLayout = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_emptyLayout, "field 'tehnologymuseum_studentsearch_emptyLayout'", EmptyLayout.class);
		target.tehnologymuseum_studentsearch_list = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_list, "field 'tehnologymuseum_studentsearch_list'", RecyclerView.class);
		target.checked_student_flowlayout = Utils.findRequiredViewAsType(source, R.id.checked_student_flowlayout, "field 'checked_student_flowlayout'", FlowTagLayout.class);
		// The submit view has no field in the activity; it is looked up only to attach the click
		// handler.
		view = Utils.findRequiredView(source, R.id.tehnologymuseum_studentsearch_submit, "method 'onClick'");
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind()
	{
		AccidentAddStudentActivity target = this.target;
		// A second unbind throws here, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tehnologymuseum_studentsearch_searchtext = null;
		target.tehnologymuseum_studentsearch_searchicon = null;
		target.tehnologymuseum_studentsearch_emptyLayout = null;
		target.tehnologymuseum_studentsearch_list = null;
		target.checked_student_flowlayout = null;

		// Removing the listener drops its captured reference to the activity.
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
