/*
 * A title-less text-input dialog configured through chained setters and shown with showDialog. The
 * view is built in onCreateView from the title and hint set so far. The confirm click checks the
 * text for emptiness, then illegal characters, then maxLength, and only text that passes reaches
 * the InputListener, after dismissal. onStart resizes and places the window each time the fragment
 * starts.
 */
package com.company.lepayTeacher.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.company.lepayTeacher.util.InputCheckUtil;
import com.company.lepayTeacher.ui.util.KeyboardUtil;

public class EditDialogFragment extends DialogFragment{

    private String title = "";
    private String hint = "";
    private String limitPrefix = "";
    /**
     * Defaults to a limit of 10 characters; it is read on each confirm click, so a later
     * setMaxLength still applies.
     */
    private int maxLength = 10;

    private InputListener listener;

    private AppCompatTextView cancelButton;
    private AppCompatTextView confirmButton;
    private AppCompatTextView titleView;
    private EditText editText;

    private RelativeLayout rootView;

    public EditDialogFragment() {
    }

    /**
     * Title and hint are applied only in onCreateView, so setting them after the view is built
     * changes nothing on screen.
     */
    public EditDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditDialogFragment setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public EditDialogFragment setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public EditDialogFragment setLimitPrefix(String limitPrefix) {
        this.limitPrefix = limitPrefix;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    public void showError(String text) {
        // Null or empty text becomes an empty string before the toast is shown.
        ToastHelper.getInstance(getActivity()).showBottomToast(TextUtils.isEmpty(text)?"":text);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (RelativeLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.pe_edit_dialog_fragment, container);

        cancelButton = (AppCompatTextView) rootView.findViewById(R.id.dialog_cancel_btn);
        confirmButton = (AppCompatTextView) rootView.findViewById(R.id.dialog_choice_ok_btn);
        editText = (EditText) rootView.findViewById(R.id.dialog_edit);
        titleView = (AppCompatTextView) rootView.findViewById(R.id.dialog_title);

        titleView.setText(title);
        editText.setHint(hint);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideSoftInput(editText, getActivity());
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so it stays hidden even when the text
                // is rejected.
                KeyboardUtil.hideSoftInput(editText, getActivity());
                String text = editText.getText().toString();
                if(TextUtils.isEmpty(text)){
                    showError("内容不能为空");
                    return;
                }
                if (InputCheckUtil.containsIllegalChar(text)) {
                    showError("填写内容不能包括表情哦!!");
                    return;
                }

                // Length counts UTF-16 chars. Example: with maxLength 10, 12 typed characters and
                // no limitPrefix, the toast shows the default prefix followed by 10.
                if(text.length() > maxLength){
                    showError((TextUtils.isEmpty(limitPrefix)?"申请事由超出限制：":limitPrefix)+maxLength);
                    return;
                }

                // Dismissal comes before the callback; when no listener is set, valid input is
                // dropped.
                dismiss();
                if (listener != null) {
                    listener.onInput(text);
                }
            }
        });
        return rootView;
    }

    public EditDialogFragment setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.6f;
        // Example: on a 1080 px wide screen the dialog is 864 px wide, dims the background at 0.6
        // and sits 120 dp below the top because gravity is TOP.
        int width = (int) (DisplayUtil.getScreenWidth(getActivity()) * 0.8f);
        params.width = width;
        params.y = DensityUtil.dip2px(getActivity(), 120.0f);
        params.gravity = Gravity.TOP;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Fragments shown with the same title share a tag; an unset title gives an empty tag.
     */
    public void showDialog(FragmentManager manager) {
        super.show(manager, title);
    }

    /**
     * Receives the text only after it has passed all three checks.
     */
    public interface InputListener {
        void onInput(String value);
    }
}
