/*
 * Connects an OpinionsAdapter.ViewHolder to the views of one opinion row and releases them on
 * unbind. The constructor looks up twelve views by id and stores each in a holder field. The reply
 * text view is both a field and the click source: it is found once, cast to TextView, and given a
 * debouncing listener that forwards to onViewClick with the clicked view. unbind nulls all twelve
 * fields, detaches that listener and drops its references, so a second call throws.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpinionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpinionsAdapter.ViewHolder target;

  /**
   * Held apart from tvReply so the listener can still be removed after the holder's field is
   * nulled.
   */
  private View replyView;

  public OpinionsAdapter$ViewHolder_ViewBinding(final OpinionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvOpOne = Utils.findRequiredViewAsType(source, R.id.tv_op_one, "field 'tvOpOne'", TextView.class);
    target.layoutOpOne = Utils.findRequiredViewAsType(source, R.id.layout_op_one, "field 'layoutOpOne'", RelativeLayout.class);
    target.tvOpTwo = Utils.findRequiredViewAsType(source, R.id.tv_op_two, "field 'tvOpTwo'", TextView.class);
    target.layoutOpTwo = Utils.findRequiredViewAsType(source, R.id.layout_op_two, "field 'layoutOpTwo'", RelativeLayout.class);
    target.layoutOpinions = Utils.findRequiredViewAsType(source, R.id.layout_opinions, "field 'layoutOpinions'", LinearLayout.class);
    // Found as a plain View first so one instance serves as both the cast field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClick'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, which onViewClick hands on to the adapter's listener.
        target.onViewClick(v);
      }
    });
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemName'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type_tv, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'itemTime'", TextView.class);
    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.item_header, "field 'itemHeader'", CircleImageView.class);
    target.itemHeaderBg = Utils.findRequiredViewAsType(source, R.id.item_header_bg, "field 'itemHeaderBg'", CircleImageView.class);
    target.itemHeaderName = Utils.findRequiredViewAsType(source, R.id.item_header_name, "field 'itemHeaderName'", TextView.class);
  }

  @Override
  public void unbind() {
    OpinionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpOne = null;
    target.layoutOpOne = null;
    target.tvOpTwo = null;
    target.layoutOpTwo = null;
    target.layoutOpinions = null;
    target.tvReply = null;
    target.itemName = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemHeader = null;
    target.itemHeaderBg = null;
    target.itemHeaderName = null;

    // The holder's tvReply is already null at this point, so the listener is removed through the
    // binding's own copy.
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
