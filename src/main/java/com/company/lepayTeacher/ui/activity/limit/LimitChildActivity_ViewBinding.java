/*
 * Connects LimitChildActivity's four fields to views by id and sends clicks on the right title
 * text and the back area to onViewClicked. unbind clears the fields and both listeners, and throws
 * if called a second time.
 */
package com.company.lepayTeacher.ui.activity.limit;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LimitChildActivity_ViewBinding implements Unbinder {
    private LimitChildActivity target;

    private View viewTitleRight;
    private View viewBackContent;

    public LimitChildActivity_ViewBinding(final LimitChildActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
        // The title text is found once, cast for its field and kept so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        // The back area has no field and is kept only so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
        viewBackContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LimitChildActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleMid = null;
        target.tvTitleRight = null;
        target.listView = null;

        // Removing the listeners stops these views from calling into the activity after its
        // bindings are cleared.
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewBackContent.setOnClickListener(null);
        viewBackContent = null;
    }
}
