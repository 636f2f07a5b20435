/*
 * A single-line text-entry dialog. Callers chain setTitle, setHint, setMaxLength and setListener
 * before showing it, and onCreateView copies the title and hint into the inflated views. The
 * confirm button checks the text and hands it to the listener; if the text fails a check, a bottom
 * toast appears and the dialog stays open. The overridden dismiss, dismissAllowingStateLoss and
 * onDismiss each hide the soft keyboard at once and defer the framework dismissal by 500 ms.
 * onStart sizes and positions the window each time the dialog becomes visible.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DisplayUtil;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.util.NavigationUtil;

public class EditDialogFragment extends DialogFragment {

	EditText contentEdit;
	AppCompatTextView titleView;
	RelativeLayout rootView;

	String title = "";
	String hint = "";
	AppCompatTextView cancelButton;
	AppCompatTextView confirmButton;

	private OnContentConfirmListener listener;
	/**
	 * Compared against String.length(), so the limit counts UTF-16 units rather than visible
	 * characters.
	 */
	private int maxLength = 10;

	/**
	 * These setters return this for chaining; title and hint are only copied into views in
	 * onCreateView, so calls made after the view exists do not change what is shown.
	 */
	public EditDialogFragment setTitle(String title) {
		this.title = title;
		return this;
	}


	public EditDialogFragment setHint(String hint) {
		this.hint = hint;
		return this;
	}

	public EditDialogFragment setMaxLength(int length) {
		this.maxLength = length;
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
	}

	public void showToast(String message) {
		ToastHelper.getInstance(getActivity()).showBottomToast(TextUtils.isEmpty(message) ? "" : message);
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		// The layout root is cast to RelativeLayout, so the layout's top element must be one; the
		// activity's inflater is used instead of the one passed in.
		rootView = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.pe_edit_dialog_fragment, container);

		cancelButton = (AppCompatTextView) rootView.findViewById(R.id.dialog_cancel_btn);
		confirmButton = (AppCompatTextView) rootView.findViewById(R.id.dialog_choice_ok_btn);
		contentEdit = (EditText) rootView.findViewById(R.id.dialog_edit);
		titleView = (AppCompatTextView) rootView.findViewById(R.id.dialog_title);

		titleView.setText(title);
		contentEdit.setHint(hint);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyboardUtil.hideSoftInput(contentEdit, getActivity());
				dismiss();
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyboardUtil.hideSoftInput(contentEdit, getActivity());
				String confirmText = contentEdit.getText().toString();
				if (TextUtils.isEmpty(confirmText)) {
					showToast("内容不能为空");
					return;
				}
				if (NavigationUtil.containsIllegalChar(confirmText)) {
					showToast("填写内容不能包括表情哦！！");
					return;
				}
				// With the default maxLength of 10, an 11-character entry is rejected here while
				// exactly 10 passes.
				if (confirmText.length() > maxLength) {
					showToast("内容长度超出限制：" + maxLength);
					return;
				}
				// Because dismissal is delayed by 500 ms, the button stays on screen for a moment;
				// disabling it stops a second tap from delivering the text twice.
				confirmButton.setEnabled(false);
				dismiss();
				// The listener is optional; when none is set, validated text is simply dropped.
				if (listener != null) {
					listener.onConfirm(confirmText);
				}
			}
		});
		// Outside touches and the dialog's own back handling will not close it; the key listener
		// below dismisses on the back key while the edit field receives key events.
		setCancelable(false);
		contentEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
				}
				return false;
			}
		});
		return rootView;
	}

	public EditDialogFragment setListener(OnContentConfirmListener listener) {
		this.listener = listener;
		return this;
	}


	@Override
	public void onStart() {
		super.onStart();
		// For example, on a 1080 px wide screen the window becomes 864 px wide, anchored to the
		// top and pushed 120 dp down, with the background dimmed to 0.6.
		WindowManager.LayoutParams params = getDialog().getWindow()
			.getAttributes();
		params.dimAmount = 0.6f;
		params.width = (int) (DisplayUtil.getScreenWidth(getActivity()) * 0.8f);
		params.y = DensityUtil.dp2px(getActivity(), 120.0f);
		params.gravity = Gravity.TOP;
		getDialog().getWindow().setAttributes(params);
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		// The edit field's queue runs clearFocus and the superclass call 500 ms later, while the
		// keyboard is hidden immediately below.
		contentEdit.postDelayed(new Runnable() {
			@Override
			public void run() {
				contentEdit.clearFocus();
				EditDialogFragment.super.onDismiss(dialog);
			}
		}, 500);

		KeyboardUtil.hideSoftInput(contentEdit, getActivity());

	}

	@Override
	public void dismiss() {
		contentEdit.postDelayed(new Runnable() {
			@Override
			public void run() {
				contentEdit.clearFocus();
				EditDialogFragment.super.dismiss();
			}
		}, 500);

		KeyboardUtil.hideSoftInput(contentEdit, getActivity());

	}

	@Override
	public void dismissAllowingStateLoss() {
		contentEdit.postDelayed(new Runnable() {
			@Override
			public void run() {
				contentEdit.clearFocus();
				EditDialogFragment.super.dismissAllowingStateLoss();
			}
		}, 500);

		KeyboardUtil.hideSoftInput(contentEdit, getActivity());

	}

	@Override
	public void show(final FragmentManager manager, final String tag) {
		super.show(manager, tag);
	}


	/**
	 * Uses the current title as the fragment tag.
	 */
	public void showDialog(final FragmentManager manager) {
		super.show(manager, title);
	}

	/**
	 * Receives only text that passed the empty, character and length checks.
	 */
	public interface OnContentConfirmListener {
		void onConfirm(String content);
	}
}
