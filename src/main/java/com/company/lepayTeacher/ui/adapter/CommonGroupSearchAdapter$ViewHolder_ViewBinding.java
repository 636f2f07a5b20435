/*
 * Connects one row of the group-member search list to its holder, then lets it be released. The
 * constructor finds each required view by id in the row's root view and stores it in the matching
 * holder field. It also makes a tap on the row layout call the holder's onItemClick. A view that
 * is missing, or of the wrong type, makes the lookup throw with the quoted field description.
 * unbind reverses all of this: it clears the fields, detaches the click listener and drops both
 * references.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonGroupSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommonGroupSearchAdapter.ViewHolder target;

    /**
     * Kept so unbind can still reach the clicked view and detach its listener after the holder's
     * field has been cleared.
     */
    private View layoutChildView;

    public CommonGroupSearchAdapter$ViewHolder_ViewBinding(final CommonGroupSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.cbChild = Utils.findRequiredViewAsType(source, R.id.cb_child, "field 'cbChild'", CheckBox.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        // One view serves as both the layoutChild field and the click source, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.layout_child, "field 'layoutChild' and method 'onItemClick'");
        target.layoutChild = Utils.castView(view, R.id.layout_child, "field 'layoutChild'", RelativeLayout.class);
        layoutChildView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not flip
        // the checkbox twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick();
            }
        });
    }

    @Override
    public void unbind() {
        CommonGroupSearchAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbChild = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvDepartment = null;
        target.layoutChild = null;

        // The anonymous listener captures target, so leaving it on the view would keep the
        // released holder reachable.
        layoutChildView.setOnClickListener(null);
        layoutChildView = null;
    }
}
