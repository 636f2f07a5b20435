/*
 * Wires the feedback list row's views into its view holder. Each field is found by ID in the row
 * view and cast to its declared type, and clicks on the slide layout reach the holder's
 * onItemClick through a debouncing listener. Binding happens once, in the constructor. unbind then
 * clears all eleven view fields of the holder and detaches the click listener, and it may be
 * called only once.
 */
package com.company.lepayTeacher.ui.adapter.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackListAdapter.ViewHolder target;

  /**
   * Holds the clicked view apart from the holder field so that unbind can remove the listener
   * after that field is cleared.
   */
  private View slideLayoutView;

  public FeedbackListAdapter$ViewHolder_ViewBinding(final FeedbackListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from the row view or if the view is not of
    // the stated class.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", CircleImageView.class);
    target.imageName = Utils.findRequiredViewAsType(source, R.id.image_name, "field 'imageName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.imageHeadLayout = Utils.findRequiredViewAsType(source, R.id.image_head_layout, "field 'imageHeadLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", ImageView.class);
    // Found once and reused both for the field and for the debounced click listener that calls
    // onItemClick.
    view = Utils.findRequiredView(source, R.id.slide_layout, "field 'slideLayout' and method 'onItemClick'");
    target.slideLayout = Utils.castView(view, R.id.slide_layout, "field 'slideLayout'", RelativeLayout.class);
    slideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.imageName = null;
    target.imageHead = null;
    target.imageHeadLayout = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.userInfoLayout = null;
    target.tvReason = null;
    target.tvState = null;
    target.slideLayout = null;
    target.tv_info = null;

    slideLayoutView.setOnClickListener(null);
    slideLayoutView = null;
  }
}
