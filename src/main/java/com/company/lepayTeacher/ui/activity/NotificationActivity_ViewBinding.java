/*
 * Butter Knife binding for NotificationActivity. The constructor looks up the four required views
 * in the inflated layout and writes them into the activity's fields, and unbind clears them again.
 * ButterKnife.bind creates it from the content view, so it must run after setContentView.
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

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, naming the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.refreshLayout = null;
        target.listView = null;
        target.mErrorLayout = null;
    }
}
