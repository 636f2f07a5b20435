/*
 * Binds the avatar image and the name and job-name texts of FunctionInvitationAdapter.ViewHolder
 * to views found by id in the item layout, checking each view's type, and unbind clears them.
 * unbind removes the holder reference first, so a second call throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FunctionInvitationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FunctionInvitationAdapter.ViewHolder target;

    public FunctionInvitationAdapter$ViewHolder_ViewBinding(FunctionInvitationAdapter.ViewHolder target, View source) {
        this.target = target;

        // The avatar must be a CircleImageView; an ImageView of another class fails this lookup.
        target.deal_header_bg = Utils.findRequiredViewAsType(source, R.id.deal_header_bg, "field 'deal_header_bg'", CircleImageView.class);
        target.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", TextView.class);
        target.person_jobName = Utils.findRequiredViewAsType(source, R.id.person_jobName, "field 'person_jobName'", TextView.class);
    }

    @Override
    public void unbind() {
        FunctionInvitationAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deal_header_bg = null;
        target.person_name = null;
        target.person_jobName = null;

    }
}
