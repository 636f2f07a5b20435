/*
 * Shows a tip text, taken from the "Tips" argument, in a dialog without a title that can be closed
 * only by its close button.
 */
package com.company.lepayTeacher.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.R;

public class TipsDialogFragment extends DialogFragment {


  RelativeLayout root;
  AppCompatTextView tipsText;
  AppCompatTextView closeButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style is set in onCreate so that it applies when the dialog is built.
    setStyle(STYLE_NO_TITLE, R.style.TranslucentDialogNoTitle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    root = (RelativeLayout) getActivity().getLayoutInflater()
            .inflate(R.layout.tips_dialog_fragment, container);
    tipsText = (AppCompatTextView) root.findViewById(R.id.dialog_fragment_tips_tx);
    closeButton = (AppCompatTextView) root.findViewById(R.id.dialog_fragment_tips_close);
    Bundle bundle = getArguments();
    // Missing arguments or a missing key leave the text empty.
    String tips = bundle != null ? bundle.getString("Tips","") : "";

    tipsText.setText(tips);

    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    // Back presses and touches outside do not close the dialog.
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    return root;
  }
}
