/*
 * Connects PersonalDetailActivity's annotated view fields and its click handler to the views of
 * its layout. The constructor looks up each view by id inside source and assigns it to the
 * matching activity field. Four of those views (the remark row, the common-contact checkbox, and
 * the send-message and call buttons) also get a click listener that forwards to onViewClicked.
 * These four are kept in fields so unbind can detach their listeners. unbind clears the activity's
 * view fields and listeners and may run only once.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private PersonalDetailActivity target;

    /**
     * These four views are held only so unbind can remove their click listeners later.
     */
    private View viewLayoutRemarks;
    private View viewCommonContact;
    private View viewSendMsg;
    private View viewCall;

    public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", CircleImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvRemarksName = Utils.findRequiredViewAsType(source, R.id.tv_remarks_name, "field 'tvRemarksName'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        // Views with a click handler are bound in two steps: first found as a plain View to attach
        // the listener, then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.layout_remarks, "field 'layoutRemarks' and method 'onViewClicked'");
        target.layoutRemarks = Utils.castView(view, R.id.layout_remarks, "field 'layoutRemarks'", RelativeLayout.class);
        viewLayoutRemarks = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach
        // onViewClicked, in addition to the activity's own ClickThrottle checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
        // The checkbox gets this click listener on top of the OnCheckedChangeListener the activity
        // sets, so one tap both updates generalStatus and triggers the save.
        view = Utils.findRequiredView(source, R.id.cb_common_contact, "field 'cbCommonContact' and method 'onViewClicked'");
        target.cbCommonContact = Utils.castView(view, R.id.cb_common_contact, "field 'cbCommonContact'", CheckBox.class);
        viewCommonContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutGeneral = Utils.findRequiredViewAsType(source, R.id.layout_general, "field 'layoutGeneral'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.text_send_msg, "field 'textSendMsg' and method 'onViewClicked'");
        target.textSendMsg = Utils.castView(view, R.id.text_send_msg, "field 'textSendMsg'", TextView.class);
        viewSendMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_call, "field 'textCall' and method 'onViewClicked'");
        target.textCall = Utils.castView(view, R.id.text_call, "field 'textCall'", TextView.class);
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        target.layoutPersonalDetail = Utils.findRequiredViewAsType(source, R.id.layout_personal_detail, "field 'layoutPersonalDetail'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonalDetailActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBg = null;
        target.tvHead = null;
        target.imageHead = null;
        target.tvUserName = null;
        target.tvUserMobile = null;
        target.tvRemarks = null;
        target.tvRemarksName = null;
        target.ivDelete = null;
        target.layoutRemarks = null;
        target.tvGeneral = null;
        target.cbCommonContact = null;
        target.layoutGeneral = null;
        target.recyclerView = null;
        target.textSendMsg = null;
        target.textCall = null;
        target.mErrorLayout = null;
        target.layoutPersonalDetail = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // the captured target.
        viewLayoutRemarks.setOnClickListener(null);
        viewLayoutRemarks = null;
        viewCommonContact.setOnClickListener(null);
        viewCommonContact = null;
        viewSendMsg.setOnClickListener(null);
        viewSendMsg = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
    }
}
