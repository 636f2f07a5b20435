/*
 * Connects a GradeActivity to its layout. The constructor looks up the toolbar, the two filter
 * headers and their arrow images, the refresh layout, the list view, the no-data icon and the
 * dimming overlay by id, and stores them in the activity's @BindView fields. unbind clears them
 * and may run only once.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.ListView;

public class GradeActivity_ViewBinding implements Unbinder {

    private GradeActivity target;

    public GradeActivity_ViewBinding(GradeActivity target, View source) {
        this.target = target;

        // Typed lookups fail when the id is missing or the view is of another class; the two
        // untyped lookups only require the id to exist.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_grade_session = Utils.findRequiredViewAsType(source, R.id.ll_grade_session, "field 'll_grade_session'", LinearLayout.class);
        target.ll_grade_type_test = Utils.findRequiredViewAsType(source, R.id.ll_grade_type_test, "field 'll_grade_type_test'", LinearLayout.class);
        target.iv_grade_session = Utils.findRequiredViewAsType(source, R.id.iv_grade_session, "field 'iv_grade_session'", ImageView.class);
        target.iv_grade_type_test = Utils.findRequiredViewAsType(source, R.id.iv_grade_type_test, "field 'iv_grade_type_test'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.iconNoData = Utils.findRequiredView(source, R.id.icon_no_data, "field 'iconNoData'");
        target.v_alpha = Utils.findRequiredView(source, R.id.v_alpha, "field 'v_alpha'");
    }

    @Override
    public void unbind() {
        GradeActivity target = this.target;
        // The target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the activity holds no bound view after
        // unbinding.
        target.toolbar = null;
        target.ll_grade_session = null;
        target.ll_grade_type_test = null;
        target.iv_grade_session = null;
        target.iv_grade_type_test = null;
        target.refreshLayout = null;
        target.listView = null;
        target.iconNoData = null;
        target.v_alpha = null;
    }
}
