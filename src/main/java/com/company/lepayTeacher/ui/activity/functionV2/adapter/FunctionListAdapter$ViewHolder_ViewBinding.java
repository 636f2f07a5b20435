/*
 * Resolves the five views of FunctionListAdapter.ViewHolder (tag layout, title, place,
 * available-time text and image Banner) from the item view by id and type, and stores them in the
 * holder; unbind sets them back to null. The Banner is checked against the com.youth.banner class,
 * so the layout must use that widget.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;
import com.youth.banner.Banner;

public class FunctionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FunctionListAdapter.ViewHolder target;

    public FunctionListAdapter$ViewHolder_ViewBinding(FunctionListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.educationevaluationscoreextra_flowtag = Utils.findRequiredViewAsType(source, R.id.educationevaluationscoreextra_flowtag, "field 'educationevaluationscoreextra_flowtag'", FlowTagLayout.class);
        target.func_room_title = Utils.findRequiredViewAsType(source, R.id.func_room_title, "field 'func_room_title'", TextView.class);
        target.func_room_place = Utils.findRequiredViewAsType(source, R.id.func_room_place, "field 'func_room_place'", TextView.class);
        target.func_room_available_time = Utils.findRequiredViewAsType(source, R.id.func_room_available_time, "field 'func_room_available_time'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        FunctionListAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields turns a second unbind into an
        // IllegalStateException at the check above.
        this.target = null;

        target.educationevaluationscoreextra_flowtag = null;
        target.func_room_title = null;
        target.func_room_place = null;
        target.func_room_available_time = null;
        target.banner = null;

    }
}
