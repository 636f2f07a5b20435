/*
 * Connects a score-record row's ViewHolder to its six views: a RelativeLayout header with month
 * and usage text, plus title, time and amount text for the record itself. The constructor fills
 * the holder's fields and unbind clears them; ButterKnife.bind in the holder finds this class by
 * its name.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherScoreRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private teacherScoreRecordListAdapter.ViewHolder target;

    public teacherScoreRecordListAdapter$ViewHolder_ViewBinding(teacherScoreRecordListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The header views are looked up on every row, header or not, so the row layout must
        // contain all six ids; any missing id or wrong type throws with the quoted field name.
        viewHolder.classevaluationhome_score_item_titlelayout = Utils.findRequiredViewAsType(view, R.id.classevaluationhome_score_item_titlelayout, "field 'classevaluationhome_score_item_titlelayout'", RelativeLayout.class);
        viewHolder.classevaluationhome_score_item_month = Utils.findRequiredViewAsType(view, R.id.classevaluationhome_score_item_month, "field 'classevaluationhome_score_item_month'", TextView.class);
        viewHolder.classevaluationhome_score_item_useinfo = Utils.findRequiredViewAsType(view, R.id.classevaluationhome_score_item_useinfo, "field 'classevaluationhome_score_item_useinfo'", TextView.class);
        viewHolder.teacherscore_record_title = Utils.findRequiredViewAsType(view, R.id.teacherscore_record_title, "field 'teacherscore_record_title'", TextView.class);
        viewHolder.teacherscore_record_time = Utils.findRequiredViewAsType(view, R.id.teacherscore_record_time, "field 'teacherscore_record_time'", TextView.class);
        viewHolder.teacherscore_record_num = Utils.findRequiredViewAsType(view, R.id.teacherscore_record_num, "field 'teacherscore_record_num'", TextView.class);
    }

    @Override
    public void unbind() {
        teacherScoreRecordListAdapter.ViewHolder viewHolder = this.target;
        // A second unbind lands here because the first sets target to null; after a successful
        // unbind the holder's fields are all null and must not be touched.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.classevaluationhome_score_item_titlelayout = null;
            viewHolder.classevaluationhome_score_item_month = null;
            viewHolder.classevaluationhome_score_item_useinfo = null;
            viewHolder.teacherscore_record_title = null;
            viewHolder.teacherscore_record_time = null;
            viewHolder.teacherscore_record_num = null;
        }
    }
}
