/*
 * Looks up the profile screen's views in the inflated layout, puts four of them into the
 * fragment's fields, and gives eleven views click listeners. Each listener passes the clicked view
 * to the fragment's single onViewClicked(View) method, which tells them apart by view id. The
 * constructor does all the wiring in one pass. unbind() reverses it: it clears the fragment's
 * fields and this object's references and detaches every listener. It may be called only once, and
 * a second call throws.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value here means the bindings are already cleared and makes
   * any further unbind() throw.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept in its own field only so that unbind() can remove its listener
   * later, even for views the fragment never stores.
   */
  private View viewIvHead;

  private View viewRlNoticeMessage;

  private View viewIvSetting;

  private View viewLayoutMyCard;

  private View viewLayoutAppLxd;

  private View viewLayoutShoppingCard;

  private View viewLayoutHelpCenter;

  private View viewLayoutAppSuggest;

  private View viewLayoutNotifySetting;

  private View viewLayoutNamePhone;

  private View viewIvNoticeQcode;

  /**
   * If any listed id is missing from source, the library's required lookups throw an exception
   * whose message holds the quoted field or method description.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The typed lookup also checks the class, so a view with this id that is not a TextView fails
    // here and not later in the fragment.
    target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once untyped for the listener
    // and then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    viewIvHead = view;
    // The debouncing listener drops a repeat tap that comes before the first tap's handling has
    // finished, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // This view and those after it are only click targets and are never stored on the fragment, so
    // each is kept only in a local field of this class.
    view = Utils.findRequiredView(source, R.id.rl_notice_message, "method 'onViewClicked'");
    viewRlNoticeMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_card, "method 'onViewClicked'");
    viewLayoutMyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_app_lxd, "method 'onViewClicked'");
    viewLayoutAppLxd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shopping_card, "method 'onViewClicked'");
    viewLayoutShoppingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help_center, "method 'onViewClicked'");
    viewLayoutHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_app_suggest, "method 'onViewClicked'");
    viewLayoutAppSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notify_setting, "method 'onViewClicked'");
    viewLayoutNotifySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name_phone, "method 'onViewClicked'");
    viewLayoutNamePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the eleven click targets, and like the others it routes to the same
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.iv_notice_qcode, "method 'onViewClicked'");
    viewIvNoticeQcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // This guard makes unbind() usable only once per binding, so a second call fails loudly
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeCount = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;

    // The listener is removed before the reference is dropped, so a view that outlives the
    // fragment no longer calls into the detached fragment.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewRlNoticeMessage.setOnClickListener(null);
    viewRlNoticeMessage = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLayoutMyCard.setOnClickListener(null);
    viewLayoutMyCard = null;
    viewLayoutAppLxd.setOnClickListener(null);
    viewLayoutAppLxd = null;
    viewLayoutShoppingCard.setOnClickListener(null);
    viewLayoutShoppingCard = null;
    viewLayoutHelpCenter.setOnClickListener(null);
    viewLayoutHelpCenter = null;
    viewLayoutAppSuggest.setOnClickListener(null);
    viewLayoutAppSuggest = null;
    viewLayoutNotifySetting.setOnClickListener(null);
    viewLayoutNotifySetting = null;
    viewLayoutNamePhone.setOnClickListener(null);
    viewLayoutNamePhone = null;
    viewIvNoticeQcode.setOnClickListener(null);
    viewIvNoticeQcode = null;
  }
}
