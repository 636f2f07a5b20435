/*
 * Connects ZuZhiActivity to its layout and click handling. The constructor finds each required
 * view by id, assigns it to the activity's fields, and routes taps on the back area and the search
 * view to onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind nulls every reference and throws if called a second time.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ZuZhiActivity_ViewBinding implements Unbinder {
    private ZuZhiActivity target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View backContentView;
    private View contactSearchView;

    public ZuZhiActivity_ViewBinding(ZuZhiActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
        target.tv_depart_name = Utils.findRequiredViewAsType(source, R.id.tv_depart_name, "field 'tv_depart_name'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.listPerson = Utils.findRequiredViewAsType(source, R.id.list_person, "field 'listPerson'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
        backContentView = view;
        // DebouncingOnClickListener ignores a tap that arrives right after another one, so a quick
        // double tap on back or search calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_search, "method 'onViewClicked'");
        contactSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZuZhiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitleLeft = null;
        target.tvTitleMid = null;
        target.tv_depart_name = null;
        target.srl = null;
        target.listPerson = null;

        // Listeners are cleared before the references are dropped, so these views no longer call
        // into the activity after unbinding.
        backContentView.setOnClickListener(null);
        backContentView = null;
        contactSearchView.setOnClickListener(null);
        contactSearchView = null;
    }
}
