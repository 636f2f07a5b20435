/*
 * Builds an alert dialog from three strings passed as arguments. Its single button logs the user
 * out and opens the login screen as the root of a fresh task.
 */
package com.company.lepayTeacher.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.LoginActivity;

public class ForceUpdateDialog extends DialogFragment {

    @BindView(R.id.tv_price)
    TextView tv_price;
    String title, content, buttonText;

    /**
     * These keys must match the ones read back in onCreateDialog; the button text is stored under
     * "strBtn".
     */
    public static ForceUpdateDialog newInstance(String title, String content, String buttonText) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("strBtn", buttonText);
        ForceUpdateDialog fragment = new ForceUpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read when the dialog is created, so they come from newInstance even after
        // the fragment is recreated.
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        buttonText = getArguments().getString("strBtn");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title).setMessage(content).setPositiveButton(buttonText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Logout runs before the login screen is started.
                        UserStore.from(AppController.getInstance().getApplicationContext()).logout();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every existing activity of the
                        // task, leaving the login screen alone in it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                });
        return builder.create();
    }
}
