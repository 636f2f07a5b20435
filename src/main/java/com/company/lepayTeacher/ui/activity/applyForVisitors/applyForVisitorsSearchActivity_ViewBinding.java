/*
 * Fills the search activity's text field and search icon from the source view, after the base
 * binding has filled the fields of BaseRecyclerViewActivity. Unbind clears these two fields and
 * then calls the base unbind. A second unbind call throws because the activity reference is
 * already null.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class applyForVisitorsSearchActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private applyForVisitorsSearchActivity activity;

    public applyForVisitorsSearchActivity_ViewBinding(applyForVisitorsSearchActivity target, View source) {
        super(target, source);
        this.activity = target;

        target.applyforvistors_searchtext = Utils.findRequiredViewAsType(source, R.id.applyforvistors_searchtext, "field 'applyforvistors_searchtext'", EditText.class);
        target.applyforvistors_searchicon = Utils.findRequiredViewAsType(source, R.id.applyforvistors_searchicon, "field 'applyforvistors_searchicon'", ImageView.class);
    }

    @Override
    public void unbind() {
        applyForVisitorsSearchActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind throws above instead of clearing the fields again.
        this.activity = null;
        activity.applyforvistors_searchtext = null;
        activity.applyforvistors_searchicon = null;
        // The base fields are released after this class's own fields, in the reverse order of the
        // constructor.
        super.unbind();
    }
}
