/*
 * Connects a score-rule row's ViewHolder to its three text views on construction and releases them
 * on unbind; ButterKnife.bind in the holder locates this class by its name.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherScoreInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private teacherScoreInfoListAdapter.ViewHolder target;

    /**
     * Any id missing from the row layout, or not a TextView, makes the lookup throw with the
     * quoted field name.
     */
    public teacherScoreInfoListAdapter$ViewHolder_ViewBinding(teacherScoreInfoListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.teacherscoreinfo_title = Utils.findRequiredViewAsType(view, R.id.teacherscoreinfo_title, "field 'teacherscoreinfo_title'", TextView.class);
        viewHolder.teacherscoreinfo_num = Utils.findRequiredViewAsType(view, R.id.teacherscoreinfo_num, "field 'teacherscoreinfo_num'", TextView.class);
        viewHolder.teacherscoreinfo_info = Utils.findRequiredViewAsType(view, R.id.teacherscoreinfo_info, "field 'teacherscoreinfo_info'", TextView.class);
    }

    @Override
    public void unbind() {
        teacherScoreInfoListAdapter.ViewHolder viewHolder = this.target;
        // Reached on a second unbind, since the first one nulls target.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.teacherscoreinfo_title = null;
            viewHolder.teacherscoreinfo_num = null;
            viewHolder.teacherscoreinfo_info = null;
        }
    }
}
