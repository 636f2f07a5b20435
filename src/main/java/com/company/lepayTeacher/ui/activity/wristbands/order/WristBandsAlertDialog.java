/*
 * Builds the same prompt layout as the action dialog but locks it open: it cannot be cancelled,
 * closed by touching outside, or closed with the back key. The cancel button dismisses the dialog
 * itself. The other button passes the order from the "wbOrderInfo" argument to the DeleteListener
 * and leaves dismissal to it.
 */
package com.company.lepayTeacher.ui.activity.wristbands.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.WbOrderItem;

public class WristBandsAlertDialog extends DialogFragment {
    RelativeLayout rootView;
    AppCompatTextView tipsText;
    AppCompatTextView cancelText;
    AppCompatTextView deleteText;
    WbOrderItem orderItem;
    DeleteListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TranslucentDialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_fragment, container);

        tipsText = rootView.findViewById(R.id.dialog_fragment_tips_tx);
        cancelText = rootView.findViewById(R.id.dialog_fragment_alert_cancel_tx);
        deleteText = rootView.findViewById(R.id.dialog_fragment_alert_delete_tx);

        // Together with the key listener below, this leaves the two buttons as the only way out of
        // the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        String tips = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            tips = bundle.getString("Alert", "");
            // Null when the arguments are missing; onDelete then receives null.
            orderItem = bundle.getParcelable("wbOrderInfo");
        }
        tipsText.setText(tips);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only button that closes the dialog on its own. No listener is told
                // about it.
                dismiss();
            }
        });

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the delete button does nothing and the dialog stays up.
                if (null != listener) {
                    listener.onDelete(orderItem);
                }
            }
        });
        //屏蔽物理返回
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every back key event so back cannot close the dialog; other keys are
                // passed on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return rootView;
    }

    public interface DeleteListener {
        void onDelete(WbOrderItem item);
    }

    /**
     * Must be set before the user taps delete for the tap to have any effect.
     */
    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

}
