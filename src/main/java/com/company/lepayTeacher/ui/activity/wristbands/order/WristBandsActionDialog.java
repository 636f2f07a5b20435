/*
 * Shows a two-button prompt for one wristband order over a translucent, dimmed window and hands
 * each button press back to the caller. The tip text and the order come from the fragment
 * arguments under "Alert" and "wbOrderInfo". The caller registers an ActionListener through
 * setListener, and onCreateView wires both buttons to it. The dialog never dismisses itself, so
 * the listener decides what follows either press, and the back key is swallowed.
 */
package com.company.lepayTeacher.ui.activity.wristbands.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.WbOrderItem;

public class WristBandsActionDialog extends DialogFragment {
    RelativeLayout rootView;
    AppCompatTextView tipsText;
    AppCompatTextView cancelText;
    AppCompatTextView confirmText;
    /**
     * Read from the arguments. It stays null when no arguments were given and is passed as-is to
     * both listener callbacks.
     */
    WbOrderItem orderItem;
    /**
     * Set through setListener. While it is null, both buttons do nothing.
     */
    ActionListener listener;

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
        confirmText = rootView.findViewById(R.id.dialog_fragment_alert_delete_tx);

        String tips = "";
        // Without arguments the tip keeps its default and orderItem stays null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            tips = bundle.getString("Alert", "");
            orderItem = bundle.getParcelable("wbOrderInfo");
        }
        tipsText.setText(tips);

        cancelText.setText("");
        confirmText.setText("");

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button reports the order to onLeftClick but leaves the dialog open.
                // Closing it is up to the listener.
                if (null != listener)
                    listener.onLeftClick(orderItem);
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onRightClick(orderItem);
            }
        });
        //屏蔽物理返回
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes every back event, down and up, so back
                // cannot close the dialog. Other keys go on to default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Darkens whatever is behind the dialog to 80 percent. This runs in onStart, after the
        // dialog and its window have been created.
        params.dimAmount = 0.8f;
        window.setAttributes(params);
    }


    public interface ActionListener {
        void onLeftClick(WbOrderItem item);

        void onRightClick(WbOrderItem item);
    }

    /**
     * Only presses made after this call reach the listener.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

}
