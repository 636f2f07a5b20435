/*
 * ButterKnife view binding for the activity: the constructor looks up each annotated view by id,
 * checks its type, stores it in the activity's field and wires the like row's click to the
 * activity's onClick. unbind reverses this, and the parent binding handles the base class's views.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerNestViewActivity_ViewBinding;
import com.company.lepayTeacher.ui.widget.ScrollviewNestedRecyclerview;
import com.company.lepayTeacher.ui.widget.praise.PraiseView;

public class WebViewWithCommentActivity_ViewBinding extends BaseRecyclerNestViewActivity_ViewBinding {
  private WebViewWithCommentActivity target;

  private View viewArticalFabulous;

  public WebViewWithCommentActivity_ViewBinding(final WebViewWithCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mBottomCommentLayout = Utils.findRequiredViewAsType(source, R.id.bottom_comment_layout, "field 'mBottomCommentLayout'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.base_nest_refreshLayout, "field 'nestedScrollView'", ScrollviewNestedRecyclerview.class);
    target.artical_info_area = Utils.findRequiredViewAsType(source, R.id.artical_info_area, "field 'artical_info_area'", RelativeLayout.class);
    target.artical_comment_area = Utils.findRequiredViewAsType(source, R.id.artical_comment_area, "field 'artical_comment_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.artical_fabulous, "field 'artical_fabulous' and method 'onClick'");
    target.artical_fabulous = Utils.castView(view, R.id.artical_fabulous, "field 'artical_fabulous'", LinearLayout.class);
    viewArticalFabulous = view;
    // DebouncingOnClickListener drops a click that arrives right after another before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.artical_fabulous_number = Utils.findRequiredViewAsType(source, R.id.artical_fabulous_number, "field 'artical_fabulous_number'", TextView.class);
    target.artical_view_number = Utils.findRequiredViewAsType(source, R.id.artical_view_number, "field 'artical_view_number'", TextView.class);
    target.artical_fabulous_flag = Utils.findRequiredViewAsType(source, R.id.artical_fabulous_flag, "field 'artical_fabulous_flag'", PraiseView.class);
  }

  @Override
  public void unbind() {
    WebViewWithCommentActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mBottomCommentLayout = null;
    target.nestedScrollView = null;
    target.artical_info_area = null;
    target.artical_comment_area = null;
    target.artical_fabulous = null;
    target.artical_fabulous_number = null;
    target.artical_view_number = null;
    target.artical_fabulous_flag = null;

    // The row is kept in its own field so its listener can still be removed after the activity's
    // field is cleared.
    viewArticalFabulous.setOnClickListener(null);
    viewArticalFabulous = null;

    super.unbind();
  }
}
