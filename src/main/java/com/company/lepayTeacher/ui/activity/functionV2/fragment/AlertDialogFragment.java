/*
 * Modal dialog that shows a tip, an optional reason field, and cancel and confirm actions, and
 * reports the outcome through a ConfirmCallback set via setCallback. The arguments "Alert",
 * "isEdit" and "allowEmpty" set the tip text, the field's visibility and whether confirming needs
 * any text. The back key is swallowed, so only the two buttons close it.
 */
package com.company.lepayTeacher.ui.activity.functionV2.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.R;

public class AlertDialogFragment extends DialogFragment {

    RelativeLayout rootLayout;
    AppCompatTextView tipsText;
    AppCompatEditText reasonEdit;
    AppCompatTextView cancelText;
    AppCompatTextView confirmText;
    ConfirmCallback callback;

    /**
     * When true, confirm always reports an empty string, whatever was typed.
     */
    private boolean allowEmpty = false;


    public interface ConfirmCallback {

        void onConfirm(String reason);

        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is here in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranslucentDialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_inject_fragment, container);
        tipsText = (AppCompatTextView) rootLayout.findViewById(R.id.dialog_fragment_tips_tx);
        cancelText = (AppCompatTextView) rootLayout.findViewById(R.id.dialog_fragment_alert_cancel_tx);
        confirmText = (AppCompatTextView) rootLayout.findViewById(R.id.dialog_fragment_alert_delete_tx);
        reasonEdit = (AppCompatEditText) rootLayout.findViewById(R.id.inject_reason_edit);
        // Caps the field's width at 20 ems; it does not limit how many characters can be typed.
        reasonEdit.setMaxEms(20);

        String tips = "";
        boolean isEdit = true;
        // Without arguments the dialog shows an empty tip and an editable field, and needs
        // non-empty text to confirm.
        Bundle argument = getArguments();
        if (argument != null) {
            tips = argument.getString("Alert", "");
            isEdit = argument.getBoolean("isEdit", true);
            allowEmpty = argument.getBoolean("allowEmpty", false);
        }

        reasonEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        tipsText.setText(tips);
        cancelText.setText("取消");
        confirmText.setText("确定");

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog even without a callback (as after a rotation), since
                // back does not; confirm does nothing then.
                if (callback != null) {
                    callback.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (allowEmpty) {
                        callback.onConfirm("");
                    } else if (!TextUtils.isEmpty(reasonEdit.getText().toString())) {
                        callback.onConfirm(reasonEdit.getText().toString());
                    }
                    dismissAllowingStateLoss();
                }
            }
        });

        // the back key does not close the dialog
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });


        return rootLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so the dim amount is applied here.
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParam = mWindow.getAttributes();
        // 0.8 dims the content behind the dialog to mostly dark; the range is 0 for no dim to 1
        // for fully dark.
        layoutParam.dimAmount = 0.8f;
        mWindow.setAttributes(layoutParam);
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }
}
