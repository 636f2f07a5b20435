/*
 * Connects a GradeScoreRecyclerAdapter row holder to its views: the constructor looks up the
 * nested score list and the three text views by id and stores them in the holder, and unbind
 * clears them again.
 */
package com.company.lepayTeacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GradeScoreRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GradeScoreRecyclerAdapter.ViewHolder target;

    public GradeScoreRecyclerAdapter$ViewHolder_ViewBinding(GradeScoreRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row layout or the view has another type,
        // so the layout and the holder fields must change together.
        target.grade_score_mark_itemlist = Utils.findRequiredViewAsType(source, R.id.grade_score_mark_itemlist, "field 'grade_score_mark_itemlist'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.grade_score_mark_mainvalue = Utils.findRequiredViewAsType(source, R.id.grade_score_mark_mainvalue, "field 'grade_score_mark_mainvalue'", TextView.class);
        target.grade_score_mark_moreoption = Utils.findRequiredViewAsType(source, R.id.grade_score_mark_moreoption, "field 'grade_score_mark_moreoption'", TextView.class);
    }

    @Override
    public void unbind() {
        GradeScoreRecyclerAdapter.ViewHolder target = this.target;
        // Clearing target first makes any second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grade_score_mark_itemlist = null;
        target.tvTitle = null;
        target.grade_score_mark_mainvalue = null;
        target.grade_score_mark_moreoption = null;
    }
}
