/*
 * Binds a picture-upload row. The constructor resolves the question title and the grid list of
 * images from the row view into the holder, and each lookup fails with the quoted field name if
 * its id is missing. unbind() drops both references.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class questionnaireDetailAdapter$ViewHolderPicImg_ViewBinding implements Unbinder {
    private questionnaireDetailAdapter.ViewHolderPicImg target;

    public questionnaireDetailAdapter$ViewHolderPicImg_ViewBinding(questionnaireDetailAdapter.ViewHolderPicImg target, View source) {
        this.target = target;

        target.questionnaire_detail_picimg_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_title, "field 'questionnaire_detail_picimg_title'", TextView.class);
        target.questionnaire_detail_picimg_addimgslist= Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_addimgslist, "field 'questionnaire_detail_picimg_addimgslist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        questionnaireDetailAdapter.ViewHolderPicImg target = this.target;
        // Guards against a double release: the first call nulls target, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnaire_detail_picimg_title = null;
        target.questionnaire_detail_picimg_addimgslist= null;
    }
}
