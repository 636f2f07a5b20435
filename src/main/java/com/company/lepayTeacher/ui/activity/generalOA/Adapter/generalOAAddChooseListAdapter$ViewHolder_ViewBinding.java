/*
 * Wires the four views of generalOAAddChooseListAdapter's row holder: the tappable row layout, the
 * round avatar, the name text and the check box. The constructor finds each by id in the row view
 * and casts it, failing at once if one is missing or of another type. unbind clears all four
 * fields and throws if the bindings were already cleared.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class generalOAAddChooseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private generalOAAddChooseListAdapter.ViewHolder target;

    public generalOAAddChooseListAdapter$ViewHolder_ViewBinding(generalOAAddChooseListAdapter.ViewHolder target, View source) {
        this.target = target;


        // The click listener is attached to this row layout, not to the check box, so a tap
        // anywhere on the row toggles the selection.
        target.generaloaadd_chooselist_itemlayou = Utils.findRequiredViewAsType(source, R.id.generaloaadd_chooselist_itemlayou, "field 'generaloaadd_chooselist_itemlayou'", RelativeLayout.class);
        target.generaloaadd_chooselist_itemhead = Utils.findRequiredViewAsType(source, R.id.generaloaadd_chooselist_itemhead, "field 'generaloaadd_chooselist_itemhead'", CircleImageView.class);
        target.generaloaadd_chooselist_studentname = Utils.findRequiredViewAsType(source, R.id.generaloaadd_chooselist_studentname, "field 'generaloaadd_chooselist_studentname'", TextView.class);
        target.generaloaadd_chooselist_itemcheck = Utils.findRequiredViewAsType(source, R.id.generaloaadd_chooselist_itemcheck, "field 'generaloaadd_chooselist_itemcheck'", CheckBox.class);
    }

    @Override
    public void unbind() {

        generalOAAddChooseListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are, so a repeated unbind is caught by the null
        // check above.
        this.target = null;

        target.generaloaadd_chooselist_itemlayou = null;
        target.generaloaadd_chooselist_itemhead = null;
        target.generaloaadd_chooselist_studentname = null;
        target.generaloaadd_chooselist_itemcheck = null;
    }
}
