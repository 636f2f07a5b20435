/*
 * Connects ContactTeacherFragment's three view fields to views in its layout by ID, and sets them
 * back to null on unbind; findRequiredViewAsType throws if an ID is missing or the view has
 * another type.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class ContactTeacherFragment_ViewBinding implements Unbinder {
    private ContactTeacherFragment target;

    public ContactTeacherFragment_ViewBinding(ContactTeacherFragment target, View source) {
        this.target = target;

        target.mRefreshLauout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLauout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        ContactTeacherFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLauout = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }
}
