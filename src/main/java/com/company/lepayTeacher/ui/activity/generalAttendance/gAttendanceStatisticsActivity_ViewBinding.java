/*
 * Connects a gAttendanceStatisticsActivity to its inflated layout. The constructor looks up
 * fifteen views by id, stores them in the activity's fields, and attaches click listeners to six
 * of them that call back into the activity. unbind undoes both steps and may run only once;
 * afterwards the activity's view fields are null. The binding keeps its own references to the
 * clickable views only so that unbind can remove their listeners.
 */
package com.company.lepayTeacher.ui.activity.generalAttendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

public class gAttendanceStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private gAttendanceStatisticsActivity target;
    /**
     * The six views from here down are kept only so that unbind can detach the click listeners
     * placed on them.
     */
    private View viewset_default_img;
    private View viewviewpager_attendance_slide_left;
    private View viewviewpager_attendance_slide_right;
    private View viewviewpager_attendance_date_next;
    private View viewviewpager_attendance_date_prev;
    private View viewviewpager_attendance_datepicker;

    /**
     * source is the root to search. Each required lookup fails with an exception naming the field
     * if the id is missing or the view has another type, so a layout change that drops or retypes
     * one of these views shows up here at bind time rather than later as a null field.
     */
    public gAttendanceStatisticsActivity_ViewBinding(final gAttendanceStatisticsActivity target, View source) {
        this.target = target;

        target.mSetDefaultImg = Utils.findRequiredViewAsType(source, R.id.set_default_img, "field 'mSetDefaultImg'", ImageView.class);
        target.mClassPrev = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_slide_left, "field 'mClassPrev'", ImageView.class);
        target.mClassNext = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_slide_right, "field 'mClassNext'", ImageView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_datepicker, "field 'mDate'", TextView.class);
        target.mDateNext = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_date_next, "field 'mDateNext'", TextView.class);
        target.mDatePrev = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_date_prev, "field 'mDatePrev'", TextView.class);
        target.elec_normal_persons = Utils.findRequiredViewAsType(source, R.id.elec_normal_persons, "field 'elec_normal_persons'", TextView.class);
        target.elec_attendance_switchgroup = Utils.findRequiredViewAsType(source, R.id.elec_attendance_switchgroup, "field 'elec_attendance_switchgroup'", RadioGroup.class);
        target.elec_attendance_singinbutton = Utils.findRequiredViewAsType(source, R.id.elec_attendance_singinbutton, "field 'elec_attendance_singinbutton'", RadioButton.class);
        target.elec_attendance_singoutbutton = Utils.findRequiredViewAsType(source, R.id.elec_attendance_singoutbutton, "field 'elec_attendance_singoutbutton'", RadioButton.class);
        target.elec_abnormal_persons = Utils.findRequiredViewAsType(source, R.id.elec_abnormal_persons, "field 'elec_abnormal_persons'", TextView.class);
        target.student_signin_layout = Utils.findRequiredViewAsType(source, R.id.student_signin_layout, "field 'student_signin_layout'", LinearLayout.class);
        // Each clickable view is looked up again and checked for null before its listener is
        // attached. The debouncing listener drops repeated taps that arrive in quick succession
        // and calls doClick once.
        viewset_default_img = source.findViewById(R.id.set_default_img);
        if (viewset_default_img != null) {
            viewset_default_img.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The info image and the four arrows all call StatisticInfoClick with the
                    // tapped view, so that method must tell them apart by the view it receives,
                    // for example by its id.
                    target.StatisticInfoClick(p0);
                }
            });
        }
        viewviewpager_attendance_slide_left = source.findViewById(R.id.viewpager_attendance_slide_left);
        if (viewviewpager_attendance_slide_left != null) {
            viewviewpager_attendance_slide_left.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.StatisticInfoClick(p0);
                }
            });
        }
        viewviewpager_attendance_slide_right = source.findViewById(R.id.viewpager_attendance_slide_right);
        if (viewviewpager_attendance_slide_right != null) {
            viewviewpager_attendance_slide_right.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.StatisticInfoClick(p0);
                }
            });
        }
        viewviewpager_attendance_date_next = source.findViewById(R.id.viewpager_attendance_date_next);
        if (viewviewpager_attendance_date_next != null) {
            viewviewpager_attendance_date_next.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.StatisticInfoClick(p0);
                }
            });
        }
        viewviewpager_attendance_date_prev = source.findViewById(R.id.viewpager_attendance_date_prev);
        if (viewviewpager_attendance_date_prev != null) {
            viewviewpager_attendance_date_prev.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.StatisticInfoClick(p0);
                }
            });
        }
        viewviewpager_attendance_datepicker = source.findViewById(R.id.viewpager_attendance_datepicker);
        if (viewviewpager_attendance_datepicker != null) {
            viewviewpager_attendance_datepicker.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The date text is the only view that goes to slideDate instead of
                    // StatisticInfoClick.
                    target.slideDate(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the clean-up, so a second
        // call to unbind finds null and throws instead of running twice.
        gAttendanceStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views. Any code in the
        // activity that runs after unbind must expect these fields to be null.
        target.mSetDefaultImg = null;
        target.mClassPrev = null;
        target.mClassNext = null;
        target.mSwipeLayout = null;
        target.mViewPager = null;
        target.mErrorLayout = null;
        target.mDate = null;
        target.mDateNext = null;
        target.mDatePrev = null;
        target.elec_normal_persons = null;
        target.elec_attendance_switchgroup = null;
        target.elec_attendance_singinbutton = null;
        target.elec_attendance_singoutbutton = null;
        target.elec_abnormal_persons = null;
        target.student_signin_layout = null;
        // Removing each listener breaks the link from the view back to the activity held by the
        // anonymous listener. The null checks match the ones in the constructor, so views that
        // were never found are skipped.
        if (viewset_default_img != null) {
            viewset_default_img.setOnClickListener(null);
            viewset_default_img = null;
        }
        if (viewviewpager_attendance_slide_left != null) {
            viewviewpager_attendance_slide_left.setOnClickListener(null);
            viewviewpager_attendance_slide_left = null;
        }
        if (viewviewpager_attendance_slide_right != null) {
            viewviewpager_attendance_slide_right.setOnClickListener(null);
            viewviewpager_attendance_slide_right = null;
        }
        if (viewviewpager_attendance_date_next != null) {
            viewviewpager_attendance_date_next.setOnClickListener(null);
            viewviewpager_attendance_date_next = null;
        }
        if (viewviewpager_attendance_date_prev != null) {
            viewviewpager_attendance_date_prev.setOnClickListener(null);
            viewviewpager_attendance_date_prev = null;
        }
        if (viewviewpager_attendance_datepicker != null) {
            viewviewpager_attendance_datepicker.setOnClickListener(null);
            viewviewpager_attendance_datepicker = null;
        }
    }
}
