/*
 * Connects one row of the distribution list to its holder. The constructor finds the section
 * header, the classroom name, the nested child list and the row layout by id and stores them in
 * the holder's fields. A missing or mistyped view makes the lookup throw. unbind clears all four
 * fields.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DistributionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DistributionAdapter.ViewHolder target;

    public DistributionAdapter$ViewHolder_ViewBinding(DistributionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the row layout lacks the id or
        // the view has another type.
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.recyclerViewChild = Utils.findRequiredViewAsType(source, R.id.recycler_view_child, "field 'recyclerViewChild'", RecyclerView.class);
        target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DistributionAdapter.ViewHolder target = this.target;
        // unbind is allowed once per binding; a second call throws because target has already been
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSection = null;
        target.tvClassName = null;
        target.recyclerViewChild = null;
        target.layoutItem = null;
    }
}
