/*
 * Connects the reply activity's five annotated view fields to views under a given root, and clears
 * them again in unbind, which can run only once.
 */
package com.company.lepayTeacher.ui.activity.studentfeedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.MyGridView;

public class StudentReplyActivity_ViewBinding implements Unbinder {

    private StudentReplyActivity target;

    public StudentReplyActivity_ViewBinding(StudentReplyActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", FamiliarToolbar.class);
        target.csi_img_gridview = Utils.findRequiredViewAsType(source, R.id.csi_img_gridview, "field 'csi_img_gridview'", MyGridView.class);
        // id_editor_detail fills editContent, the reply box that the character counter and the
        // submit check both read.
        target.editContent = Utils.findRequiredViewAsType(source, R.id.id_editor_detail, "field 'editContent'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'tvCount'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);

    }

    @Override
    public void unbind() {
        StudentReplyActivity target = this.target;
        // Throws if the bindings were already cleared, so a double unbind is caught.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled so the activity no longer holds its views.
        target.baseToolbar = null;
        target.csi_img_gridview = null;
        target.editContent = null;
        target.tvCount = null;
        target.tvSubmit = null;

    }
}
