/*
 * Binds the ViewHolderFooter's separator view and submit Button from its row view and clears both
 * on unbind.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
    private SpecialAddDetailAdapter.ViewHolderFooter target;

    public SpecialAddDetailAdapter$ViewHolderFooter_ViewBinding(SpecialAddDetailAdapter.ViewHolderFooter target, View source) {
        this.target = target;

        // addoa_line is fetched as a plain View with no cast, since the holder only uses it as a
        // focus target before submitting.
        target.addoa_line = Utils.findRequiredView(source, R.id.addoa_line, "field 'addoa_line'");
        target.addoa_submit = Utils.findRequiredViewAsType(source, R.id.addoa_submit, "field 'addoa_submit'", Button.class);
    }

    @Override
    public void unbind() {
        SpecialAddDetailAdapter.ViewHolderFooter target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addoa_line = null;
        target.addoa_submit = null;
    }
}
