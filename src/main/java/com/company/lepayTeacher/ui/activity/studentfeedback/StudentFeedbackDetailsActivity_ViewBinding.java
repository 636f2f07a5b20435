/*
 * Connects the feedback details activity's annotated view fields to views under a given root and
 * clears them again. The constructor looks up each of the nine ids and stores the cast view in the
 * matching field. unbind sets every field back to null and can run only once.
 */
package com.company.lepayTeacher.ui.activity.studentfeedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class StudentFeedbackDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind clears this field so that a second call can be detected.
     */
    private StudentFeedbackDetailsActivity target;

    public StudentFeedbackDetailsActivity_ViewBinding(StudentFeedbackDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view has another type, so the layout must contain all nine ids.
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", FamiliarToolbar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tvReplay, "field 'tvReplay'", TextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
        target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", LinearLayout.class);
        // Id recyclerview fills the photo strip field and recycler_view fills the reply list
        // field; swapping them would put photos and replies into the wrong lists.
        target.recyclerviewStudent = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewStudent'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        StudentFeedbackDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.baseToolbar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvReplay = null;
        target.tvChange = null;
        target.layout_pic = null;
        target.recyclerviewStudent = null;
        target.recyclerView = null;

    }
}
