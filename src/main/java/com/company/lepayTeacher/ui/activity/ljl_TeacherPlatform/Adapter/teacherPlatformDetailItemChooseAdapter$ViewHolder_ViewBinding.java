/*
 * Looks up the option label and its tappable row inside an inflated option item view and stores
 * them on the choose adapter's ViewHolder, then clears them again on unbind. The source view must
 * contain both ids, since a required lookup fails when an id is missing.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherPlatformDetailItemChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private teacherPlatformDetailItemChooseAdapter.ViewHolder target;

    public teacherPlatformDetailItemChooseAdapter$ViewHolder_ViewBinding(teacherPlatformDetailItemChooseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.questionnairedetailitemchooseadapter_item_checkbox = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_item_checkbox, "field 'questionnairedetailitemchooseadapter_item_checkbox'", TextView.class);
        target.questionnairedetailitemchooseadapter_chooselayout = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_chooselayout, "field 'questionnairedetailitemchooseadapter_chooselayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        teacherPlatformDetailItemChooseAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once; target is nulled before the fields so this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnairedetailitemchooseadapter_item_checkbox = null;
        target.questionnairedetailitemchooseadapter_chooselayout = null;
    }
}
