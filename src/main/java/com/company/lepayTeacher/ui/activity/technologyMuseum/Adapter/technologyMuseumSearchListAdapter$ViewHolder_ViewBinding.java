/*
 * Binds and releases the six TextViews of a search-list row's ViewHolder for ButterKnife. The
 * constructor looks up each view by id in the row view and assigns it to the holder's field.
 * unbind later nulls those same fields and drops the holder reference. The two run in that order,
 * and unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class technologyMuseumSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. The constructor sets it and unbind clears it; unbind treats null
     * here as proof that it already ran.
     */
    private technologyMuseumSearchListAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws, naming the quoted field, if an id is missing from the row
     * view or the view is not a TextView. A layout change therefore breaks binding when the holder
     * is built, not later when a field is used.
     */
    public technologyMuseumSearchListAdapter$ViewHolder_ViewBinding(technologyMuseumSearchListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.technologymuseum_searchlistitem_typename = Utils.findRequiredViewAsType(view, R.id.technologymuseum_searchlistitem_typename, "field 'technologymuseum_searchlistitem_typename'", TextView.class);
        viewHolder.technologymuseum_searchlistitem_creatername = Utils.findRequiredViewAsType(view, R.id.technologymuseum_searchlistitem_creatername, "field 'technologymuseum_searchlistitem_creatername'", TextView.class);
        viewHolder.technologymuseum_searchlistitem_name = Utils.findRequiredViewAsType(view, R.id.technologymuseum_searchlistitem_name, "field 'technologymuseum_searchlistitem_name'", TextView.class);
        viewHolder.technologymuseum_searchlistitem_readnum = Utils.findRequiredViewAsType(view, R.id.technologymuseum_searchlistitem_readnum, "field 'technologymuseum_searchlistitem_readnum'", TextView.class);
        viewHolder.technologymuseum_searchlistitem_commentnum = Utils.findRequiredViewAsType(view, R.id.technologymuseum_searchlistitem_commentnum, "field 'technologymuseum_searchlistitem_commentnum'", TextView.class);
        viewHolder.technologymuseum_searchlistitem_date = Utils.findRequiredViewAsType(view, R.id.technologymuseum_searchlistitem_date, "field 'technologymuseum_searchlistitem_date'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        technologyMuseumSearchListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Cleared first, so any later unbind call reaches the throw below.
            this.target = null;
            viewHolder.technologymuseum_searchlistitem_typename = null;
            viewHolder.technologymuseum_searchlistitem_creatername = null;
            viewHolder.technologymuseum_searchlistitem_name = null;
            viewHolder.technologymuseum_searchlistitem_readnum = null;
            viewHolder.technologymuseum_searchlistitem_commentnum = null;
            viewHolder.technologymuseum_searchlistitem_date = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
