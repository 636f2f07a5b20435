/*
 * Binds the two views of generalOAAddDetailItemChooseAdapter's option row: a text view drawn as
 * the option box and the layout that takes taps. Each is found by id in the row view and cast, and
 * a missing or mistyped view fails at construction. unbind releases both and throws on a second
 * call.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAAddDetailItemChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private generalOAAddDetailItemChooseAdapter.ViewHolder target;

    public generalOAAddDetailItemChooseAdapter$ViewHolder_ViewBinding(generalOAAddDetailItemChooseAdapter.ViewHolder target, View source) {
        this.target = target;


        // Bound as a TextView, so the adapter marks a choice with setSelected rather than
        // setChecked.
        target.questionnairedetailitemchooseadapter_item_checkbox = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_item_checkbox, "field 'questionnairedetailitemchooseadapter_item_checkbox'", TextView.class);
        target.questionnairedetailitemchooseadapter_chooselayout = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_chooselayout, "field 'questionnairedetailitemchooseadapter_chooselayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        generalOAAddDetailItemChooseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnairedetailitemchooseadapter_item_checkbox = null;
        target.questionnairedetailitemchooseadapter_chooselayout = null;
    }
}
