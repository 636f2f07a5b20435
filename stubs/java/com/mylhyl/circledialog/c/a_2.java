// Stand-in for CircleDialog's Builder under its shrunk name c.a_2: collects title, items and cancel button, then shows the dialog.
package com.mylhyl.circledialog.c;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.b_2;
import com.mylhyl.circledialog.view.a.s;

public class a_2 {

    private final b_2 dialog = new b_2();

    public a_2 a(com.mylhyl.circledialog.a.d config) {
        config.a(dialog.dialogParams);
        return this;
    }

    public a_2 a(String title) {
        dialog.title = title;
        return this;
    }

    public a_2 a(int titleColor) {
        dialog.titleColor = titleColor;
        return this;
    }

    public a_2 a(String[] items, s listener) {
        dialog.items = items;
        dialog.itemListener = listener;
        return this;
    }

    public a_2 a(String text, View.OnClickListener listener) {
        dialog.negativeText = text;
        dialog.negativeListener = listener;
        return this;
    }

    public a_2 a(com.mylhyl.circledialog.a.c config) {
        config.a(dialog.buttonParams);
        return this;
    }

    public b_2 a(FragmentManager manager) {
        dialog.a(manager);
        return dialog;
    }
}
