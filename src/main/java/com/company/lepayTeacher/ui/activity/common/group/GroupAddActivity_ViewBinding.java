/*
 * Binds GroupAddActivity's view fields and its delete-icon click to the inflated layout, and
 * undoes this on unbind. The constructor looks up each view by ID and assigns it into the
 * activity; a required view that cannot be found makes the lookup fail. The image_del view gets a
 * debouncing click listener that calls onViewClicked. Its reference is kept so unbind can detach
 * that listener later.
 */
package com.company.lepayTeacher.ui.activity.common.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GroupAddActivity_ViewBinding implements Unbinder {
    private GroupAddActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View viewImageDel;

    public GroupAddActivity_ViewBinding(final GroupAddActivity target, View source) {
        this.target = target;

        View view;
        target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
        target.layoutLabel = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", RelativeLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.image_del, "method 'onViewClicked'");
        viewImageDel = view;
        // The debouncing listener ignores rapid repeat taps before calling into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GroupAddActivity target = this.target;
        // unbind works once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets its views be released after unbinding.
        target.etLabel = null;
        target.layoutLabel = null;
        target.expandableListView = null;
        target.tvCount = null;
        target.editSearch = null;
        target.recyclerView = null;
        target.layoutSearch = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        viewImageDel.setOnClickListener(null);
        viewImageDel = null;
    }
}
