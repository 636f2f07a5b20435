/*
 * Connects a GradeScoreRecyclerItemAdapter item holder to its seven views: the constructor finds
 * the rating bar, score and remark texts, picture list, title, sub-title block and manual-score
 * button by id and stores them in the holder; unbind nulls them again.
 */
package com.company.lepayTeacher.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EvaluateTouchRatingBar;

public class GradeScoreRecyclerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GradeScoreRecyclerItemAdapter.ViewHolder target;

    public GradeScoreRecyclerItemAdapter$ViewHolder_ViewBinding(GradeScoreRecyclerItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing from the item layout or has another type, so
        // holder fields and layout ids must change together.
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_rating_bar, "field 'mRatingBar'", EvaluateTouchRatingBar.class);
        target.mMarkValue = Utils.findRequiredViewAsType(source, R.id.grade_score_mark_value, "field 'mMarkValue'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.grade_score_grid, "field 'listView'", RecyclerView.class);
        target.mMarkDesp = Utils.findRequiredViewAsType(source, R.id.grade_score_mark_desp, "field 'mMarkDesp'", TextView.class);
        target.grade_score_mark_title = Utils.findRequiredViewAsType(source, R.id.grade_score_mark_title, "field 'grade_score_mark_title'", TextView.class);
        target.grade_score_details_item_none_childtitle = Utils.findRequiredViewAsType(source, R.id.grade_score_details_item_none_childtitle, "field 'grade_score_details_item_none_childtitle'", RelativeLayout.class);
        target.grade_score_mark_moreoption = Utils.findRequiredViewAsType(source, R.id.grade_score_mark_moreoption, "field 'grade_score_mark_moreoption'", TextView.class);
    }

    @Override
    public void unbind() {
        GradeScoreRecyclerItemAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes any second unbind throw rather than repeat the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRatingBar = null;
        target.mMarkValue = null;
        target.listView = null;
        target.mMarkDesp = null;
        target.grade_score_mark_title = null;
        target.grade_score_details_item_none_childtitle = null;
        target.grade_score_mark_moreoption = null;
    }
}
