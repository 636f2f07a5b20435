/*
 * Connects an EducationInformationActivity to its layout by looking up its toolbar, refresh
 * layout, list view and error layout by id and storing them in the activity's @BindView fields.
 * unbind releases them and may be called only once.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.ListView;

public class EducationInformationActivity_ViewBinding implements Unbinder {

    private EducationInformationActivity target;

    /**
     * Each lookup fails if the id is missing or the view is of another type, so the layout must
     * contain all four views.
     */
    public EducationInformationActivity_ViewBinding(EducationInformationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        EducationInformationActivity target = this.target;
        // On a second unbind the target is already cleared, so the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.refreshLayout = null;
        target.listView = null;
        target.mErrorLayout = null;
    }
}
