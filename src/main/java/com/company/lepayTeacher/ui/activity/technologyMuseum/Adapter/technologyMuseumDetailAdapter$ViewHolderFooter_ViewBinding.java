/*
 * Fills the footer holder of technologyMuseumDetailAdapter from its row view. It binds five views:
 * a label, the star rating view, the comment edit box, the read-only comment text and the submit
 * button. unbind clears them again; it must follow construction and works only once.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;
import com.company.lepayTeacher.ui.widget.ContentEditBoxLayout;

public class technologyMuseumDetailAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind to mark the bindings as released.
     */
    private technologyMuseumDetailAdapter.ViewHolderFooter target;

    /**
     * Each lookup throws if its id is absent from the source view or has a different class, so the
     * footer layout must contain all five ids.
     */
    public technologyMuseumDetailAdapter$ViewHolderFooter_ViewBinding(technologyMuseumDetailAdapter.ViewHolderFooter target, View source) {
        this.target = target;

        target.technologymuseum_detail_evaluatestudent = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_evaluatestudent, "field 'technologymuseum_detail_evaluatestudent'", TextView.class);
        target.technologymuseum_detail_ratingstarview = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_ratingstarview, "field 'technologymuseum_detail_ratingstarview'", RatingStarView.class);
        target.technologymuseum_detail_evaluate = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_evaluate, "field 'technologymuseum_detail_evaluate'", ContentEditBoxLayout.class);
        target.technologymuseum_detail_evaluatetext = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_evaluatetext, "field 'technologymuseum_detail_evaluatetext'", TextView.class);
        target.technologymuseum_detail_submitevaluate = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_submitevaluate, "field 'technologymuseum_detail_submitevaluate'", Button.class);
    }

    @Override
    public void unbind() {
        // Clearing target before nulling the views makes a second unbind throw
        // IllegalStateException.
        technologyMuseumDetailAdapter.ViewHolderFooter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.technologymuseum_detail_evaluatestudent = null;
        target.technologymuseum_detail_ratingstarview = null;
        target.technologymuseum_detail_evaluate = null;
        target.technologymuseum_detail_evaluatetext = null;
        target.technologymuseum_detail_submitevaluate = null;
    }
}
