package com.company.lepayTeacher.ui.activity.release.notify;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class NotifyReadUnreadActivity_ViewBinding implements Unbinder {
    private NotifyReadUnreadActivity target;

    private View tvReadView;
    private View tvUnreadView;
    private View remindView;

    public NotifyReadUnreadActivity_ViewBinding(final NotifyReadUnreadActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
        target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
        tvReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        view = Utils.findRequiredView(source, R.id.tv_unread, "field 'tvUnread' and method 'onViewClicked'");
        target.tvUnread = Utils.castView(view, R.id.tv_unread, "field 'tvUnread'", TextView.class);
        tvUnreadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.tvChecked = Utils.findRequiredViewAsType(source, R.id.activity_homework_read_checked, "field 'tvChecked'", TextView.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.tvUnchecked = Utils.findRequiredViewAsType(source, R.id.activity_homework_read_nochecked, "field 'tvUnchecked'", TextView.class);
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.homework_read_records_login, "field 'btnRemind' and method 'onViewClicked'");
        target.btnRemind = Utils.castView(view, R.id.homework_read_records_login, "field 'btnRemind'", Button.class);
        remindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutRemind = Utils.findRequiredViewAsType(source, R.id.homework_read_records_login_layout, "field 'layoutRemind'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotifyReadUnreadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRead = null;
        target.line1 = null;
        target.tvUnread = null;
        target.line2 = null;
        target.tvChecked = null;
        target.line3 = null;
        target.tvUnchecked = null;
        target.line4 = null;
        target.recyclerView = null;
        target.mErrorLayout = null;
        target.btnRemind = null;
        target.layoutRemind = null;

        tvReadView.setOnClickListener(null);
        tvReadView = null;
        tvUnreadView.setOnClickListener(null);
        tvUnreadView = null;
        remindView.setOnClickListener(null);
        remindView = null;
    }
}
