/*
 * Attaches the resource activity's tab strip and pager fields to its layout, and detaches them on
 * unbind. It has no base binding and sets no click listeners.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class technologyMuseumResourceActivity_ViewBinding implements Unbinder {
    private technologyMuseumResourceActivity target;

    public technologyMuseumResourceActivity_ViewBinding(technologyMuseumResourceActivity target, View source) {
        this.target = target;

        // Each lookup fails at once with the quoted field name if the id is missing or the view
        // has another type.
        target.technologymuseum_resource_indicator = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resource_indicator, "field 'technologymuseum_resource_indicator'", MagicIndicator.class);
        target.technologymuseum_resource_viewpager = Utils.findRequiredViewAsType(source, R.id.technologymuseum_resource_viewpager, "field 'technologymuseum_resource_viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        technologyMuseumResourceActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.technologymuseum_resource_indicator = null;
        target.technologymuseum_resource_viewpager = null;
    }
}
