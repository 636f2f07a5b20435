/*
 * Shows a bottom-anchored dialog for choosing one of two group types, recorded as 1 or 2 in
 * groupTypes, with the two check boxes kept mutually exclusive. onCreateView styles the window,
 * wires the four tap targets and restores an earlier choice from the "groupTypes" integer list in
 * the arguments. onClick rewrites groupTypes on each row tap, and confirm hands that list to the
 * registered listener before dismissing.
 */
package com.company.lepayTeacher.ui.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupJobDialogFragment extends DialogFragment implements OnClickListener {
	private CheckBox cb_custom;
	private CheckBox cb_job;

	/**
	 * A row tap leaves zero or one entry, but a list restored from arguments is copied whole, so
	 * it can hold more. The listener receives this same list instance.
	 */
	List<Integer> groupTypes = new ArrayList<>();

	private OnConfirmClickLister onConfirmClickLister = null;

	public void setOnConfirmClickLister(OnConfirmClickLister onConfirmClickLister) {
		this.onConfirmClickLister = onConfirmClickLister;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.TranslucentDialogNoTitle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Window attributes are read, changed and written back so the dialog wraps its content
		// height, sits at the screen bottom and uses the BottomSheetDialog animation style.
		Window window = getDialog().getWindow();
		View v = window.getDecorView();
		v.setPadding(24, 0, 24, 30);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.BottomSheetDialog;
		window.setAttributes(lp);
		// A ColorDrawable built with no color is transparent, so only the inflated layout and the
		// decor padding show.
		window.setBackgroundDrawable(new ColorDrawable());

		View view = inflater.inflate(R.layout.group_choice_dialog_fragment, null);
		view.findViewById(R.id.tv_cancel).setOnClickListener(this);
		view.findViewById(R.id.tv_confirm).setOnClickListener(this);
		view.findViewById(R.id.layout_custom).setOnClickListener(this);
		view.findViewById(R.id.layout_jobs).setOnClickListener(this);
		cb_custom = (CheckBox)view.findViewById(R.id.cb_custom);
		cb_job = (CheckBox)view.findViewById(R.id.cb_job);

		// Clearing first keeps a recreated view from adding a second copy of the restored types.
		groupTypes.clear();
		Bundle args = getArguments();
		if(args != null){
			List<Integer> types = args.getIntegerArrayList("groupTypes");
			if(types != null && types.size() > 0){
				// Only the first element sets the boxes: [2] checks cb_job and clears cb_custom.
				// Any other value checks neither box, yet it is still recorded, so confirm accepts
				// it.
				cb_custom.setChecked(types.get(0) == 1);
				cb_job.setChecked(types.get(0) == 2);
				groupTypes.addAll(types);
			}
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		// Tapping a row records its type only when the tap checks its box; unchecking it leaves
		// nothing recorded.
		switch (v.getId()) {
		case R.id.layout_custom:
			groupTypes.clear();
			if(!cb_custom.isChecked()) groupTypes.add(1);
			cb_custom.setChecked(!cb_custom.isChecked());
			cb_job.setChecked(false);
			break;
		case R.id.layout_jobs:
			groupTypes.clear();
			if(!cb_job.isChecked()) groupTypes.add(2);
			cb_job.setChecked(!cb_job.isChecked());
			cb_custom.setChecked(false);
			break;
		case R.id.tv_confirm:
			// Confirm is refused while nothing is recorded: before any row tap with no usable
			// arguments, or after a tap that unchecked its box.
			if(groupTypes.size() <= 0) {
				ToastHelper.getInstance(getActivity()).showBottomToast("请选择一项！");
				return;
			}
			// The listener is optional, and the dialog closes whether or not one is set.
			if(onConfirmClickLister != null) onConfirmClickLister.onConfirmClick(v, groupTypes);
			dismiss();
			break;

		case R.id.tv_cancel:
			dismiss();
			break;
		}
	}

	public interface OnConfirmClickLister {
		void onConfirmClick(View mView, List<Integer> selectedOrgIds);
	}

}
