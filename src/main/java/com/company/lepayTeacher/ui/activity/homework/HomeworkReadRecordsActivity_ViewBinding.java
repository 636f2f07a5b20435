/*
 * Attaches the views of HomeworkReadRecordsActivity's layout to its fields and routes taps on five
 * of them to its onViewClicked, then undoes both in unbind. The constructor looks up each view by
 * resource id under the given root view and stores it in the activity. For each clickable view it
 * also keeps its own reference, so that unbind can remove the listener later. unbind must follow
 * the constructor and may run only once; a second call throws.
 */
package com.company.lepayTeacher.ui.activity.homework;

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

/**
 * The target is held only from construction until unbind, and unbind treats a null target as the
 * sign that the bindings are already cleared.
 */
public class HomeworkReadRecordsActivity_ViewBinding implements Unbinder {
    private HomeworkReadRecordsActivity target;

    /**
     * These five views carry click listeners. They are kept here, apart from the activity's
     * fields, because unbind nulls those fields before it detaches the listeners.
     */
    private View tvReadView;
    private View tvUnreadView;
    private View checkedView;
    private View uncheckedView;
    private View loginView;

    /**
     * Each findRequiredView call throws an IllegalStateException naming the quoted field if the id
     * is absent under source. castView throws if the view is not of the stated class, so a layout
     * change fails here while binding rather than later at first use.
     */
    public HomeworkReadRecordsActivity_ViewBinding(final HomeworkReadRecordsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
        target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
        tvReadView = view;
        // The read, unread, checked, unchecked and login taps all go to the same onViewClicked,
        // which receives the tapped view and can tell them apart by its id. The debouncing
        // listener ignores a click that follows too closely on a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The line views are bound as plain View, with no cast and no listener.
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
        view = Utils.findRequiredView(source, R.id.activity_homework_read_checked, "field 'activity_homework_read_checked' and method 'onViewClicked'");
        target.activity_homework_read_checked = Utils.castView(view, R.id.activity_homework_read_checked, "field 'activity_homework_read_checked'", TextView.class);
        checkedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        view = Utils.findRequiredView(source, R.id.activity_homework_read_nochecked, "field 'activity_homework_read_nochecked' and method 'onViewClicked'");
        target.activity_homework_read_nochecked = Utils.castView(view, R.id.activity_homework_read_nochecked, "field 'activity_homework_read_nochecked'", TextView.class);
        uncheckedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // get no listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.homework_read_records_login, "field 'homework_read_records_login' and method 'onViewClicked'");
        target.homework_read_records_login = Utils.castView(view, R.id.homework_read_records_login, "field 'homework_read_records_login'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homework_read_records_login_layout = Utils.findRequiredViewAsType(source, R.id.homework_read_records_login_layout, "field 'homework_read_records_login_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else, so a
        // second call stops at the null check.
        HomeworkReadRecordsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field leaves the activity holding no views from this layout, and
        // reading any of them after unbind gives null.
        target.tvRead = null;
        target.line1 = null;
        target.tvUnread = null;
        target.line2 = null;
        target.activity_homework_read_checked = null;
        target.line3 = null;
        target.activity_homework_read_nochecked = null;
        target.line4 = null;
        target.recyclerView = null;
        target.mErrorLayout = null;
        target.homework_read_records_login = null;
        target.homework_read_records_login_layout = null;

        // Listeners are removed through the references kept here, because the activity's fields
        // are already null. This breaks the link from each view back to the activity through its
        // anonymous listener.
        tvReadView.setOnClickListener(null);
        tvReadView = null;
        tvUnreadView.setOnClickListener(null);
        tvUnreadView = null;
        checkedView.setOnClickListener(null);
        checkedView = null;
        uncheckedView.setOnClickListener(null);
        uncheckedView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
