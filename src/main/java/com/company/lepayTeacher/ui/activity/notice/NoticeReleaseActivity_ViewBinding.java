/*
 * Wires the notice release form's views into NoticeReleaseActivity: text fields, labels, picture
 * and class lists, and six tappable rows or buttons. Every tappable view gets a debouncing
 * listener that forwards to onViewClicked, where the view id decides what happens. Each of those
 * views is also kept in a private field so unbind can detach its listener after nulling the
 * activity's fields.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NoticeReleaseActivity_ViewBinding implements Unbinder {
    private NoticeReleaseActivity target;

    /**
     * The six clickable views, kept so unbind can remove their listeners. Two of them, the
     * platform row and the commit button, have no field on the activity.
     */
    private View viewCommit;
    private View viewLayoutPlatform;
    private View viewSelectCategory;
    private View viewLayoutGroupType;
    private View viewLayoutGroup;
    private View viewSelectClass;

    public NoticeReleaseActivity_ViewBinding(final NoticeReleaseActivity target, View source) {
        this.target = target;

        target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTopic'", EditText.class);
        target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        // One local is reused for each clickable view: it is found, cast to the activity's field
        // type where there is a field, saved, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.layout_group, "field 'layoutGroup' and method 'onViewClicked'");
        target.layoutGroup = Utils.castView(view, R.id.layout_group, "field 'layoutGroup'", RelativeLayout.class);
        viewLayoutGroup = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself
        // after passing one on, so quick double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_grouptype, "field 'layout_grouptype' and method 'onViewClicked'");
        target.layout_grouptype = Utils.castView(view, R.id.layout_grouptype, "field 'layout_grouptype'", RelativeLayout.class);
        viewLayoutGroupType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only displayed or edited get a field and no listener.
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tv_grouptype = Utils.findRequiredViewAsType(source, R.id.tv_grouptype, "field 'tv_grouptype'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", LinearLayout.class);
        target.ivAnrSelectClass = Utils.findRequiredViewAsType(source, R.id.iv_anr_select_class, "field 'ivAnrSelectClass'", ImageView.class);
        target.tvAnrSelectClass = Utils.findRequiredViewAsType(source, R.id.tv_anr_select_class, "field 'tvAnrSelectClass'", TextView.class);
        target.tv__select_category = Utils.findRequiredViewAsType(source, R.id.tv__select_category, "field 'tv__select_category'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_anr_select_class, "field 'rlAnrSelectClass' and method 'onViewClicked'");
        target.rlAnrSelectClass = Utils.castView(view, R.id.rl_anr_select_class, "field 'rlAnrSelectClass'", RelativeLayout.class);
        viewSelectClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvAnrSelectClass = Utils.findRequiredViewAsType(source, R.id.rv_anr_select_class, "field 'rvAnrSelectClass'", RecyclerView.class);
        // tv_anr_select_right is bound as an ImageView.
        target.tv_anr_select_right = Utils.findRequiredViewAsType(source, R.id.tv_anr_select_right, "field 'tv_anr_select_right'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_category, "field 'rl_select_category' and method 'onViewClicked'");
        target.rl_select_category = Utils.castView(view, R.id.rl_select_category, "field 'rl_select_category'", RelativeLayout.class);
        viewSelectCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The platform row and commit button are bound only for their clicks; the activity holds
        // no field for them.
        view = Utils.findRequiredView(source, R.id.layout_platform, "method 'onViewClicked'");
        viewLayoutPlatform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.etTopic = null;
        target.tvPlatform = null;
        target.tvGroup = null;
        target.layoutGroup = null;
        target.layout_grouptype = null;
        target.editReason = null;
        target.tvCount = null;
        target.tv_grouptype = null;
        target.recyclerView = null;
        target.layoutPic = null;
        target.ivAnrSelectClass = null;
        target.tvAnrSelectClass = null;
        target.tv__select_category = null;
        target.rlAnrSelectClass = null;
        target.rvAnrSelectClass = null;
        target.tv_anr_select_right = null;
        target.rl_select_category = null;

        // The listener is removed from each saved clickable view, so none can call onViewClicked
        // on the unbound activity.
        viewLayoutGroup.setOnClickListener(null);
        viewLayoutGroup = null;
        viewLayoutGroupType.setOnClickListener(null);
        viewLayoutGroupType = null;
        viewSelectClass.setOnClickListener(null);
        viewSelectClass = null;
        viewSelectCategory.setOnClickListener(null);
        viewSelectCategory = null;
        viewLayoutPlatform.setOnClickListener(null);
        viewLayoutPlatform = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
