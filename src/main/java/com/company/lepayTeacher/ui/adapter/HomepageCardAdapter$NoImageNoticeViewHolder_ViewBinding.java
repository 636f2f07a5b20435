/*
 * Connects a NoImageNoticeViewHolder to its item views. The constructor finds each required view
 * by id in source, assigns it to the holder, and hooks the more label and the card container to
 * the holder's onItemClick through debounced listeners. unbind nulls the holder's view fields and
 * removes both listeners. Calling unbind a second time throws instead of repeating the work.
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

public class HomepageCardAdapter$NoImageNoticeViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on this.
   */
  private HomepageCardAdapter.NoImageNoticeViewHolder target;

  /**
   * The clickable views are stored here only so unbind can detach their listeners.
   */
  private View tvMoreView;

  private View layoutCardView;

  public HomepageCardAdapter$NoImageNoticeViewHolder_ViewBinding(
      final HomepageCardAdapter.NoImageNoticeViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description when the id is absent, so a layout
    // change that drops an id fails at bind time.
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onItemClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Rapid repeated taps are filtered by the debouncing listener before reaching the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvViewTime = Utils.findRequiredViewAsType(source, R.id.tv_view_time, "field 'tvViewTime'", TextView.class);
    // The card container is the second click target and shares the same handler as the more label.
    view = Utils.findRequiredView(source, R.id.layout_card, "field 'layoutCard' and method 'onItemClick'");
    target.layoutCard = Utils.castView(view, R.id.layout_card, "field 'layoutCard'", RelativeLayout.class);
    layoutCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.layout_section = Utils.findRequiredViewAsType(source, R.id.layout_section, "field 'layout_section'", RelativeLayout.class);
    target.tv_view_faburen = Utils.findRequiredViewAsType(source, R.id.tv_view_faburen, "field 'tv_view_faburen'", TextView.class);
  }

  @Override
  public void unbind() {
    HomepageCardAdapter.NoImageNoticeViewHolder target = this.target;
    // Guards against double unbinding; the target field is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSection = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvViewCount = null;
    target.tvViewTime = null;
    target.layoutCard = null;
    target.layoutItem = null;
    target.layout_section = null;
    target.tv_view_faburen = null;

    // Detaching matters because each anonymous listener holds target, which would otherwise stay
    // reachable through the views.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    layoutCardView.setOnClickListener(null);
    layoutCardView = null;
  }
}
