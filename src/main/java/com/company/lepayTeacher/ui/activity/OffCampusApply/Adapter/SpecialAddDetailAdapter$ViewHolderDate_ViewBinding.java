/*
 * Fills the three view fields of a ViewHolderDate from its row view and empties them again on
 * unbind. The source view must contain all three ids, because the holder's bind writes to both
 * TextViews and puts its click listener on the layout.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderDate_ViewBinding implements Unbinder {
    private SpecialAddDetailAdapter.ViewHolderDate target;

    public SpecialAddDetailAdapter$ViewHolderDate_ViewBinding(SpecialAddDetailAdapter.ViewHolderDate target, View source) {
        this.target = target;

        // The LinearLayout is the clickable area of the row; the two TextViews show the question
        // and the stored date.
        target.addoa_approval_date_layout = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_layout, "field 'addoa_approval_date_layout'", LinearLayout.class);
        target.addoa_approval_date_title = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_title, "field 'addoa_approval_date_title'", TextView.class);
        target.addoa_approval_date_datetext = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_datetext, "field 'addoa_approval_date_datetext'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialAddDetailAdapter.ViewHolderDate target = this.target;
        // unbind may run only once per binding; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addoa_approval_date_layout = null;
        target.addoa_approval_date_title = null;
        target.addoa_approval_date_datetext = null;
    }
}
