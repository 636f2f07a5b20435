/*
 * Connects PersonalInfoActivity's three view fields and three click handlers to its layout. The
 * head row, the more-info row and the name row each get a debounced click listener that calls
 * OnHeadClick, lunchMore or editName. Those rows are kept only to hold listeners and are not
 * assigned to activity fields. unbind nulls the fields, detaches the three listeners and throws if
 * it is called a second time.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    private View viewLayoutHead;
    private View viewInfoMore;
    private View viewNameLayout;

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
        target.mPhoneNumberTx = Utils.findRequiredViewAsType(source, R.id.info_phone_number, "field 'mPhoneNumberTx'", TextView.class);
        target.mUserNameTx = Utils.findRequiredViewAsType(source, R.id.info_name_tx, "field 'mUserNameTx'", TextView.class);
        // The quoted text names the bound method in the error thrown when the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.layout_head, "method 'OnHeadClick'");
        viewLayoutHead = view;
        // Repeat clicks in quick succession are suppressed before OnHeadClick runs, so the pick
        // dialog opens once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnHeadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.info_more, "method 'lunchMore'");
        viewInfoMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lunchMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.info_name_layout, "method 'editName'");
        viewNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editName();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageHead = null;
        target.mPhoneNumberTx = null;
        target.mUserNameTx = null;

        viewLayoutHead.setOnClickListener(null);
        viewLayoutHead = null;
        viewInfoMore.setOnClickListener(null);
        viewInfoMore = null;
        viewNameLayout.setOnClickListener(null);
        viewNameLayout = null;
    }
}
