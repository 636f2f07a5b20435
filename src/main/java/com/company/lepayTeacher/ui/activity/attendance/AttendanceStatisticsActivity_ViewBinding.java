/*
 * Binds AttendanceStatisticsActivity's views from a root view and detaches them again. The
 * constructor looks up each id, stores the typed views in the activity's fields and adds click
 * listeners. Nine views call StatisticInfoClick and the date text calls slideDate. Each clickable
 * view is also kept in a field here so unbind can remove its listener. Construction must come
 * before unbind, and unbind may run only once, because a second call throws.
 */
package com.company.lepayTeacher.ui.activity.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

public class AttendanceStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    private AttendanceStatisticsActivity target;
    /**
     * These view fields are kept only so unbind can clear their click listeners. Several hold the
     * same views that are also stored in the activity's fields.
     */
    private View viewPayCardNormalRecordLayout;
    private View viewPayCardAbnormalRecordLayout;
    private View viewNoPayCardStudentNumLayout;
    private View viewPayCardStudentNumLayout;
    private View viewSetDefaultImg;
    private View viewViewpagerAttendanceSlideRight;
    private View viewViewpagerAttendanceSlideLeft;
    private View viewViewpagerAttendanceDatePrev;
    private View viewViewpagerAttendanceDateNext;
    private View viewViewpagerAttendanceDatepicker;

    /**
     * Every lookup is required: a missing id or a wrong view type makes Utils throw, with the
     * quoted field or method description in the message.
     */
    public AttendanceStatisticsActivity_ViewBinding(final AttendanceStatisticsActivity target, View source) {
        this.target = target;

        // The four counts are text views, each inside one of the layouts bound below.
        target.payCardAttendanceStudentNum = Utils.findRequiredViewAsType(source, R.id.pay_card_student_num, "field 'payCardAttendanceStudentNum'", TextView.class);
        target.noPayCardStudentNum = Utils.findRequiredViewAsType(source, R.id.no_pay_card_student_num, "field 'noPayCardStudentNum'", TextView.class);
        target.payCardNormalRecordNum = Utils.findRequiredViewAsType(source, R.id.pay_card_normal_record_num, "field 'payCardNormalRecordNum'", TextView.class);
        target.payCardAbnormalRecordNum = Utils.findRequiredViewAsType(source, R.id.pay_card_abnormal_record_num, "field 'payCardAbnormalRecordNum'", TextView.class);
        // The pager, the date texts and the class arrows are stored as fields here; the navigation
        // views among them are looked up again below as click targets.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_datepicker, "field 'mDate'", TextView.class);
        target.mDateNext = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_date_next, "field 'mDateNext'", TextView.class);
        target.mDatePrev = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_date_prev, "field 'mDatePrev'", TextView.class);
        target.mClassNext = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_slide_right, "field 'mClassNext'", ImageView.class);
        target.mClassPrev = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_slide_left, "field 'mClassPrev'", ImageView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        target.mSetDefaultImg = Utils.findRequiredViewAsType(source, R.id.set_default_img, "field 'mSetDefaultImg'", ImageView.class);
        target.payCardStudentNumLayout = Utils.findRequiredViewAsType(source, R.id.pay_card_student_num_layout, "field 'payCardStudentNumLayout'", LinearLayout.class);
        target.noPayCardStudentNumLayout = Utils.findRequiredViewAsType(source, R.id.no_pay_card_student_num_layout, "field 'noPayCardStudentNumLayout'", LinearLayout.class);
        target.payCardNormalRecordLayout = Utils.findRequiredViewAsType(source, R.id.pay_card_normal_record_layout, "field 'payCardNormalRecordLayout'", LinearLayout.class);
        target.payCardAbnormalRecordLayout = Utils.findRequiredViewAsType(source, R.id.pay_card_abnormal_record_layout, "field 'payCardAbnormalRecordLayout'", LinearLayout.class);
        // The same id is looked up a second time as a click target; both lookups return one view.
        viewPayCardNormalRecordLayout = Utils.findRequiredView(source, R.id.pay_card_normal_record_layout, "method 'StatisticInfoClick'");
        // DebouncingOnClickListener ignores clicks until its reset has been posted back to the
        // main thread, so a quick double tap calls the method once.
        viewPayCardNormalRecordLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the one activity method receives which of the
                // nine sources was tapped.
                target.StatisticInfoClick(p0);
            }
        });
        viewPayCardAbnormalRecordLayout = Utils.findRequiredView(source, R.id.pay_card_abnormal_record_layout, "method 'StatisticInfoClick'");
        viewPayCardAbnormalRecordLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        viewNoPayCardStudentNumLayout = Utils.findRequiredView(source, R.id.no_pay_card_student_num_layout, "method 'StatisticInfoClick'");
        viewNoPayCardStudentNumLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        viewPayCardStudentNumLayout = Utils.findRequiredView(source, R.id.pay_card_student_num_layout, "method 'StatisticInfoClick'");
        viewPayCardStudentNumLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        // The default image is both a field and a click target for the same method.
        viewSetDefaultImg = Utils.findRequiredView(source, R.id.set_default_img, "method 'StatisticInfoClick'");
        viewSetDefaultImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        viewViewpagerAttendanceSlideRight = Utils.findRequiredView(source, R.id.viewpager_attendance_slide_right, "method 'StatisticInfoClick'");
        viewViewpagerAttendanceSlideRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        viewViewpagerAttendanceSlideLeft = Utils.findRequiredView(source, R.id.viewpager_attendance_slide_left, "method 'StatisticInfoClick'");
        viewViewpagerAttendanceSlideLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        viewViewpagerAttendanceDatePrev = Utils.findRequiredView(source, R.id.viewpager_attendance_date_prev, "method 'StatisticInfoClick'");
        viewViewpagerAttendanceDatePrev.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        viewViewpagerAttendanceDateNext = Utils.findRequiredView(source, R.id.viewpager_attendance_date_next, "method 'StatisticInfoClick'");
        viewViewpagerAttendanceDateNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        // Only the date text goes to slideDate; the previous and next date views beside it go to
        // StatisticInfoClick.
        viewViewpagerAttendanceDatepicker = Utils.findRequiredView(source, R.id.viewpager_attendance_datepicker, "method 'slideDate'");
        viewViewpagerAttendanceDatepicker.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.slideDate(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is nulled before any work, so a second call fails at the check instead of
        // repeating the clearing.
        AttendanceStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field views are nulled on the activity so that it holds no views after unbinding.
        target.payCardAttendanceStudentNum = null;
        target.noPayCardStudentNum = null;
        target.payCardNormalRecordNum = null;
        target.payCardAbnormalRecordNum = null;
        target.mViewPager = null;
        target.mDate = null;
        target.mDateNext = null;
        target.mDatePrev = null;
        target.mClassNext = null;
        target.mClassPrev = null;
        target.mSwipeLayout = null;
        target.mErrorLayout = null;
        target.mSetDefaultImg = null;
        target.payCardStudentNumLayout = null;
        target.noPayCardStudentNumLayout = null;
        target.payCardNormalRecordLayout = null;
        target.payCardAbnormalRecordLayout = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        viewPayCardNormalRecordLayout.setOnClickListener(null);
        viewPayCardNormalRecordLayout = null;
        viewPayCardAbnormalRecordLayout.setOnClickListener(null);
        viewPayCardAbnormalRecordLayout = null;
        viewNoPayCardStudentNumLayout.setOnClickListener(null);
        viewNoPayCardStudentNumLayout = null;
        viewPayCardStudentNumLayout.setOnClickListener(null);
        viewPayCardStudentNumLayout = null;
        viewSetDefaultImg.setOnClickListener(null);
        viewSetDefaultImg = null;
        viewViewpagerAttendanceSlideRight.setOnClickListener(null);
        viewViewpagerAttendanceSlideRight = null;
        viewViewpagerAttendanceSlideLeft.setOnClickListener(null);
        viewViewpagerAttendanceSlideLeft = null;
        viewViewpagerAttendanceDatePrev.setOnClickListener(null);
        viewViewpagerAttendanceDatePrev = null;
        viewViewpagerAttendanceDateNext.setOnClickListener(null);
        viewViewpagerAttendanceDateNext = null;
        viewViewpagerAttendanceDatepicker.setOnClickListener(null);
        viewViewpagerAttendanceDatepicker = null;
    }
}
