/*
 * Binds the views of one notice row to a ClassNoticeListAdapter.ViewHolder. The constructor looks
 * up each of the six fields by id under the row root and stores it in the holder. unbind clears
 * them again, and the holder reference is kept only so unbind can reach it.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ClassNoticeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, so null here means the bindings were
     * already cleared.
     */
    private ClassNoticeListAdapter.ViewHolder target;

    public ClassNoticeListAdapter$ViewHolder_ViewBinding(ClassNoticeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: Butterknife's Utils throws an exception naming the field when
        // the id is not found under source, and casts the found view to the given type.
        target.notice_image = Utils.findRequiredViewAsType(source, R.id.notice_image, "field 'notice_image'", AppCompatImageView.class);
        target.notice_publish_time = Utils.findRequiredViewAsType(source, R.id.notice_publish_time, "field 'notice_publish_time'", AppCompatTextView.class);
        target.read_flag_tx = Utils.findRequiredViewAsType(source, R.id.read_flag_tx, "field 'read_flag_tx'", AppCompatTextView.class);
        target.notice_content_v2 = Utils.findRequiredViewAsType(source, R.id.notice_content_v2, "field 'notice_content_v2'", AppCompatTextView.class);
        target.notice_title_v2 = Utils.findRequiredViewAsType(source, R.id.notice_title_v2, "field 'notice_title_v2'", AppCompatTextView.class);
        // has_read_flag is looked up as a plain View, so no cast is applied.
        target.has_read_flag = Utils.findRequiredView(source, R.id.has_read_flag, "field 'has_read_flag'");
    }

    @Override
    public void unbind() {
        ClassNoticeListAdapter.ViewHolder target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notice_image = null;
        target.notice_publish_time = null;
        target.read_flag_tx = null;
        target.notice_content_v2 = null;
        target.notice_title_v2 = null;
        target.has_read_flag = null;
    }
}
