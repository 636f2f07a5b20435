/*
 * Connects a commodity row's ViewHolder to its views: the constructor looks up three views by id
 * and stores them in the holder's fields, and unbind clears them again. ButterKnife.bind in the
 * holder finds this class by its name.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class teacherScoreCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private teacherScoreCommodityAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is absent from the row layout or the view has another type; the
     * quoted text names the field in that error.
     */
    public teacherScoreCommodityAdapter$ViewHolder_ViewBinding(teacherScoreCommodityAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.teacherscore_gooditem_img = Utils.findRequiredViewAsType(view, R.id.teacherscore_gooditem_img, "field 'teacherscore_gooditem_img'", CircleImageView.class);
        viewHolder.teacherscore_gooditem_goodname = Utils.findRequiredViewAsType(view, R.id.teacherscore_gooditem_goodname, "field 'teacherscore_gooditem_goodname'", TextView.class);
        viewHolder.teacherscore_gooditem_info = Utils.findRequiredViewAsType(view, R.id.teacherscore_gooditem_info, "field 'teacherscore_gooditem_info'", TextView.class);
    }

    @Override
    public void unbind() {
        teacherScoreCommodityAdapter.ViewHolder viewHolder = this.target;
        // A second unbind reaches this branch, because the first one sets target to null.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.teacherscore_gooditem_img = null;
            viewHolder.teacherscore_gooditem_goodname = null;
            viewHolder.teacherscore_gooditem_info = null;
        }
    }
}
