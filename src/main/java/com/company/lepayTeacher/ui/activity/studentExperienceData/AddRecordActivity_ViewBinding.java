/*
 * Connects AddRecordActivity's annotated fields to views found under a given root view, and routes
 * clicks from the date row, the evaluation row and the add button to the activity's onClick. The
 * constructor looks up each field's view by id. unbind then nulls those fields and detaches the
 * three click listeners, and it can succeed only once per instance.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View llAarDateView;

  private View llAarEvaluationView;

  private View tvAarAddView;

  public AddRecordActivity_ViewBinding(final AddRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type.
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", FamiliarToolbar.class);
    target.tvAarDate = Utils.findRequiredViewAsType(source, R.id.tv_aar_date, "field 'tvAarDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_aar_date, "field 'llAarDate' and method 'onClick'");
    target.llAarDate = Utils.castView(view, R.id.ll_aar_date, "field 'llAarDate'", LinearLayout.class);
    llAarDateView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly before it
    // forwards to onClick; the date case in onClick also checks ClickThrottle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvAar = Utils.findRequiredViewAsType(source, R.id.rv_aar, "field 'rvAar'", RecyclerView.class);
    target.etAarOther = Utils.findRequiredViewAsType(source, R.id.et_aar_other, "field 'etAarOther'", EditText.class);
    target.llAarOther = Utils.findRequiredViewAsType(source, R.id.ll_aar_other, "field 'llAarOther'", LinearLayout.class);
    target.tvAarEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_aar_evaluation, "field 'tvAarEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aar_evaluation, "field 'llAarEvaluation' and method 'onClick'");
    target.llAarEvaluation = Utils.castView(view, R.id.ll_aar_evaluation, "field 'llAarEvaluation'", LinearLayout.class);
    llAarEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAarSuggest = Utils.findRequiredViewAsType(source, R.id.tv_aar_suggest, "field 'tvAarSuggest'", TextView.class);
    target.tvAarEvaluationDescription = Utils.findRequiredViewAsType(source, R.id.tv_aar_evaluation_description, "field 'tvAarEvaluationDescription'", TextView.class);
    target.etAarEvaluationSuggest = Utils.findRequiredViewAsType(source, R.id.et_aar_evaluation_suggest, "field 'etAarEvaluationSuggest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_aar_add, "field 'tvAarAdd' and method 'onClick'");
    target.tvAarAdd = Utils.castView(view, R.id.tv_aar_add, "field 'tvAarAdd'", TextView.class);
    tvAarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.elAar = Utils.findRequiredViewAsType(source, R.id.el_aar, "field 'elAar'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    AddRecordActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbar = null;
    target.tvAarDate = null;
    target.llAarDate = null;
    target.rvAar = null;
    target.etAarOther = null;
    target.llAarOther = null;
    target.tvAarEvaluation = null;
    target.llAarEvaluation = null;
    target.tvAarSuggest = null;
    target.tvAarEvaluationDescription = null;
    target.etAarEvaluationSuggest = null;
    target.tvAarAdd = null;
    target.elAar = null;

    // Listeners are removed through the saved views, since the activity's fields are already null.
    llAarDateView.setOnClickListener(null);
    llAarDateView = null;
    llAarEvaluationView.setOnClickListener(null);
    llAarEvaluationView = null;
    tvAarAddView.setOnClickListener(null);
    tvAarAddView = null;
  }
}
