/*
 * Binds the detail screen's views from the given layout into the activity's fields. btn_login,
 * text_no and text_yes are routed to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears the fields and
 * listeners.
 */
package com.company.lepayTeacher.ui.activity.functionroom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class FunctionRoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private FunctionRoomDetailActivity target;

  /**
   * Views kept so that unbind can remove their click listeners.
   */
  private View btnLoginView;
  private View textNoView;
  private View textYesView;

  public FunctionRoomDetailActivity_ViewBinding(FunctionRoomDetailActivity target, View source) {
    this.target = target;

    // Each required view is looked up and cast; a missing id or a wrong type throws, with the
    // field name in the message.
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", TextView.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutExamine = Utils.findRequiredViewAsType(source, R.id.layout_examine, "field 'layoutExamine'", LinearLayout.class);
    View view;
    // btn_login is both a field and a click source. text_no and text_yes only receive clicks.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_no, "method 'onViewClicked'");
    textNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yes, "method 'onViewClicked'");
    textYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionRoomDetailActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.editReason = null;
    target.imageState = null;
    target.recyclerView = null;
    target.layoutExamine = null;
    target.btnLogin = null;

    // The listeners are removed so the views no longer refer back to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    textNoView.setOnClickListener(null);
    textNoView = null;
    textYesView.setOnClickListener(null);
    textYesView = null;
  }
}
