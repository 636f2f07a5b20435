/*
 * Connects HomePageFragment's fields to views in its layout by ID and sends clicks on two views to
 * its handler methods. The constructor assigns eleven view fields and keeps both clickable views,
 * so that unbind can detach their listeners. unbind then nulls every field and clears target, so
 * it can run only once.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View noticeMessageView;

    private View backContentView;

    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has a different type; the
        // quoted field name goes into that error message.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tv_title_nav = Utils.findRequiredViewAsType(source, R.id.tv_title_nav, "field 'tv_title_nav'", TextView.class);
        target.vp_icon_nav = Utils.findRequiredViewAsType(source, R.id.vp_icon_nav, "field 'vp_icon_nav'", ViewPager.class);
        target.ll_icon_nav_dot = Utils.findRequiredViewAsType(source, R.id.ll_icon_nav_dot, "field 'll_icon_nav_dot'", LinearLayout.class);
        noticeMessageView = Utils.findRequiredView(source, R.id.rl_notice_message, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks until the current one has run, so a quick
        // double tap calls onViewClicked once.
        noticeMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        backContentView = Utils.findRequiredView(source, R.id.back_content, "method 'onViewChangeCard'");
        backContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike onViewClicked, onViewChangeCard receives the clicked view.
                target.onViewChangeCard(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.ll_notice = null;
        target.tvTitleMid = null;
        target.ivTitleRight = null;
        target.tvNoticeCount = null;
        target.ivBanner = null;
        target.banner = null;
        target.ivBack = null;
        target.tv_title_nav = null;
        target.vp_icon_nav = null;
        target.ll_icon_nav_dot = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbind.
        noticeMessageView.setOnClickListener(null);
        noticeMessageView = null;
        backContentView.setOnClickListener(null);
        backContentView = null;
    }
}
