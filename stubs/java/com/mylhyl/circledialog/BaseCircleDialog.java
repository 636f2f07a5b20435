// Stand-in for CircleDialog's BaseCircleDialog: a dialog with a title, a list of items and a cancel button.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

public class BaseCircleDialog extends DialogFragment {

    public final DialogParams dialogParams = new DialogParams();
    public final ButtonParams buttonParams = new ButtonParams();
    public String title;
    public int titleColor = Color.BLACK;
    public String[] items;
    public OnLvItemClickListener itemListener;
    public String negativeText;
    public View.OnClickListener negativeListener;

    public void show(FragmentManager manager) {
        show(manager, "circleDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Plain square white views are built here, while CircleDialog draws its own styled layout
        // with rounded corners.
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (title != null) {
            content.addView(text(title, titleColor));
        }
        if (items != null) {
            ListView list = new ListView(requireContext());
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (itemListener == null || itemListener.onItemClick(parent, view, position, id)) {
                        dismissAllowingStateLoss();
                    }
                }
            });
            content.addView(list);
        }
        if (negativeText != null) {
            TextView negative = text(negativeText, buttonParams.textColor);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
            content.addView(negative);
        }
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(dialogParams.gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(requireContext());
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
