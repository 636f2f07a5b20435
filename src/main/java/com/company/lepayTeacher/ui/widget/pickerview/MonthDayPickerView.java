/*
 * Shows three picker wheels for a date with weekday, an hour and a minute. Each wheel is a
 * 24-entry list centred on the selected time held in mTimeMillis. The Builder collects settings,
 * the constructor copies them, inflates the layout and wires the title bar, and the wheels are
 * filled only when show or onAttach runs setPicker. After each scroll, the distance moved is
 * applied to mTimeMillis, the affected lists are rebuilt around the new value and recentred, and
 * the selection listener gets the new time; Submit reports it once more and then dismisses.
 */
package com.company.lepayTeacher.ui.widget.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.pickerview.lib.WheelView;
import com.company.lepayTeacher.ui.widget.pickerview.listener.CustomListener;
import com.company.lepayTeacher.ui.widget.pickerview.view.BasePickerView;
import com.company.lepayTeacher.ui.widget.pickerview.view.WheelMDOptions;
import com.company.lepayTeacher.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MonthDayPickerView extends BasePickerView {

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private ViewGroup mViewGroup;
    private WheelMDOptions wheelMDOptions;
    private onSelectedChangeListener monSelectedChangeListener;

    private int layoutRes;
    private CustomListener customListener;

    //标题栏文字
    private String Str_Submit, Str_Cancel, Str_Title;

    //标题栏颜色
    private int Color_Submit, Color_Cancel, Color_Title;

    //背景色
    private int Color_Background_Wheel, Color_Background_Title;

    //确定、取消和标题文字大小
    private int Size_Submit_Cancel, Size_Title;

    private boolean cancelable, canScroll;

    //外部传入的选中时间
    private long mSelectedTime;

    //主题样式
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private WheelView.DividerType dividerType;
    private float lineSpacingMultiplier = 1.6F;
    private boolean isDialog;
    //是否显示标题栏
    private boolean needTitle;
    private boolean cyclic1, cyclic2, cyclic3;

    private String label1, label2, label3;

    //今天的日期
    private Calendar todayCalendar;
    //选中的时间，时间戳
    private long mTimeMillis;
    //文字的大小
    private int Size_Content;

    /**
     * Passed to setCurrentItems; 12 is DATA_SIZE / 2, the centre index where each rebuilt list
     * places the selected value.
     */
    private int option = 12;

    /**
     * Entries per wheel. Offsets run from -12 to +11 around the selected value, so index 12 always
     * holds the selected value itself.
     */
    private final int DATA_SIZE = 24;

    /**
     * Every field must be copied before initView runs, because initView reads them to style the
     * title bar and the wheels. The wheel lists stay empty until setPicker is called from show or
     * onAttach.
     */
    public MonthDayPickerView(Builder builder) {
        super(builder.context);
        this.monSelectedChangeListener = builder.mOnSelectedChangeListener;
        this.mViewGroup = builder.mViewGroup;

        this.Str_Submit = builder.Str_Submit;
        this.Str_Cancel = builder.Str_Cancel;
        this.Str_Title = builder.Str_Title;

        this.Color_Submit = builder.Color_Submit;
        this.Color_Cancel = builder.Color_Cancel;
        this.Color_Title = builder.Color_Title;
        this.Color_Background_Wheel = builder.Color_Background_Wheel;
        this.Color_Background_Title = builder.Color_Background_Title;

        this.Size_Submit_Cancel = builder.Size_Submit_Cancel;
        this.Size_Title = builder.Size_Title;
        this.Size_Content = builder.Size_Content;
        this.cyclic1 = builder.cyclic1;
        this.cyclic2 = builder.cyclic2;
        this.cyclic3 = builder.cyclic3;
        this.cancelable = builder.cancelable;
        this.canScroll = builder.canScroll;
        this.mSelectedTime = builder.mSelectedTime;
        this.label1 = builder.label1;
        this.label2 = builder.label2;
        this.label3 = builder.label3;
        this.textColorCenter = builder.textColorCenter;
        this.textColorOut = builder.textColorOut;
        this.dividerColor = builder.dividerColor;
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier;
        this.customListener = builder.customListener;
        this.layoutRes = builder.layoutRes;
        this.isDialog = builder.isDialog;
        this.needTitle = builder.needTitle;
        this.dividerType = builder.dividerType;

        initView(builder.context);
        //初始化时间
        initTime(mSelectedTime);
    }

    /**
     * A value of zero or less, such as the Builder default of -1, means "now". For example,
     * passing 0 stores the current clock time, while any positive timestamp is kept as given.
     */
    private void initTime(long currentTime) {
        Calendar calendar = Calendar.getInstance();
        if (currentTime <= 0)
            mTimeMillis = calendar.getTimeInMillis();
        else
            mTimeMillis = currentTime;
    }

    /**
     * todayCalendar is captured here, once, so the "今天" label compares against the day the picker
     * was built rather than the day it is shown.
     */
    private void initView(Context context) {
        todayCalendar = Calendar.getInstance();
        initViews();
        init();
        initEvents();
        // Without a customListener, this method wires the default title bar itself; with one, the
        // listener receives the inflated view and does its own wiring.
        if (customListener == null) {
            LayoutInflater.from(context).inflate(layoutRes, contentContainer);

            //顶部标题栏
            LinearLayout rv_top_bar = (LinearLayout) findViewById(R.id.rv_topbar);
            //标题栏背景色
            rv_top_bar.setBackgroundColor(Color_Background_Title == 0 ? pickerview_bg_topbar : Color_Background_Title);

            //是否显示标题栏
            rv_top_bar.setVisibility(needTitle ? View.VISIBLE : View.GONE);
            LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
            // Adds 15 dp of top and bottom padding to the wheel area only while the title bar is
            // visible.
            optionspicker.setPadding(0, needTitle ? ScreenUtils.dpToPx(context, 15) : 0, 0, needTitle ? ScreenUtils.dpToPx(context, 15) : 0);

            //确定和取消按钮
            Button btnSubmit = (Button) rv_top_bar.findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) rv_top_bar.findViewById(R.id.btnCancel);
            // An empty listener still makes the wheel area clickable, so taps on it are consumed
            // there instead of passing to the views behind it.
            optionspicker.setOnClickListener(view -> {
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //回调接口，获得选中的时间
                    if (monSelectedChangeListener != null) {
                        // Reports mTimeMillis as it stands after the last scroll, even though the
                        // scroll listener has already reported the same value.
                        monSelectedChangeListener.onSelected(mTimeMillis);
                    }
                    dismiss();

                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // A custom layout must still contain R.id.optionspicker, because the lookup below runs
            // on both branches.
            customListener.customLayout(LayoutInflater.from(context).inflate(layoutRes, contentContainer));
        }
        //滚轮背景色
        LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
        // As with the title bar, 0 falls back to the inherited default background colour.
        optionspicker.setBackgroundColor(Color_Background_Wheel == 0 ? bgColor_default : Color_Background_Wheel);

        //时间转轮
        wheelMDOptions = new WheelMDOptions(optionspicker, canScroll);
        //设置文字大小
        wheelMDOptions.setTextContentSize(Size_Content);
        wheelMDOptions.setLabels(label1, label2, label3);
        wheelMDOptions.setCyclic(cyclic1, cyclic2, cyclic3);
        //设置是否可以点击Dialog外部取消Dialog
        setOutSideCancelable(cancelable);
        //设置mWheelOptions样式
        wheelMDOptions.setDividerColor(dividerColor);
        wheelMDOptions.setDividerType(dividerType);
        wheelMDOptions.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheelMDOptions.setTextColorOut(textColorOut);
        wheelMDOptions.setTextColorCenter(textColorCenter);
    }

    private void SetCurrentItems() {
        if (wheelMDOptions != null) {
            wheelMDOptions.setCurrentItems(option);
        }
    }

    /**
     * Builds day labels from 12 days before to 11 days after currentTime and keeps the time of day
     * unchanged. For example, with currentTime on March 20, index 0 is March 8, index 12 is March
     * 20 and index 23 is March 31. Any entry whose month, day and weekday text matches
     * todayCalendar is shown as "今天". The list then replaces the first wheel's data and the wheel
     * is recentred on index 12.
     */
    private ArrayList<String> updateMDValue(long currentTime) {
        SimpleDateFormat mdformat = new SimpleDateFormat("MM-dd EEE");
        ArrayList<String> labels2 = new ArrayList<>(DATA_SIZE);

        for (int i = 0; i < DATA_SIZE; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);
            //向前或向后滚 DATA_SIZE/2个时间
            calendar.add(Calendar.DAY_OF_MONTH, i - (DATA_SIZE / 2));
            // The comparison uses the formatted "MM-dd EEE" text, so only month, day and weekday
            // are compared, not the year.
            if (mdformat.format(todayCalendar.getTimeInMillis()).equals(mdformat.format(calendar.getTimeInMillis()))) {
                labels2.add("今天");
            } else {
                labels2.add(mdformat.format(calendar.getTimeInMillis()));
            }
        }
        wheelMDOptions.setPicker(labels2, null, null);
        wheelMDOptions.wv_option1.setCurrentItem(DATA_SIZE / 2);
        return labels2;
    }

    /**
     * Same centring scheme, applied to hours: offsets -12 to +11 give 24 distinct "HH" values, so
     * every hour of the day appears exactly once. For example, 10:xx yields the labels 22, 23, 00
     * … 09, 10 at index 12, … 21.
     */
    private ArrayList<String> updateHValue(long currentTime) {
        ArrayList<String> labels3 = new ArrayList<>(DATA_SIZE);
        SimpleDateFormat hformat = new SimpleDateFormat("HH");
        for (int i = 0; i < DATA_SIZE; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);
            calendar.add(Calendar.HOUR_OF_DAY, i - (DATA_SIZE / 2));
            labels3.add(hformat.format(calendar.getTimeInMillis()));
        }
        wheelMDOptions.setPicker(null, labels3, null);
        wheelMDOptions.wv_option2.setCurrentItem(DATA_SIZE / 2);
        return labels3;
    }

    /**
     * Minute labels cover only 24 of the 60 minutes: 12 before and 11 after currentTime's minute.
     * The list is still recentred so the current minute sits at index 12.
     */
    private ArrayList<String> updateMValue(long currentTime) {
        ArrayList<String> labels4 = new ArrayList<>(DATA_SIZE);
        SimpleDateFormat mformat = new SimpleDateFormat("mm");
        for (int i = 0; i < DATA_SIZE; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);
            calendar.add(Calendar.MINUTE, i - (DATA_SIZE / 2));
            labels4.add(mformat.format(calendar.getTimeInMillis()));
        }
        wheelMDOptions.setPicker(null, null, labels4);
        wheelMDOptions.wv_option3.setCurrentItem(DATA_SIZE / 2);
        return labels4;
    }

    //在滚动时，伴随着设置相关参数的改变
    private void setPicker() {
        // The wheel that moved is matched by identity against the three wheels. Its change in
        // position, newVaLue minus oldVaLue, is applied to the matching calendar field of
        // mTimeMillis.
        wheelMDOptions.setmOnVauLeChangeListener((view, oldVaLue, newVaLue) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mTimeMillis);
            int oldyear = calendar.get(Calendar.YEAR);
            int oldmonth = calendar.get(Calendar.MONTH);
            int oldDay = calendar.get(Calendar.DATE);
            int oldHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (view == wheelMDOptions.wv_option1) {
                // The date moves freely across month and year boundaries while hour and minute
                // stay the same. Only the day list is rebuilt, because the hour and minute labels
                // do not depend on the date.
                calendar.add(Calendar.DAY_OF_MONTH, newVaLue - oldVaLue);
                updateMDValue(calendar.getTimeInMillis());
                mTimeMillis = calendar.getTimeInMillis();
            } else if (view == wheelMDOptions.wv_option2) {
                // Hours wrap within the same day. For example, 23:00 plus 2 hours gives 01:00 of
                // the next day, and restoring the date yields 01:00 of the original day.
                calendar.add(Calendar.HOUR_OF_DAY, newVaLue - oldVaLue);
                int newDay = calendar.get(Calendar.DATE);
                if (newDay != oldDay) {
                    // Restore the date, month and year together. Example: Dec 31 23:00 plus
                    // 2 hours gives Jan 1 01:00 of the next year. Restoring all three at once
                    // gives Dec 31 01:00 of the original year.
                    calendar.set(oldyear, oldmonth, oldDay);
                }
                int newMonth = calendar.get(Calendar.MONTH);
                if (newMonth != oldmonth) {
                    calendar.set(Calendar.MONTH, oldmonth);
                }
                int newYear = calendar.get(Calendar.YEAR);
                if (newYear != oldyear) {
                    calendar.set(Calendar.YEAR, oldyear);
                }
                // Both the hour and minute lists are rebuilt from the new time, and each is
                // recentred on index 12.
                updateHValue(calendar.getTimeInMillis());
                updateMValue(calendar.getTimeInMillis());
                mTimeMillis = calendar.getTimeInMillis();
            } else if (view == wheelMDOptions.wv_option3) {
                // Minutes wrap within the same hour. For example, 10:55 plus 10 minutes gives
                // 11:05, and restoring the hour yields 10:05.
                calendar.add(Calendar.MINUTE, newVaLue - oldVaLue);
                int newHour = calendar.get(Calendar.HOUR_OF_DAY);
                if (newHour != oldHour) {
                    calendar.set(Calendar.HOUR_OF_DAY, oldHour);
                }
                int newDay = calendar.get(Calendar.DATE);
                if (newDay != oldDay) {
                    // Covers a step across midnight. For example, 23:55 on the 1st plus 10 minutes
                    // gives 00:05 on the 2nd, the hour restore makes it 23:05 on the 2nd, and this
                    // line brings it back to 23:05 on the 1st.
                    calendar.set(oldyear, oldmonth, oldDay);
                }

                int newMonth = calendar.get(Calendar.MONTH);
                if (newMonth != oldmonth) {
                    calendar.set(Calendar.MONTH, oldmonth);
                }

                int newYear = calendar.get(Calendar.YEAR);
                if (newYear != oldyear) {
                    calendar.set(Calendar.YEAR, oldyear);
                }

                // Only the minute list changes, because the hour and the date are held fixed
                // above.
                updateMValue(calendar.getTimeInMillis());
                mTimeMillis = calendar.getTimeInMillis();
            }
            // The listener fires on every wheel change, not only when Submit is pressed.
            if (monSelectedChangeListener != null) {
                monSelectedChangeListener.onSelected(mTimeMillis);
            }
        });

        updateMDValue(mTimeMillis);
        updateHValue(mTimeMillis);
        updateMValue(mTimeMillis);

        SetCurrentItems();
        // Called last, after the lists are filled and the current items are set.
        wheelMDOptions.setListener();
    }

    @Override
    public boolean isDialog() {
        return isDialog;
    }

    public WheelMDOptions getWheelOptions() {
        return wheelMDOptions;
    }

    @Override
    protected ViewGroup getDecorView() {
        // A view group given through the Builder takes precedence over the default decor view.
        return mViewGroup != null ? mViewGroup : super.getDecorView();
    }

    /**
     * Same preparation as show, but displays the picker without the entry animation.
     */
    public void onAttach() {
        setPicker();
        super.showWithoutAnim();
    }

    @Override
    public void show() {
        // The wheels must be filled before the base class displays the picker.
        setPicker();
        super.show();
    }

    /**
     * Defaults: the base_md_pickerview_options layout, text sizes 17 for buttons and 18 for title
     * and content, outside-tap cancel and scrolling on, no cyclic wheels, and a selected time of
     * -1, meaning now.
     */
    public static class Builder {
        private Context context;

        private ViewGroup mViewGroup;
        private onSelectedChangeListener mOnSelectedChangeListener;

        private int layoutRes = R.layout.base_md_pickerview_options;
        private CustomListener customListener;

        //标题栏文字
        private String Str_Submit, Str_Cancel, Str_Title;

        //标题栏颜色
        private int Color_Submit, Color_Cancel, Color_Title;

        //背景色
        private int Color_Background_Wheel, Color_Background_Title;

        //文字大小
        private int Size_Submit_Cancel = 17, Size_Title = 18, Size_Content = 18;

        private boolean cancelable = true, canScroll = true;

        private boolean cyclic1 = false, cyclic2 = false, cyclic3 = false;

        private long mSelectedTime = -1;

        private String label1, label2, label3;

        private int textColorOut;
        private int textColorCenter;
        private int dividerColor;
        private WheelView.DividerType dividerType;
        private float lineSpacingMultiplier = 1.6F;
        private boolean isDialog;
        private boolean needTitle;

        public Builder(Context context, onSelectedChangeListener mOnSelectedChangeListener) {
            this.context = context;
            this.mOnSelectedChangeListener = mOnSelectedChangeListener;
        }

        public Builder setDecorView(ViewGroup val) {
            mViewGroup = val;
            return this;
        }

        public Builder setSubmitText(String Str_Submit) {
            this.Str_Submit = Str_Submit;
            return this;
        }

        public Builder setCancelText(String str_Cancel) {
            this.Str_Cancel = str_Cancel;
            return this;
        }

        public Builder setTitleText(String str_Title) {
            this.Str_Title = str_Title;
            return this;
        }

        public Builder isDialog(boolean e) {
            isDialog = e;
            return this;
        }

        public Builder setNeedTitle(boolean e) {
            needTitle = e;
            return this;
        }


        public Builder setSubmitColor(int color_Submit) {
            this.Color_Submit = color_Submit;
            return this;
        }

        public Builder setCancelColor(int color_Cancel) {
            this.Color_Cancel = color_Cancel;
            return this;
        }


        /**
         * A non-null customListener skips the default Submit and Cancel wiring, so the custom
         * layout has to report and dismiss by itself.
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setBgColor(int Color_Background_Wheel) {
            this.Color_Background_Wheel = Color_Background_Wheel;
            return this;
        }

        public Builder setTitleBgColor(int Color_Background_Title) {
            this.Color_Background_Title = Color_Background_Title;
            return this;
        }

        public Builder setTitleColor(int Color_Title) {
            this.Color_Title = Color_Title;
            return this;
        }

        public Builder setSubCalSize(int Size_Submit_Cancel) {
            this.Size_Submit_Cancel = Size_Submit_Cancel;
            return this;
        }

        public Builder setTitleSize(int Size_Title) {
            this.Size_Title = Size_Title;
            return this;
        }

        public Builder setContentTextSize(int Size_Content) {
            this.Size_Content = Size_Content;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanScroll(boolean canScroll) {
            this.canScroll = canScroll;
            return this;
        }

        /**
         * Values of zero or less are replaced by the current time when the picker is built.
         */
        public Builder setMselectedTime(long currentTime) {
            this.mSelectedTime = currentTime;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        public MonthDayPickerView build() {
            MonthDayPickerView mMonthDayPickerView = new MonthDayPickerView(this);
            mMonthDayPickerView.getDecorView();
            return mMonthDayPickerView;
        }
    }


    /**
     * Receives the selected time as epoch milliseconds, once per wheel change and once more on
     * Submit.
     */
    public interface onSelectedChangeListener {
        void onSelected(long currentTime);
    }
}
