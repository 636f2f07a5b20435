/*
 * Fills and clears the four views of FunctionApprovaDetailAdapter.TitleViewHolder: a status image
 * plus title, apply-date and apply-person texts. Each view is looked up by id in the given source
 * view and cast to ImageView or TextView. unbind nulls the holder reference before the fields, so
 * calling it twice throws IllegalStateException instead of clearing again.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class FunctionApprovaDetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private FunctionApprovaDetailAdapter.TitleViewHolder target;

    public FunctionApprovaDetailAdapter$TitleViewHolder_ViewBinding(FunctionApprovaDetailAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when source lacks the id or the view has another type, naming the
        // field in the message.
        target.generaloaapprovaldeatil_statusimg = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_statusimg, "field 'generaloaapprovaldeatil_statusimg'", ImageView.class);
        target.generaloaapprovaldeatil_title = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_title, "field 'generaloaapprovaldeatil_title'", TextView.class);
        target.generaloaapprovaldeatil_applydate = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applydate, "field 'generaloaapprovaldeatil_applydate'", TextView.class);
        target.generaloaapprovaldeatil_applyperson = Utils.findRequiredViewAsType(source, R.id.generaloaapprovaldeatil_applyperson, "field 'generaloaapprovaldeatil_applyperson'", TextView.class);
    }

    @Override
    public void unbind() {
        FunctionApprovaDetailAdapter.TitleViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generaloaapprovaldeatil_statusimg = null;
        target.generaloaapprovaldeatil_title = null;
        target.generaloaapprovaldeatil_applydate = null;
        target.generaloaapprovaldeatil_applyperson = null;

    }
}
