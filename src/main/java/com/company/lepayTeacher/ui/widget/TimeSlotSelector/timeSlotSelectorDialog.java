/*
 * Shows a dialog anchored to the bottom at full width, in which the user picks a start day and an
 * end day on a CalendarView and confirms the span. The constructor turns both given dates into a
 * year-month-day label and epoch milliseconds. onCreate then finds the views, hands the initial
 * dates to the calendar and wires the listeners. Picking a start day clears the end and picking an
 * end day fills it, while the info text keeps showing start, 至, end. Submit gives both millisecond
 * values to the listener only when both are set and less than 31 days apart.
 */
package com.company.lepayTeacher.ui.widget.TimeSlotSelector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.TimeSlotSelector.widget.CalendarView;
import com.hjq.toast.ToastUtils;

import java.util.Date;

/**
 * 日期时段选择Dialog
 */

public class timeSlotSelectorDialog extends Dialog {

    /**
     * Kept so that the listeners can read the year, month and day suffix strings when they rebuild
     * a label.
     */
    private Context context;

    private String title = "";//标题
    private String submittext = "";//确定按钮文字

    private Date sDateTime = null;//开始时间
    private Date eDateTime = null;//结束时间

    private CalendarView dateselected_calendar;//日历布局
    private TextView dateselected_title_text;//标题
    private TextView dateselected_info;//提示信息
    private ImageView dateselected_dismiss;//关闭
    private Button dateselected_submit;//提交确定

    private timeSlotSelectorListener mtimeSlotSelectorListener;//日期时段选择回调

    /**
     * Current start and end as label and milliseconds. A millisecond value of 0 means that end of
     * the span is not chosen, and submit refuses it.
     */
    private String stimestr = "";
    private String etimestr = "";
    private long stimeLong = 0, etimeLong = 0;

    public timeSlotSelectorDialog(Context context, String title, String submittext,
                                  Date sDateTime, Date eDateTime, timeSlotSelectorListener mtimeSlotSelectorListener) {
        super(context, R.style.bottomEjectDateSelectedDialog);
        this.context = context;
        this.title = title;
        this.submittext = submittext;
        this.sDateTime = sDateTime;
        this.eDateTime = eDateTime;
        this.mtimeSlotSelectorListener = mtimeSlotSelectorListener;

        //        设置窗口显示在底部
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        //        宽度铺满屏幕，高度自适应
        Window window = this.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the dialog run edge to edge.
        // Without the padding reset, the window background's inset would remain.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //        设置点击外围消失
        setCanceledOnTouchOutside(true);

        // Date.getYear counts from 1900 and getMonth from 0, hence the corrections. The first two
        // operands are ints, so year plus 1900 is summed as a number before the string suffix is
        // appended.
        stimestr = sDateTime.getYear() + 1900 + context.getString(R.string.year) + (sDateTime.getMonth() + 1) +context.getString(R.string.month) + sDateTime.getDate() + context.getString(R.string.day);
        etimestr = eDateTime.getYear() + 1900 + context.getString(R.string.year) + (eDateTime.getMonth() + 1) +context.getString(R.string.month) + eDateTime.getDate() + context.getString(R.string.day);
        stimeLong = sDateTime.getTime();
        etimeLong = eDateTime.getTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dateselected_dialog);
        //控件初始化
        initView();
        // initData uses the calendar view that initView has just looked up, so initView must run
        // first.
        initData();
        //点击事件
        initListener();

    }

    private void initView() {
        dateselected_calendar = (CalendarView) findViewById(R.id.dateselected_calendar);
        dateselected_title_text = (TextView) findViewById(R.id.dateselected_title_text);
        dateselected_info = (TextView) findViewById(R.id.dateselected_info);
        dateselected_dismiss = (ImageView) findViewById(R.id.dateselected_dismiss);
        dateselected_submit = (Button) findViewById(R.id.dateselected_submit);

        dateselected_title_text.setText(title);
        dateselected_submit.setText(submittext);

        // The end part comes from eDateTime at first and becomes empty once a new start day is
        // picked.
        dateselected_info.setText(stimestr + "至" + etimestr);
    }

    private void initListener() {
        dateselected_dismiss.setOnClickListener(new View.OnClickListener() {//关闭当前对话框
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The limit is 31 × 24 × 60 × 60 × 1000 = 2,678,400,000 ms. A span of exactly 31 days,
        // from midnight to midnight 31 days later, is refused, while 30 days passes. A refused
        // submit keeps the dialog open. On success the listener is called, if one was given, and
        // the dialog closes.
        dateselected_submit.setOnClickListener(new View.OnClickListener() {//确定按钮
            @Override
            public void onClick(View view) {
                //日期时段选择回调
                if (stimeLong <= 0 || etimeLong <= 0 || (etimeLong - stimeLong >= (31 * 24 * 60 * 60 * 1000L))) {
                    ToastUtils.show("请选择最大31天长度的完整时间段");
                } else {
                    if (mtimeSlotSelectorListener != null) mtimeSlotSelectorListener.onTimeSlotSelector(stimeLong, etimeLong);
                    dismiss();
                }
            }
        });

        // Only the end is replaced; the start label and value stay as they were.
        dateselected_calendar.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {//日历选择结束时间
            @Override
            public void onETimeSelect(Date dateTime) {
                if (dateTime != null) {
                    etimestr = dateTime.getYear() + 1900 + context.getString(R.string.year) + (dateTime.getMonth() + 1) + context.getString(R.string.month) + dateTime.getDate() + context.getString(R.string.day);
                    etimeLong = dateTime.getTime();
                    dateselected_info.setText(stimestr + "至" + etimestr);
                }
            }
        });

        // A new start invalidates the old end. Both the end label and its millis are cleared, so
        // submit refuses until an end day is picked again.
        dateselected_calendar.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {//日历选择开始时间
            @Override
            public void onSTimeSelect(Date dateTime) {
                if (dateTime != null) {
                    etimestr = "";
                    etimeLong = 0;
                    stimestr = dateTime.getYear() + 1900 + context.getString(R.string.year) + (dateTime.getMonth() + 1) + context.getString(R.string.month) + dateTime.getDate() + context.getString(R.string.day);
                    stimeLong = dateTime.getTime();
                    dateselected_info.setText(stimestr + "至" + etimestr);
                }
            }
        });
    }

    private void initData() {
        // Gives the constructor's dates to the calendar as its initial selection.
        dateselected_calendar.setSelectedTime(sDateTime, eDateTime);
    }

    //日期时段选择接口回调
    public interface timeSlotSelectorListener {
        /**
         * Receives the start and end as the epoch milliseconds of the chosen dates.
         */
        void onTimeSlotSelector(long sTimeLong, long eTimeLong);
    }
}
