/*
 * Looks up the title TextView and the picture-grid RecyclerView of a ViewHolderPicImg inside the
 * row view and stores them on the holder. unbind releases both fields and the target.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderPicImg_ViewBinding implements Unbinder {
    private SpecialAddDetailAdapter.ViewHolderPicImg target;

    public SpecialAddDetailAdapter$ViewHolderPicImg_ViewBinding(SpecialAddDetailAdapter.ViewHolderPicImg target, View source) {
        this.target = target;

        target.questionnaire_detail_picimg_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_title, "field 'questionnaire_detail_picimg_title'", TextView.class);
        // The grid must be a RecyclerView, because the holder gives it a GridLayoutManager and a
        // picture adapter on every bind.
        target.questionnaire_detail_picimg_addimgslist = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_picimg_addimgslist, "field 'questionnaire_detail_picimg_addimgslist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecialAddDetailAdapter.ViewHolderPicImg target = this.target;
        // Guards against clearing the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnaire_detail_picimg_title = null;
        target.questionnaire_detail_picimg_addimgslist = null;
    }
}
