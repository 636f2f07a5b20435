/*
 * Finds each required child view of a carbon row by id and stores it in the matching
 * CarbonAdapter.CarBonViewHolder field. It also sends clicks on the delete icon to onDelete and
 * clicks on the content area to onAddClick. The two clickable views are also kept in this object,
 * so unbind can still detach their listeners after the holder's fields are cleared. unbind may run
 * only once: a second call throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarbonAdapter$CarBonViewHolder_ViewBinding implements Unbinder {
    private CarbonAdapter.CarBonViewHolder target;

    /**
     * Kept apart from target.ivDelete so unbind can remove the click listener even after it has
     * nulled the holder field.
     */
    private View ivDeleteView;
    private View layoutContentView;

    public CarbonAdapter$CarBonViewHolder_ViewBinding(final CarbonAdapter.CarBonViewHolder target, View source) {
        this.target = target;

        target.iamgeBg = Utils.findRequiredViewAsType(source, R.id.iamge_bg, "field 'iamgeBg'", CircleImageView.class);
        target.textHead = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'textHead'", TextView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
        target.leaveAvatar = Utils.findRequiredViewAsType(source, R.id.leave_avatar, "field 'leaveAvatar'", FrameLayout.class);
        // findRequiredView throws if the id is missing from the row layout; the description string
        // names both the field and the click method, for that error message.
        View view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDelete'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        // The debouncing listener suppresses a rapid repeat click, so one tap cannot delete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent' and method 'onAddClick'");
        target.layoutContent = Utils.castView(view, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        layoutContentView = view;
        // Unlike onDelete, onAddClick receives the clicked view, which it passes on to the
        // adapter's item listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    }

    @Override
    public void unbind() {
        CarbonAdapter.CarBonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail the guard above instead of clearing
        // fields again.
        this.target = null;

        target.iamgeBg = null;
        target.textHead = null;
        target.imageHead = null;
        target.leaveAvatar = null;
        target.ivDelete = null;
        target.layoutContent = null;
        target.tvContactName = null;

        // Detaching the listeners drops the anonymous classes that still reference the old holder.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        layoutContentView.setOnClickListener(null);
        layoutContentView = null;
    }
}
