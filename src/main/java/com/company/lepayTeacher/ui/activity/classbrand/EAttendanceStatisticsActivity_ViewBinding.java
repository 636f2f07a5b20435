/*
 * Wires the EAttendanceStatisticsActivity layout to that activity in the ButterKnife pattern. The
 * constructor looks up each view by id and stores it on the activity's fields. It then attaches
 * debounced click listeners: every statistic tile, class arrow, date arrow and the default-image
 * button go to target.StatisticInfoClick, and the date text goes to target.slideDate. unbind
 * reverses this by nulling the activity fields and detaching every listener, and it may run only
 * once per binding.
 */
package com.company.lepayTeacher.ui.activity.classbrand;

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

public class EAttendanceStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a second unbind detects that null.
     */
    private EAttendanceStatisticsActivity target;
    /**
     * Unlike the other listener views, this one is looked up optionally, so it may be null when
     * the layout lacks the id.
     */
    private View viewviewpager_attendance_datepicker;
    /**
     * This field and the view fields below are kept only so unbind can detach their listeners;
     * they are not stored on the activity.
     */
    private View viewPayCardStudentNumLayout;
    /**
     * pay_card_student_num_normal_layout is bound only for clicks, and the activity gets no field
     * for it.
     */
    private View viewPayCardStudentNumNormalLayout;
    private View viewNoPayCardStudentNumLayout;
    private View viewSignbackCardStudentNumLayout;
    private View viewNosignbackCardStudentNumLayout;
    private View viewViewpagerAttendanceSlideLeft;
    private View viewViewpagerAttendanceSlideRight;
    private View viewSetDefaultImg;
    private View viewViewpagerAttendanceDatePrev;
    private View viewViewpagerAttendanceDateNext;

    public EAttendanceStatisticsActivity_ViewBinding(final EAttendanceStatisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        // mDate is the same view that later gets the slideDate listener, since both lookups use
        // the same id on the same source.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_datepicker, "field 'mDate'", TextView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.mDatePrev = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_date_prev, "field 'mDatePrev'", TextView.class);
        target.mDateNext = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_date_next, "field 'mDateNext'", TextView.class);
        target.mSetDefaultImg = Utils.findRequiredViewAsType(source, R.id.set_default_img, "field 'mSetDefaultImg'", ImageView.class);
        // mClassPrev and mClassNext are also the slide_left and slide_right views that get
        // StatisticInfoClick listeners below, so the activity holds the very views that route
        // those clicks.
        target.mClassPrev = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_slide_left, "field 'mClassPrev'", ImageView.class);
        target.mClassNext = Utils.findRequiredViewAsType(source, R.id.viewpager_attendance_slide_right, "field 'mClassNext'", ImageView.class);
        target.nosignback_card_student_num_layout = Utils.findRequiredViewAsType(source, R.id.nosignback_card_student_num_layout, "field 'nosignback_card_student_num_layout'", LinearLayout.class);
        target.signback_card_student_num_layout = Utils.findRequiredViewAsType(source, R.id.signback_card_student_num_layout, "field 'signback_card_student_num_layout'", LinearLayout.class);
        target.student_signback_layout = Utils.findRequiredViewAsType(source, R.id.student_signback_layout, "field 'student_signback_layout'", LinearLayout.class);
        target.noPayCardStudentNumLayout = Utils.findRequiredViewAsType(source, R.id.no_pay_card_student_num_layout, "field 'noPayCardStudentNumLayout'", LinearLayout.class);
        target.payCardStudentNumLayout = Utils.findRequiredViewAsType(source, R.id.pay_card_student_num_layout, "field 'payCardStudentNumLayout'", LinearLayout.class);
        target.student_signin_layout = Utils.findRequiredViewAsType(source, R.id.student_signin_layout, "field 'student_signin_layout'", LinearLayout.class);
        target.nosignback_card_student_num = Utils.findRequiredViewAsType(source, R.id.nosignback_card_student_num, "field 'nosignback_card_student_num'", TextView.class);
        target.signback_card_student_num = Utils.findRequiredViewAsType(source, R.id.signback_card_student_num, "field 'signback_card_student_num'", TextView.class);
        target.payCardAttendanceStudentNum = Utils.findRequiredViewAsType(source, R.id.pay_card_student_num, "field 'payCardAttendanceStudentNum'", TextView.class);
        target.payCardAbnormalAttendanceStudentNum = Utils.findRequiredViewAsType(source, R.id.pay_card_abnormalattendance_personnum, "field 'payCardAbnormalAttendanceStudentNum'", TextView.class);
        target.noPayCardStudentNum = Utils.findRequiredViewAsType(source, R.id.no_pay_card_student_num, "field 'noPayCardStudentNum'", TextView.class);
        target.elec_normal_persons = Utils.findRequiredViewAsType(source, R.id.elec_normal_persons, "field 'elec_normal_persons'", TextView.class);
        target.elec_abnormal_persons = Utils.findRequiredViewAsType(source, R.id.elec_abnormal_persons, "field 'elec_abnormal_persons'", TextView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        // The sign-in/sign-out switch and its two buttons are only stored here; no listener is set
        // on them.
        target.elec_attendance_switchgroup = Utils.findRequiredViewAsType(source, R.id.elec_attendance_switchgroup, "field 'elec_attendance_switchgroup'", RadioGroup.class);
        target.elec_attendance_singinbutton = Utils.findRequiredViewAsType(source, R.id.elec_attendance_singinbutton, "field 'elec_attendance_singinbutton'", RadioButton.class);
        target.elec_attendance_singoutbutton = Utils.findRequiredViewAsType(source, R.id.elec_attendance_singoutbutton, "field 'elec_attendance_singoutbutton'", RadioButton.class);
        // findRequiredView returns a plain View, which is enough for setting a listener. The
        // quoted text names the handler method in the error thrown when the id is missing.
        viewPayCardStudentNumLayout = Utils.findRequiredView(source, R.id.pay_card_student_num_layout, "method 'StatisticInfoClick'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier click from any such
        // listener is still pending, so a quick double tap runs StatisticInfoClick once.
        viewPayCardStudentNumLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten tile, arrow and image listeners call this one method, with the clicked
                // view as the only input that tells them apart.
                target.StatisticInfoClick(p0);
            }
        });
        viewPayCardStudentNumNormalLayout = Utils.findRequiredView(source, R.id.pay_card_student_num_normal_layout, "method 'StatisticInfoClick'");
        viewPayCardStudentNumNormalLayout.setOnClickListener(new DebouncingOnClickListener() {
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
        viewSignbackCardStudentNumLayout = Utils.findRequiredView(source, R.id.signback_card_student_num_layout, "method 'StatisticInfoClick'");
        viewSignbackCardStudentNumLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        viewNosignbackCardStudentNumLayout = Utils.findRequiredView(source, R.id.nosignback_card_student_num_layout, "method 'StatisticInfoClick'");
        viewNosignbackCardStudentNumLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StatisticInfoClick(p0);
            }
        });
        // The left and right class arrows share the tiles' handler rather than having their own.
        viewViewpagerAttendanceSlideLeft = Utils.findRequiredView(source, R.id.viewpager_attendance_slide_left, "method 'StatisticInfoClick'");
        viewViewpagerAttendanceSlideLeft.setOnClickListener(new DebouncingOnClickListener() {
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
        // The default-image button is routed to the same StatisticInfoClick handler.
        viewSetDefaultImg = Utils.findRequiredView(source, R.id.set_default_img, "method 'StatisticInfoClick'");
        viewSetDefaultImg.setOnClickListener(new DebouncingOnClickListener() {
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
        // Plain findViewById is used instead of findRequiredView, so a layout without this id
        // binds without error and just gets no slideDate listener.
        viewviewpager_attendance_datepicker = source.findViewById(R.id.viewpager_attendance_datepicker);
        if (viewviewpager_attendance_datepicker != null) {
            viewviewpager_attendance_datepicker.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Only the date text goes to slideDate; the prev and next date arrows above go
                    // to StatisticInfoClick.
                    target.slideDate(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A local copy is taken so the field can be cleared before the activity's fields are
        // nulled.
        EAttendanceStatisticsActivity target = this.target;
        // A second unbind on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so the activity must not touch
        // them once unbound.
        target.mViewPager = null;
        target.mDate = null;
        target.mSwipeLayout = null;
        target.mDatePrev = null;
        target.mDateNext = null;
        target.mSetDefaultImg = null;
        target.mClassPrev = null;
        target.mClassNext = null;
        target.nosignback_card_student_num_layout = null;
        target.signback_card_student_num_layout = null;
        target.student_signback_layout = null;
        target.noPayCardStudentNumLayout = null;
        target.payCardStudentNumLayout = null;
        target.student_signin_layout = null;
        target.nosignback_card_student_num = null;
        target.signback_card_student_num = null;
        target.payCardAttendanceStudentNum = null;
        target.payCardAbnormalAttendanceStudentNum = null;
        target.noPayCardStudentNum = null;
        target.elec_normal_persons = null;
        target.elec_abnormal_persons = null;
        target.mErrorLayout = null;
        target.elec_attendance_switchgroup = null;
        target.elec_attendance_singinbutton = null;
        target.elec_attendance_singoutbutton = null;
        // Each listener is removed before its reference is dropped, because every listener holds
        // the activity as its target.
        viewPayCardStudentNumLayout.setOnClickListener(null);
        viewPayCardStudentNumLayout = null;
        viewPayCardStudentNumNormalLayout.setOnClickListener(null);
        viewPayCardStudentNumNormalLayout = null;
        viewNoPayCardStudentNumLayout.setOnClickListener(null);
        viewNoPayCardStudentNumLayout = null;
        viewSignbackCardStudentNumLayout.setOnClickListener(null);
        viewSignbackCardStudentNumLayout = null;
        viewNosignbackCardStudentNumLayout.setOnClickListener(null);
        viewNosignbackCardStudentNumLayout = null;
        viewViewpagerAttendanceSlideLeft.setOnClickListener(null);
        viewViewpagerAttendanceSlideLeft = null;
        viewViewpagerAttendanceSlideRight.setOnClickListener(null);
        viewViewpagerAttendanceSlideRight = null;
        viewSetDefaultImg.setOnClickListener(null);
        viewSetDefaultImg = null;
        viewViewpagerAttendanceDatePrev.setOnClickListener(null);
        viewViewpagerAttendanceDatePrev = null;
        viewViewpagerAttendanceDateNext.setOnClickListener(null);
        viewViewpagerAttendanceDateNext = null;
        // This null check matches the optional lookup in the constructor; the other views were
        // required and so are never null here.
        if (viewviewpager_attendance_datepicker != null) {
            viewviewpager_attendance_datepicker.setOnClickListener(null);
            viewviewpager_attendance_datepicker = null;
        }
    }
}
