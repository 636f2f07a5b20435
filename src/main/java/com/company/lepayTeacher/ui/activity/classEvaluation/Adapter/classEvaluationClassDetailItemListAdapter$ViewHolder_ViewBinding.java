/*
 * Connects the class detail list's row holder to the views in its row. The constructor looks up
 * each required child by id in the source view and stores it in the holder's matching field.
 * unbind later clears every one of those fields and may run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;

public class classEvaluationClassDetailItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is set to null by unbind, which is how a second unbind is detected.
     */
    private classEvaluationClassDetailItemListAdapter.ViewHolder target;

    /**
     * The quoted field descriptions are used only in the error raised when a required view is
     * missing from source, so a layout lacking any of these ids fails here, while the row is being
     * built, rather than later.
     */
    public classEvaluationClassDetailItemListAdapter$ViewHolder_ViewBinding(classEvaluationClassDetailItemListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.classevaluationclassdetail_item_detailitem_title_layout = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_detailitem_title_layout, "field 'classevaluationclassdetail_item_detailitem_title_layout'", RelativeLayout.class);
        target.classevaluationclassdetail_item_detailitem_title = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_detailitem_title, "field 'classevaluationclassdetail_item_detailitem_title'", TextView.class);
        target.classevaluationclassdetail_item_detailitem_score = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_detailitem_score, "field 'classevaluationclassdetail_item_detailitem_score'", TextView.class);
        target.classevaluationclassdetail_item_detailitem_moreoption = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_detailitem_moreoption, "field 'classevaluationclassdetail_item_detailitem_moreoption'", TextView.class);
        target.classevaluationclassdetail_item_detailitem_ratingstarview = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_detailitem_ratingstarview, "field 'classevaluationclassdetail_item_detailitem_ratingstarview'", RatingStarView.class);
        target.classevaluationclassdetail_item_detailitem_imageslist = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_detailitem_imageslist, "field 'classevaluationclassdetail_item_detailitem_imageslist'", RecyclerView.class);
        target.classevaluationclassdetail_item_detailitem_mark = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_detailitem_mark, "field 'classevaluationclassdetail_item_detailitem_mark'", TextView.class);
    }

    @Override
    public void unbind() {
        classEvaluationClassDetailItemListAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so any later unbind takes the
        // error path above.
        this.target = null;

        // Nulling each field releases the holder's references to the row views; code that touches
        // the holder after unbind will find these fields null.
        target.classevaluationclassdetail_item_detailitem_title_layout = null;
        target.classevaluationclassdetail_item_detailitem_title = null;
        target.classevaluationclassdetail_item_detailitem_score = null;
        target.classevaluationclassdetail_item_detailitem_moreoption = null;
        target.classevaluationclassdetail_item_detailitem_ratingstarview = null;
        target.classevaluationclassdetail_item_detailitem_imageslist = null;
        target.classevaluationclassdetail_item_detailitem_mark = null;
    }
}
