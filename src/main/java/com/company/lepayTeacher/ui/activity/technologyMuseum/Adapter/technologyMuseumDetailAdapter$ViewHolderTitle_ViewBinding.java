/*
 * Binds the three header text views of the adapter's title holder (title, leaders line, creator
 * line) when constructed. unbind releases them, and may be called only once after the constructor.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class technologyMuseumDetailAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
    private technologyMuseumDetailAdapter.ViewHolderTitle target;

    /**
     * Each required lookup throws, naming the field, if its id is missing or of another class.
     */
    public technologyMuseumDetailAdapter$ViewHolderTitle_ViewBinding(technologyMuseumDetailAdapter.ViewHolderTitle target,
                                                                     View source) {
        this.target = target;

        target.technologymuseum_detail_headertitle = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_headertitle, "field 'technologymuseum_detail_headertitle'", TextView.class);
        target.technologymuseum_detail_leaders = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_leaders, "field 'technologymuseum_detail_leaders'", TextView.class);
        target.technologymuseum_detail_creater = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_creater, "field 'technologymuseum_detail_creater'", TextView.class);
    }

    @Override
    public void unbind() {
        technologyMuseumDetailAdapter.ViewHolderTitle target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.technologymuseum_detail_headertitle = null;
        target.technologymuseum_detail_leaders = null;
        target.technologymuseum_detail_creater = null;
    }
}
