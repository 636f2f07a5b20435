// Stand-in for CircleDialog with its Builder: collects title, items and cancel button, then shows the dialog.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

public final class CircleDialog {

    public static class Builder {

        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialog.dialogParams);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            dialog.titleColor = titleColor;
            return this;
        }

        public Builder setItems(String[] items, OnLvItemClickListener listener) {
            dialog.items = items;
            dialog.itemListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            dialog.negativeText = text;
            dialog.negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(dialog.buttonParams);
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager);
            return dialog;
        }
    }
}
