/*
 * Connects the type-list activity's indicator and ViewPager fields to views found in a source
 * view, and clears them again in unbind.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class technologyMuseumTypeListActivity_ViewBinding implements Unbinder {
    private technologyMuseumTypeListActivity target;

    public technologyMuseumTypeListActivity_ViewBinding(technologyMuseumTypeListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or has another type, so both
        // views must exist in the layout.
        target.technologymuseum_typelist_indicator = Utils.findRequiredViewAsType(source, R.id.technologymuseum_typelist_indicator, "field 'technologymuseum_typelist_indicator'", MagicIndicator.class);
        target.technologymuseum_typelist_viewpager = Utils.findRequiredViewAsType(source, R.id.technologymuseum_typelist_viewpager, "field 'technologymuseum_typelist_viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        technologyMuseumTypeListActivity target = this.target;
        // Clearing twice throws, because the first unbind sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.technologymuseum_typelist_indicator = null;
        target.technologymuseum_typelist_viewpager = null;
    }
}
