/*
 * Attaches the search activity's search box and search icon to its layout after the base binding
 * has attached its own views. On unbind it clears both fields before the base binding is released.
 * Click and editor handling are set in the activity, not here.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class technologyMuseumSearchListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private technologyMuseumSearchListActivity target;

    public technologyMuseumSearchListActivity_ViewBinding(technologyMuseumSearchListActivity target,
                                                          View source) {
        super(target, source);

        this.target = target;

        // A missing view, or a view of another type, fails at once with the quoted field name.
        target.technologymuseumsearchlist_searchtext = Utils.findRequiredViewAsType(source, R.id.technologymuseumsearchlist_searchtext,
                "field 'technologymuseumsearchlist_searchtext'", EditText.class);
        target.technologymuseumsearchlist_searchicon = Utils.findRequiredViewAsType(source, R.id.technologymuseumsearchlist_searchicon,
                "field 'technologymuseumsearchlist_searchicon'", ImageView.class);

    }

    @Override
    public void unbind() {
        technologyMuseumSearchListActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.technologymuseumsearchlist_searchtext = null;
        target.technologymuseumsearchlist_searchicon = null;


        super.unbind();
    }
}
