/*
 * Connects AccidentAddEditActivity's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up fourteen views by id and stores each in the
 * activity's matching field. It attaches debounced click listeners to nine of them, all forwarding
 * to the activity's onViewClicked, and keeps those nine views here. unbind may be called once: it
 * clears the activity's fields, removes the listeners and drops the kept views.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.AccidentLabelLayout;
import com.company.lepayTeacher.ui.widget.LabelEditLayout;

public class AccidentAddEditActivity_ViewBinding implements Unbinder
{
	/**
	 * This is the activity being bound. unbind sets it to null, which is how a second unbind is
	 * detected.
	 */
	private AccidentAddEditActivity target;

	/**
	 * Each clickable view is held so that unbind can remove its listener. The views bound without
	 * listeners need no such reference.
	 */
	private View addStudentBtnView;
	private View happenTimeView;
	private View liableView;
	private View injuryTypeView;
	private View addrView;
	private View activeView;
	private View personsView;
	private View processView;
	private View outcomeView;

	/**
	 * source is the root searched for each id. A missing required id, or a view of the wrong
	 * class, raises an exception whose message quotes the field description given in each call.
	 */
	public AccidentAddEditActivity_ViewBinding(final AccidentAddEditActivity target, View source)
	{
		this.target = target;

		View view;
		// The recycler view is bound without a click listener.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.personal_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		// The local view is reused for every clickable view in the same four steps: look it up,
		// cast it into the activity field, remember it here, then give it a listener.
		view = Utils.findRequiredView(source, R.id.add_student_btn, "field 'add_student_btn' and method 'onViewClicked'");
		target.add_student_btn = Utils.castView(view, R.id.add_student_btn, "field 'add_student_btn'", TextView.class);
		addStudentBtnView = view;
		// DebouncingOnClickListener drops rapid repeat clicks. Every listener in this constructor
		// calls the same onViewClicked, so the activity has to tell the views apart by the view it
		// receives.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.accident_happen_time, "field 'accident_happen_time' and method 'onViewClicked'");
		target.accident_happen_time = Utils.castView(view, R.id.accident_happen_time, "field 'accident_happen_time'", AccidentLabelLayout.class);
		happenTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.accident_happen_liable, "field 'accident_happen_liable' and method 'onViewClicked'");
		target.accident_happen_liable = Utils.castView(view, R.id.accident_happen_liable, "field 'accident_happen_liable'", AccidentLabelLayout.class);
		liableView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.accident_happen_injury_type, "field 'accident_happen_injury_type' and method 'onViewClicked'");
		target.accident_happen_injury_type = Utils.castView(view, R.id.accident_happen_injury_type, "field 'accident_happen_injury_type'", AccidentLabelLayout.class);
		injuryTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.accident_happen_addr, "field 'accident_happen_addr' and method 'onViewClicked'");
		target.accident_happen_addr = Utils.castView(view, R.id.accident_happen_addr, "field 'accident_happen_addr'", AccidentLabelLayout.class);
		addrView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.accident_happen_active, "field 'accident_happen_active' and method 'onViewClicked'");
		target.accident_happen_active = Utils.castView(view, R.id.accident_happen_active, "field 'accident_happen_active'", AccidentLabelLayout.class);
		activeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.accident_happen_persons, "field 'accident_happen_persons' and method 'onViewClicked'");
		target.accident_happen_persons = Utils.castView(view, R.id.accident_happen_persons, "field 'accident_happen_persons'", AccidentLabelLayout.class);
		personsView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.accident_happen_process, "field 'accident_happen_process' and method 'onViewClicked'");
		target.accident_happen_process = Utils.castView(view, R.id.accident_happen_process, "field 'accident_happen_process'", AccidentLabelLayout.class);
		processView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// The rest-time field is an editable layout and gets no click handler, unlike the label
		// layouts around it.
		target.accident_happen_injury_rest_time = Utils.findRequiredViewAsType(source, R.id.accident_happen_injury_rest_time, "field 'accident_happen_injury_rest_time'", LabelEditLayout.class);
		view = Utils.findRequiredView(source, R.id.accident_happen_outcome, "field 'accident_happen_outcome' and method 'onViewClicked'");
		target.accident_happen_outcome = Utils.castView(view, R.id.accident_happen_outcome, "field 'accident_happen_outcome'", AccidentLabelLayout.class);
		outcomeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// The remark layout, the modify button and the tip text are bound without listeners here.
		target.accident_happen_remark = Utils.findRequiredViewAsType(source, R.id.accident_happen_remark, "field 'accident_happen_remark'", LabelEditLayout.class);
		target.accident_modify_btn = Utils.findRequiredViewAsType(source, R.id.accident_modify_btn, "field 'accident_modify_btn'", Button.class);
		target.tehnologymuseum_studentchooselist_item_tip = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_tip, "field 'tehnologymuseum_studentchooselist_item_tip'", TextView.class);
	}

	/**
	 * Releases the views only once; it must not be called again after it succeeds.
	 */
	@Override
	public void unbind()
	{
		AccidentAddEditActivity target = this.target;
		// A second unbind fails here, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing all fourteen fields stops the activity from holding onto the views.
		target.mRecyclerView = null;
		target.add_student_btn = null;
		target.accident_happen_time = null;
		target.accident_happen_liable = null;
		target.accident_happen_injury_type = null;
		target.accident_happen_addr = null;
		target.accident_happen_active = null;
		target.accident_happen_persons = null;
		target.accident_happen_process = null;
		target.accident_happen_injury_rest_time = null;
		target.accident_happen_outcome = null;
		target.accident_happen_remark = null;
		target.accident_modify_btn = null;
		target.tehnologymuseum_studentchooselist_item_tip = null;

		// Removing each listener matters because every listener holds the activity through the
		// captured target.
		addStudentBtnView.setOnClickListener(null);
		addStudentBtnView = null;
		happenTimeView.setOnClickListener(null);
		happenTimeView = null;
		liableView.setOnClickListener(null);
		liableView = null;
		injuryTypeView.setOnClickListener(null);
		injuryTypeView = null;
		addrView.setOnClickListener(null);
		addrView = null;
		activeView.setOnClickListener(null);
		activeView = null;
		personsView.setOnClickListener(null);
		personsView = null;
		processView.setOnClickListener(null);
		processView = null;
		outcomeView.setOnClickListener(null);
		outcomeView = null;
	}
}
