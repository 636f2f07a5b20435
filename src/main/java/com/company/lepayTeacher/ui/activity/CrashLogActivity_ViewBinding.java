/*
 * Assigns CrashLogActivity's toolbar and tvInfo from the layout by id, failing if either view is
 * absent. unbind nulls both fields and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CrashLogActivity_ViewBinding implements Unbinder {
    private CrashLogActivity target;

    public CrashLogActivity_ViewBinding(CrashLogActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        CrashLogActivity target = this.target;
        // Checking and then nulling target lets unbind succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvInfo = null;
    }
}
