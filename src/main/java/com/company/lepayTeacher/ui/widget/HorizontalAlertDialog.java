/*
 * Shows a centered alert dialog 330 dp wide that the back key and outside touches cannot close,
 * built from one layout in three variants. The first has plain text and one button. The second has
 * styled text that opens a protocol page when tapped, with configurable button text and image
 * visibility. The third has two buttons. The first button dismisses and then notifies the listener
 * set through setOnDismissListener, while the second button only dismisses.
 */
package com.company.lepayTeacher.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.util.NavigationUtil;

public class HorizontalAlertDialog extends Dialog {
    /**
     * Called only from the first button's click handler. Closing through the second button or by
     * calling dismiss() from code does not reach it.
     */
    OnDismissListener mListener;
    private ImageView horizontalalertdialog_img;
    private TextView horizontalalertdialog_content;
    private Button horizontalalertdialog_confirm;
    private Button horizontalalertdialog_confirm2;

    /**
     * Single-button variant: the image and the button text keep whatever the layout defines.
     */
    public HorizontalAlertDialog(final Context context, String content) {
        super(context, R.style.CircleDialog);
        setContentView(R.layout.dialog_horizontal_alertdialog);
        horizontalalertdialog_img = (ImageView) findViewById(R.id.horizontalalertdialog_img);
        horizontalalertdialog_content = (TextView) findViewById(R.id.horizontalalertdialog_content);
        horizontalalertdialog_confirm = (Button) findViewById(R.id.horizontalalertdialog_confirm);
        horizontalalertdialog_content.setText(content);
        horizontalalertdialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                dismiss();
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // DensityUtil converts the 330 dp width into pixels for the current screen density, so the
        // dialog keeps the same physical width on every device.
        lp.width = DensityUtil.dp2px(context, (float) 330);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // With both flags false, the dialog closes only through its buttons or a dismiss() call
        // from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Variant taking Spanned text, so the content may carry styling. isShowImage switches the
     * image between VISIBLE and GONE, so a hidden image takes no space.
     */
    public HorizontalAlertDialog(final Context context, Spanned content, String confirmText, boolean isShowImage) {
        super(context, R.style.CircleDialog);
        setContentView(R.layout.dialog_horizontal_alertdialog);
        horizontalalertdialog_img = (ImageView) findViewById(R.id.horizontalalertdialog_img);
        horizontalalertdialog_img.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
        horizontalalertdialog_content = (TextView) findViewById(R.id.horizontalalertdialog_content);
        horizontalalertdialog_confirm = (Button) findViewById(R.id.horizontalalertdialog_confirm);
        horizontalalertdialog_content.setText(content);
        horizontalalertdialog_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole text view is the tap target, not any single span. The tap leaves the
                // dialog open and passes the title string and 11 to the protocol navigation.
                NavigationUtil.gotoProtocol(context, context.getResources().getString(R.string.common_url_name_11_title), 11);
            }
        });
        horizontalalertdialog_confirm.setText(confirmText);
        horizontalalertdialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dp2px(context, (float) 330);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Two-button variant. The image view is never looked up here, so horizontalalertdialog_img
     * stays null for this instance.
     */
    public HorizontalAlertDialog(final Context context, String content, String confirmText, String secondText) {
        super(context, R.style.CircleDialog);
        setContentView(R.layout.dialog_horizontal_alertdialog);
        horizontalalertdialog_content = (TextView) findViewById(R.id.horizontalalertdialog_content);
        horizontalalertdialog_confirm = (Button) findViewById(R.id.horizontalalertdialog_confirm);
        horizontalalertdialog_confirm2 = (Button) findViewById(R.id.horizontalalertdialog_confirm2);
        // Only this variant sets the second button to visible. The other variants leave it as the
        // layout defines.
        horizontalalertdialog_confirm2.setVisibility(View.VISIBLE);
        horizontalalertdialog_confirm.setText(confirmText);
        horizontalalertdialog_confirm2.setText(secondText);
        horizontalalertdialog_content.setText(content);
        horizontalalertdialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
        horizontalalertdialog_confirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling mListener, so the caller can tell a first-button tap from
                // a second-button tap by whether onDismiss fires.
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dp2px(context, (float) 330);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The parameter is the nested OnDismissListener, so this method overloads Dialog's setter
     * rather than overriding it. Which one runs depends on the argument type, and Dialog's own
     * dismiss callback is stored separately.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        this.mListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
