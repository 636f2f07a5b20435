/*
 * Binds the card-list screen's views to its activity fields and sends clicks on the title's right
 * icon and on the back container to onViewClicked. The right icon is both a field and a click
 * source, while back_content is only a click source. Both clickable views are kept here so unbind
 * can detach their listeners after clearing all six activity fields; a second unbind throws.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class UserCardsActivity_ViewBinding implements Unbinder {
  private UserCardsActivity activity;

  private View titleRightView;

  private View backContentView;

  public UserCardsActivity_ViewBinding(UserCardsActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // One lookup serves both the ivTitleRight field and its click listener. A view that is missing
    // or is not an ImageView fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    activity.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    titleRightView = view;
    // A tap that arrives before the previous tap's reset has run on the main thread is dropped, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    activity.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    activity.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
    backContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCardsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivBack = null;
    activity.ivTitleRight = null;
    activity.recyclerView = null;
    activity.srl = null;
    activity.tvTitleMid = null;
    activity.mErrorLayout = null;

    // Removing the listeners keeps a late click from reaching onViewClicked on the released
    // activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backContentView.setOnClickListener(null);
    backContentView = null;
  }
}
