/*
 * Links the ten views of one answer row to the fields of its holder, and later unlinks them. The
 * constructor looks up each view by id inside the given row view and checks its type. A missing or
 * mistyped view makes ButterKnife throw, with the field name in the message. unbind works only
 * once: it drops the holder reference, then nulls every field so the row's views can be released.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class technologyAnswerListAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private technologyAnswerListAdapter.ViewHolderEdittext target;

  /**
   * The source view must be the inflated answer row, because every id below is looked up only
   * inside it.
   */
  public technologyAnswerListAdapter$ViewHolderEdittext_ViewBinding(
      technologyAnswerListAdapter.ViewHolderEdittext target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the layout lacks this id, so the
    // failure can be traced to the holder field.
    target.technologymuseum_answer_answerlayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_answerlayout, "field 'technologymuseum_answer_answerlayout'", RelativeLayout.class);
    target.technologymuseum_answer_studentheader = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_studentheader, "field 'technologymuseum_answer_studentheader'", CircleImageView.class);
    target.technologymuseum_answer_answerername = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_answerername, "field 'technologymuseum_answer_answerername'", TextView.class);
    target.technologymuseum_answer_answererclass = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_answererclass, "field 'technologymuseum_answer_answererclass'", TextView.class);
    target.technologymuseum_answer_role = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_role, "field 'technologymuseum_answer_role'", TextView.class);
    target.technologymuseum_answer_answercontent = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_answercontent, "field 'technologymuseum_answer_answercontent'", TextView.class);
    target.technologymuseum_answer_imglist = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_imglist, "field 'technologymuseum_answer_imglist'", RecyclerView.class);
    target.technologymuseum_answer_upicon_layout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_upicon_layout, "field 'technologymuseum_answer_upicon_layout'", LinearLayout.class);
    // The like toggle is a CheckBox. The adapter only sets its checked state, and handles taps
    // through the surrounding upicon layout.
    target.technologymuseum_answer_upicon = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_upicon, "field 'technologymuseum_answer_upicon'", CheckBox.class);
    target.technologymuseum_answer_upnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_answer_upnum, "field 'technologymuseum_answer_upnum'", TextView.class);
  }

  @Override
  public void unbind() {
    technologyAnswerListAdapter.ViewHolderEdittext target = this.target;
    // A second unbind call fails loudly instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binder no longer points at the holder once unbinding
    // starts.
    this.target = null;

    // Nulling the fields lets the views, and the context they hold, be reclaimed while the holder
    // object itself stays alive.
    target.technologymuseum_answer_answerlayout = null;
    target.technologymuseum_answer_studentheader = null;
    target.technologymuseum_answer_answerername = null;
    target.technologymuseum_answer_answererclass = null;
    target.technologymuseum_answer_role = null;
    target.technologymuseum_answer_answercontent = null;
    target.technologymuseum_answer_imglist = null;
    target.technologymuseum_answer_upicon_layout = null;
    target.technologymuseum_answer_upicon = null;
    target.technologymuseum_answer_upnum = null;
  }
}
