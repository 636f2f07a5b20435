/*
 * Assigns the addoa_title and addoa_remark TextViews of a ViewHolderTitle from the header view and
 * nulls them on unbind.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
    private SpecialAddDetailAdapter.ViewHolderTitle target;

    public SpecialAddDetailAdapter$ViewHolderTitle_ViewBinding(SpecialAddDetailAdapter.ViewHolderTitle target, View source) {
        this.target = target;

        // Both ids are required; a header layout missing either one makes construction throw.
        target.addoa_title = Utils.findRequiredViewAsType(source, R.id.addoa_title, "field 'addoa_title'", TextView.class);
        target.addoa_remark = Utils.findRequiredViewAsType(source, R.id.addoa_remark, "field 'addoa_remark'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialAddDetailAdapter.ViewHolderTitle target = this.target;
        // Throws if an earlier unbind already cleared the bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addoa_title = null;
        target.addoa_remark = null;
    }
}
