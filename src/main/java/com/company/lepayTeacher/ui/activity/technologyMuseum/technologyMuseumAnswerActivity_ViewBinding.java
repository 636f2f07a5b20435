/*
 * Looks up the answer screen's text field and picture grid in the inflated view and stores them on
 * the activity; unbind clears them again.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class technologyMuseumAnswerActivity_ViewBinding implements Unbinder {
  private technologyMuseumAnswerActivity target;

  public technologyMuseumAnswerActivity_ViewBinding(technologyMuseumAnswerActivity target, View source) {
    this.target = target;

    target.tehnologymuseum_answer_edittext = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_answer_edittext, "field 'tehnologymuseum_answer_edittext'", EditText.class);
    target.tehnologymuseum_answer_imglist = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_answer_imglist, "field 'tehnologymuseum_answer_imglist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    technologyMuseumAnswerActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call is caught by the check above.
    this.target = null;

    target.tehnologymuseum_answer_edittext = null;
    target.tehnologymuseum_answer_imglist = null;
  }
}
