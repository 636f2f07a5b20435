/*
 * Connects one notice row to its holder. The constructor finds the banner image, title, intro,
 * view count, time and click layout by id and stores them in the holder's fields. A missing or
 * mistyped view throws. unbind clears all six fields and allows only one call.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class EducationInformationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EducationInformationListAdapter.ViewHolder target;

    public EducationInformationListAdapter$ViewHolder_ViewBinding(EducationInformationListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup names its field in the failure message, so a layout without that id fails at
        // holder creation, not later at bind time.
        target.ivBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'ivBannerBg'", ImageView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        target.tvViewTime = Utils.findRequiredViewAsType(source, R.id.tv_view_time, "field 'tvViewTime'", TextView.class);
        target.rlEducationNotice = Utils.findRequiredViewAsType(source, R.id.rl_education_notice, "field 'rlEducationNotice'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EducationInformationListAdapter.ViewHolder target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBannerBg = null;
        target.tvNoticeTitle = null;
        target.tvNoticeContent = null;
        target.tvViewCount = null;
        target.tvViewTime = null;
        target.rlEducationNotice = null;
    }
}
