/*
 * Connects SpaceImageDetailActivity to its layout. The constructor looks up the pager, counter and
 * save views in the given root and assigns them to the activity's fields, failing if any view is
 * missing or of the wrong type. unbind clears those fields and throws if called a second time,
 * since target is nulled on the first call.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.ImageViewPager;

public class SpaceImageDetailActivity_ViewBinding implements Unbinder {
    private SpaceImageDetailActivity target;

    public SpaceImageDetailActivity_ViewBinding(SpaceImageDetailActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ImageViewPager.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        SpaceImageDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.tvCount = null;
        target.tvSave = null;
    }
}
