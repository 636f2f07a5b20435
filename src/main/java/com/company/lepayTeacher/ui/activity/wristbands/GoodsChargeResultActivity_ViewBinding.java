/*
 * Connects the activity's annotated fields to the views with matching ids inside source, and makes
 * clicks on tv_call2 and btn_return call OnCall2 and OnReturn. The constructor must run before the
 * activity uses those fields. unbind clears the fields and both listeners and can succeed only
 * once.
 */
package com.company.lepayTeacher.ui.activity.wristbands;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GoodsChargeResultActivity_ViewBinding implements Unbinder {
  private GoodsChargeResultActivity target;

  /**
   * Kept so unbind can detach the listener; the activity's own field is nulled first.
   */
  private View tvCall2View;

  private View btnReturnView;

  public GoodsChargeResultActivity_ViewBinding(final GoodsChargeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // If a required id is missing or the view has the wrong type, this throws, and the message
    // quoted here names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // The message names both the field and the method because this single view serves both.
    view = Utils.findRequiredView(source, R.id.tv_call2, "field 'tv_call2' and method 'OnCall2'");
    target.tv_call2 = Utils.castView(view, R.id.tv_call2, "field 'tv_call2'", TextView.class);
    tvCall2View = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. It captures target, so the activity stays reachable until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCall2();
      }
    });
    target.tv_server_time = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'tv_server_time'", TextView.class);
    target.iv_fail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'iv_fail'", ImageView.class);
    target.iv_succeed = Utils.findRequiredViewAsType(source, R.id.iv_succeed, "field 'iv_succeed'", ImageView.class);
    target.ll_ok = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'll_ok'", LinearLayout.class);
    target.ll_fail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'll_fail'", LinearLayout.class);
    // Follows the same find, cast, keep and listen steps as tv_call2, this time for the return
    // button.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btn_return' and method 'OnReturn'");
    target.btn_return = Utils.castView(view, R.id.btn_return, "field 'btn_return'", Button.class);
    btnReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnReturn();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsChargeResultActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_info = null;
    target.tv_call2 = null;
    target.tv_server_time = null;
    target.iv_fail = null;
    target.iv_succeed = null;
    target.ll_ok = null;
    target.ll_fail = null;
    target.btn_return = null;

    // Removing the listeners frees the activity, which the anonymous listeners captured, even if
    // the views live on.
    tvCall2View.setOnClickListener(null);
    tvCall2View = null;
    btnReturnView.setOnClickListener(null);
    btnReturnView = null;
  }
}
