/*
 * Attaches the release image view from the inflated layout to the activity's field on top of the
 * base bindings, and clears it again on unbind.
 */
package com.company.lepayTeacher.ui.activity.remoteDoor;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class RemoteDoorListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private RemoteDoorListActivity target;

    public RemoteDoorListActivity_ViewBinding(RemoteDoorListActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no view with this id.
        target.base_recycler_release = Utils.findRequiredViewAsType(source, R.id.base_recycler_release, "field 'base_recycler_release'", ImageView.class);
    }

    @Override
    public void unbind() {
        RemoteDoorListActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base_recycler_release = null;

        super.unbind();
    }
}
