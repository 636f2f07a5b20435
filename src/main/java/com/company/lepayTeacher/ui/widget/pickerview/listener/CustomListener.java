/*
 * Single-method callback; the implementation gets the root view and looks up its child views
 * itself.
 */
package com.company.lepayTeacher.ui.widget.pickerview.listener;

import android.view.View;

/**
 * Receives the picker's own layout once it is inflated, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
