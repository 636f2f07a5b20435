/*
 * Binds and releases the four views of a DreamDoorAddDetailItemChooseAdapter.ViewHolder. The
 * constructor looks up each view by id in the given row view, casts it to its expected type and
 * stores it in the matching holder field. unbind clears those fields and the stored target. unbind
 * may run only once, because a second call throws.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * View Binding
 */
public class DreamDoorAddDetailItemChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private DreamDoorAddDetailItemChooseAdapter.ViewHolder target;

    public DreamDoorAddDetailItemChooseAdapter$ViewHolder_ViewBinding(DreamDoorAddDetailItemChooseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field name in its message if the id is
        // missing from the row or the view has another type.
        target.questionnairedetailitemchooseadapter_item_checkbox = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_item_checkbox, "field 'questionnairedetailitemchooseadapter_item_checkbox'", TextView.class);
        target.questionnairedetailitemchooseadapter_chooselayout = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_chooselayout, "field 'questionnairedetailitemchooseadapter_chooselayout'", LinearLayout.class);
        target.questionnairedetailitemchooseadapter_item_edit_layout = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_item_edit_layout, "field 'questionnairedetailitemchooseadapter_item_edit_layout'", LinearLayout.class);
        target.questionnairedetailitemchooseadapter_item_edit = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_item_edit, "field 'questionnairedetailitemchooseadapter_item_edit'", EditText.class);
    }

    @Override
    public void unbind() {
        DreamDoorAddDetailItemChooseAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the holder is released even though its
        // fields are nulled through the local copy.
        this.target = null;

        target.questionnairedetailitemchooseadapter_item_checkbox = null;
        target.questionnairedetailitemchooseadapter_chooselayout = null;
        target.questionnairedetailitemchooseadapter_item_edit_layout = null;
        target.questionnairedetailitemchooseadapter_item_edit = null;
    }
}
