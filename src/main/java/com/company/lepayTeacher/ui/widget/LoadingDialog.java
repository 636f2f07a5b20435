/*
 * Shows a loading dialog whose message text is taken from the message field when the dialog's
 * content is first built.
 */
package com.company.lepayTeacher.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public class LoadingDialog extends Dialog {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init(getContext());
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected String message = "";


    private void init(Context context) // 初始化布局等
    {
        setContentView(R.layout.load_dialog); // 自定义一个布局
        TextView nameView = (TextView) findViewById(R.id.load_dialog_message);

        nameView.setText(message);
    }

    /**
     * The text is copied into the view only inside onCreate, which Dialog runs once on first show
     * or create(); calling this afterwards leaves the visible text unchanged.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
