/*
 * Connects a FunctionApplyListAdapter.ViewHolder to the views of its item layout: the constructor
 * looks up seven views by resource id, casts each to its expected widget type and stores it in the
 * holder's field, and unbind clears those fields again. ButterKnife.bind in the holder's
 * constructor reaches this class, so the holder's fields are filled before the adapter's convert
 * reads them.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;

public class FunctionApplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, and that is how a second unbind is detected.
     */
    private FunctionApplyListAdapter.ViewHolder target;

    public FunctionApplyListAdapter$ViewHolder_ViewBinding(FunctionApplyListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // requested type, and the quoted field name goes into that error message.
        target.educationevaluationscoreextra_flowtag = Utils.findRequiredViewAsType(source, R.id.educationevaluationscoreextra_flowtag, "field 'educationevaluationscoreextra_flowtag'", FlowTagLayout.class);
        target.func_room_title = Utils.findRequiredViewAsType(source, R.id.func_room_title, "field 'func_room_title'", TextView.class);
        target.func_room_space = Utils.findRequiredViewAsType(source, R.id.func_room_space, "field 'func_room_space'", TextView.class);
        target.func_room_time = Utils.findRequiredViewAsType(source, R.id.func_room_time, "field 'func_room_time'", TextView.class);
        target.apply_status_img = Utils.findRequiredViewAsType(source, R.id.apply_status_img, "field 'apply_status_img'", ImageView.class);
        target.func_room_apply_time = Utils.findRequiredViewAsType(source, R.id.func_room_apply_time, "field 'func_room_apply_time'", TextView.class);
        target.func_room_apply_person = Utils.findRequiredViewAsType(source, R.id.func_room_apply_person, "field 'func_room_apply_person'", TextView.class);
    }

    @Override
    public void unbind() {
        FunctionApplyListAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails at the check above instead of
        // touching the released holder.
        this.target = null;

        target.educationevaluationscoreextra_flowtag = null;
        target.func_room_title = null;
        target.func_room_space = null;
        target.func_room_time = null;
        target.apply_status_img = null;
        target.func_room_apply_time = null;
        target.func_room_apply_person = null;

    }
}
