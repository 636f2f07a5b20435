/*
 * Fills SelfDialog's two buttons and its info text from the given source view, and nulls them
 * again on unbind; each lookup fails if its view is absent from the layout.
 */
package com.company.lepayTeacher.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SelfDialog_ViewBinding implements Unbinder {
    private SelfDialog target;

    public SelfDialog_ViewBinding(SelfDialog target, View source) {
        this.target = target;

        // The quoted field names only feed the failure message of a missing view.
        target.phone_delete = Utils.findRequiredViewAsType(source, R.id.phone_delete, "field 'phone_delete'", Button.class);
        target.phone_cancel = Utils.findRequiredViewAsType(source, R.id.phone_cancel, "field 'phone_cancel'", Button.class);
        target.phone_text_info = Utils.findRequiredViewAsType(source, R.id.phone_text_info, "field 'phone_text_info'", TextView.class);
    }

    @Override
    public void unbind() {
        SelfDialog target = this.target;
        // The target reference is cleared first, so a repeated unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone_delete = null;
        target.phone_cancel = null;
        target.phone_text_info = null;
    }
}
