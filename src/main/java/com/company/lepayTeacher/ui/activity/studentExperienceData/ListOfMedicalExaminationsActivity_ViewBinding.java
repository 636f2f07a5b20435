/*
 * Connects ListOfMedicalExaminationsActivity's view fields to the views under a root View, and
 * later releases them. The constructor looks up each view by its resource id and stores it on the
 * target. unbind clears the same nine fields and its own target reference, so it can succeed only
 * once per binding.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class ListOfMedicalExaminationsActivity_ViewBinding implements Unbinder {

    private ListOfMedicalExaminationsActivity target;

    public ListOfMedicalExaminationsActivity_ViewBinding(ListOfMedicalExaminationsActivity target, View source) {
        this.target = target;

        // Each lookup is "required": ButterKnife's Utils throws if the id is not found under
        // source or if the view is not of the given class. The quoted field name is used in that
        // error message.
        target.elAlome = Utils.findRequiredViewAsType(source, R.id.el_alome, "field 'elAlome'", EmptyLayout.class);
        target.rvAlome = Utils.findRequiredViewAsType(source, R.id.rv_alome, "field 'rvAlome'", RecyclerView.class);
        target.srlAlome = Utils.findRequiredViewAsType(source, R.id.srl_alome, "field 'srlAlome'", SwipeRefreshLayout.class);
        target.tvAlomeNumberOfPages = Utils.findRequiredViewAsType(source, R.id.tv_alome_number_of_pages, "field 'tvAlomeNumberOfPages'", TextView.class);
        target.ivAlomeReturn = Utils.findRequiredViewAsType(source, R.id.iv_alome_return, "field 'ivAlomeReturn'", ImageView.class);
        target.etAlome = Utils.findRequiredViewAsType(source, R.id.et_alome, "field 'etAlome'", EditText.class);
        target.tvAlomeFilter = Utils.findRequiredViewAsType(source, R.id.tv_alome_filter, "field 'tvAlomeFilter'", TextView.class);
        target.ivAlomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_alome_search, "field 'ivAlomeSearch'", ImageView.class);
        // daily_top_mask is looked up without a class check, so it is held as a plain View.
        target.daily_top_mask = Utils.findRequiredView(source, R.id.daily_top_mask, "field 'daily_top_mask'");
    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field lets the method still clear the
        // activity's fields after the binding has dropped its reference.
        ListOfMedicalExaminationsActivity target = this.target;
        // A second call finds target already null and throws, so a binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elAlome = null;
        target.rvAlome = null;
        target.srlAlome = null;
        target.tvAlomeNumberOfPages = null;
        target.ivAlomeReturn = null;
        target.etAlome = null;
        target.tvAlomeFilter = null;
        target.ivAlomeSearch = null;
        target.daily_top_mask = null;
    }
}
