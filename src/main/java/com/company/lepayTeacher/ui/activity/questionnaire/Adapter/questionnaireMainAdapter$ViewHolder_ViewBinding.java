/*
 * Assigns the title, deadline and info text views of a questionnaire list row's holder by looking
 * each one up in the inflated row, and nulls them on unbind.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class questionnaireMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private questionnaireMainAdapter.ViewHolder target;

  public questionnaireMainAdapter$ViewHolder_ViewBinding(questionnaireMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here, so the row layout must keep all
    // three ids.
    target.questionnairemain_item_title = Utils.findRequiredViewAsType(source, R.id.questionnairemain_item_title, "field 'questionnairemain_item_title'", TextView.class);
    target.questionnairemain_item_deadline = Utils.findRequiredViewAsType(source, R.id.questionnairemain_item_deadline, "field 'questionnairemain_item_deadline'", TextView.class);
    target.questionnairemain_item_info = Utils.findRequiredViewAsType(source, R.id.questionnairemain_item_info, "field 'questionnairemain_item_info'", TextView.class);
  }

  @Override
  public void unbind() {
    questionnaireMainAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnairemain_item_title = null;
    target.questionnairemain_item_deadline = null;
    target.questionnairemain_item_info = null;
  }
}
