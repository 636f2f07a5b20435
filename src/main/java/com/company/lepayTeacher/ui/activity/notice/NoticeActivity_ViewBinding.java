/*
 * Connects NoticeActivity's tab layout, release button and error layout to the inflated views
 * after the base binding has set its own fields, and undoes this in unbind. Release button clicks
 * pass through a debouncing listener into NoticeActivity.onClick, which also applies its own
 * double-click throttle.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public class NoticeActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private NoticeActivity target;

    /**
     * Kept so unbind can remove the click listener from the release button.
     */
    private View viewRelease;

    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing from
        // the layout or has another view type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        View view = Utils.findRequiredView(source, R.id.base_recycler_release, "field 'release' and method 'onClick'");
        target.release = Utils.castView(view, R.id.base_recycler_release, "field 'release'", ImageView.class);
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // A second unbind throws because target was cleared by the first. The base bindings are
        // released last, after this class's own fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.release = null;
        target.mErrorLayout = null;

        viewRelease.setOnClickListener(null);
        viewRelease = null;

        super.unbind();
    }
}
