/*
 * Binds and releases the views of a type-list row's ViewHolder for ButterKnife: a LinearLayout
 * around the creator name, plus TextViews for the creator, name, read count, comment count and
 * date. The constructor resolves each view by id and checks its type. unbind nulls those fields
 * and the holder reference. unbind may run once after construction; a second call throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class technologyMuseumTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is null after unbind, and unbind uses that to reject a second
     * call.
     */
    private technologyMuseumTypeListAdapter.ViewHolder target;

    /**
     * A lookup throws, naming the quoted field, when an id is missing from the row or the view has
     * another type. The creator layout must therefore be a LinearLayout and the rest must be
     * TextViews.
     */
    public technologyMuseumTypeListAdapter$ViewHolder_ViewBinding(technologyMuseumTypeListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.technologymuseum_typelistitem_creatername_layout = Utils.findRequiredViewAsType(view, R.id.technologymuseum_typelistitem_creatername_layout, "field 'technologymuseum_typelistitem_creatername_layout'", LinearLayout.class);
        viewHolder.technologymuseum_typelistitem_creatername = Utils.findRequiredViewAsType(view, R.id.technologymuseum_typelistitem_creatername, "field 'technologymuseum_typelistitem_creatername'", TextView.class);
        viewHolder.technologymuseum_typelistitem_name = Utils.findRequiredViewAsType(view, R.id.technologymuseum_typelistitem_name, "field 'technologymuseum_typelistitem_name'", TextView.class);
        viewHolder.technologymuseum_typelistitem_readnum = Utils.findRequiredViewAsType(view, R.id.technologymuseum_typelistitem_readnum, "field 'technologymuseum_typelistitem_readnum'", TextView.class);
        viewHolder.technologymuseum_typelistitem_commentnum = Utils.findRequiredViewAsType(view, R.id.technologymuseum_typelistitem_commentnum, "field 'technologymuseum_typelistitem_commentnum'", TextView.class);
        viewHolder.technologymuseum_typelistitem_date = Utils.findRequiredViewAsType(view, R.id.technologymuseum_typelistitem_date, "field 'technologymuseum_typelistitem_date'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        technologyMuseumTypeListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Cleared first, so a repeated unbind reaches the throw below.
            this.target = null;
            viewHolder.technologymuseum_typelistitem_creatername_layout = null;
            viewHolder.technologymuseum_typelistitem_creatername = null;
            viewHolder.technologymuseum_typelistitem_name = null;
            viewHolder.technologymuseum_typelistitem_readnum = null;
            viewHolder.technologymuseum_typelistitem_commentnum = null;
            viewHolder.technologymuseum_typelistitem_date = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
