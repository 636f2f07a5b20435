/*
 * Confirmation dialog whose delete and cancel buttons forward clicks to listeners set from
 * outside. Views are bound and listeners attached in onCreate, which runs when the dialog is first
 * created or shown, so the bound fields are null before that. Touches outside the dialog do not
 * cancel it.
 */
package com.company.lepayTeacher.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;

/**
 * Custom dialog.
 */

public class SelfDialog extends Dialog {
    @BindView(R.id.phone_delete) Button phone_delete;
    @BindView(R.id.phone_cancel) Button phone_cancel;
    @BindView(R.id.phone_text_info) TextView phone_text_info;
    private DeleteListener deleteListener;
    private CancelListener cancelListener;




    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.define_self_dialog_item);
        // Binding must follow setContentView, since the views come from that layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        bindClickListeners();
    }

    /**
     * Listeners are read at click time, so they can be set before or after showing. Neither button
     * dismisses the dialog itself, and a null listener makes its click do nothing.
     */
    private void bindClickListeners() {
        phone_delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
            }
        });

        phone_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }

    public SelfDialog(Context context) {
        super(context);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface DeleteListener {
        void onDelete();
    }

    public interface CancelListener {
        void onCancel();
    }
}
