/*
 * Finds the title, date, info text and bottom-left view in an inflated process item and stores
 * them on the process adapter's ViewHolder; unbind nulls them again. All four lookups are
 * required, so the item layout must contain each id.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherPlatformDetailProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
    private teacherPlatformDetailProcessAdapter.ViewHolder target;

    public teacherPlatformDetailProcessAdapter$ViewHolder_ViewBinding(teacherPlatformDetailProcessAdapter.ViewHolder target, View source) {
        this.target = target;

        target.teacherplatform_detail_processitem_title = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_processitem_title, "field 'teacherplatform_detail_processitem_title'", TextView.class);
        target.teacherplatform_detail_processitem_date = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_processitem_date, "field 'teacherplatform_detail_processitem_date'", TextView.class);
        target.teacherplatform_detail_processitem_info = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_processitem_info, "field 'teacherplatform_detail_processitem_info'", TextView.class);
        // This lookup has no type cast, so the field stays a plain View that is only shown or
        // hidden.
        target.teacherplatform_detail_processitem_leftbottom = Utils.findRequiredView(source, R.id.teacherplatform_detail_processitem_leftbottom, "field 'teacherplatform_detail_processitem_leftbottom'");
    }

    @Override
    public void unbind() {
        teacherPlatformDetailProcessAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws because target was nulled on the first call, before
        // the four fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teacherplatform_detail_processitem_title = null;
        target.teacherplatform_detail_processitem_date = null;
        target.teacherplatform_detail_processitem_info = null;
        target.teacherplatform_detail_processitem_leftbottom = null;
    }
}
