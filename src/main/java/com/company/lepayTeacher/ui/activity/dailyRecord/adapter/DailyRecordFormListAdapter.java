/*
 * Renders a daily-record form as a RecyclerView list, one row per ActivityTemplateControlBean, and
 * writes the user's edits back into that bean. convert chooses one section of the shared row
 * layout by the bean's key and hides the rest. The sections are choice buttons, a start or end
 * time wheel, a horizontal status selector, a temperature field, a remark field, and a photo grid.
 * Listeners set in convert change the bean's value, its selection flags or its image list. While a
 * time wheel is dragged, the enclosing RecyclerView and scroll view stop scrolling. Temperature
 * input is limited by a DecimalInputFilter installed through the shared inputFilters list, and
 * add-photo taps are passed to an OnPicSelectedListener set by the owner.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.dailyRecord.ActivityTemplateControlArrBean;
import com.company.lepayTeacher.model.entity.dailyRecord.ActivityTemplateControlBean;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.EHorizontalSelectedView;
import com.company.lepayTeacher.ui.widget.MaxLengthRecyclerView;
import com.company.lepayTeacher.ui.widget.ScrollableNestScrollView;
import com.company.lepayTeacher.ui.widget.pickerview.MonthDayPickerView;
import com.company.lepayTeacher.ui.widget.pickerview.lib.WheelView;
import com.company.lepayTeacher.ui.widget.teacher.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The listeners set in convert change beans in place. Once a row has been bound, its bean's value,
 * selection flags and image list follow the user's edits.
 */
public class DailyRecordFormListAdapter extends BaseRecyclerAdapter<ActivityTemplateControlBean> {

    /**
     * Used as the context for the time pickers built in convert.
     */
    private Activity activity;

    /**
     * Both scroll containers are used only to pause scrolling while a time wheel is being dragged;
     * see the touch callbacks in convert.
     */
    private MaxLengthRecyclerView recyclerView;
    private ScrollableNestScrollView scrollView;

    public DailyRecordFormListAdapter(Activity activity, MaxLengthRecyclerView recyclerView, ScrollableNestScrollView scrollView) {
        super(activity, 0);

        this.activity = activity;

        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    // 数字输入过滤器
    private List<InputFilter> inputFilters = new ArrayList<InputFilter>();

    // Time beans whose value already holds milliseconds.
    private final Set<ActivityTemplateControlBean> millisTimeBeans = Collections.newSetFromMap(new IdentityHashMap<ActivityTemplateControlBean, Boolean>());

    /**
     * Every row is inflated from the same layout whatever the view type, and convert later decides
     * which section is visible. attachToRoot is false because RecyclerView adds the view to its
     * parent itself.
     */
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DailyRecordFormListAdapter.ViewHolder(inflater.inflate(R.layout.daily_record_form_listitem, parent, false));
    }

    /**
     * Dispatches on data.getKey(). A key that matches none of the seven branches leaves the row
     * with every section hidden. Rows are recycled, so the choice, temperature and remark branches
     * first detach the listeners left by an earlier bean.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, ActivityTemplateControlBean data, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // All sections are hidden first, and each branch then sets only its own section to
        // VISIBLE.
        viewHolder.module_baby_babyrecorddetails_typeName_rootview.setVisibility(View.GONE);
        viewHolder.module_baby_babyrecorddetails_startTime_rootview.setVisibility(View.GONE);
        viewHolder.module_baby_babyrecorddetails_endTime_rootview.setVisibility(View.GONE);
        viewHolder.module_baby_babyrecorddetails_status_rootview.setVisibility(View.GONE);
        viewHolder.module_baby_babyrecorddetails_temperature_rootview.setVisibility(View.GONE);
        viewHolder.module_baby_babyrecorddetails_remark_rootview.setVisibility(View.GONE);
        viewHolder.module_baby_babyrecorddetails_pic_rootview.setVisibility(View.GONE);
        if (data.getKey().equals("typeName")) {
            viewHolder.module_baby_babyrecorddetails_typeName_rootview.setVisibility(View.VISIBLE);

            // Detaching the listener before rebuilding stops the setChecked calls below from
            // running the previous bean's callback. That callback would clear and reset the
            // previous bean's selection flags.
            viewHolder.module_baby_babyrecorddetails_typeName_rootview.setOnCheckedChangeListener(null);
            viewHolder.module_baby_babyrecorddetails_typeName_rootview.removeAllViews();

            for (int i = 0; i < data.getArr().size(); i++) {

                RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.daily_record_type_radiogroup, viewHolder.module_baby_babyrecorddetails_typeName_rootview, false);

                rb.setText(data.getArr().get(i).getName());
                // Each button gets the id 1000000 plus its index, so the checked-change callback
                // can map an id back to a list position. For example, the third choice gets
                // 1000002.
                rb.setId(1000000 + i);

                viewHolder.module_baby_babyrecorddetails_typeName_rootview.addView(rb);

                if (data.getArr().get(i).getIsSelected() == 1) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }

            }

            viewHolder.module_baby_babyrecorddetails_typeName_rootview.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Reverses the id scheme above, so id 1000002 gives pos 2. All flags are
                    // cleared first, so afterwards exactly one entry holds isSelected 1.
                    int pos = checkedId - 1000000;

                    for (int i = 0; i < data.getArr().size(); i++) {
                        data.getArr().get(i).setIsSelected(0);
                    }

                    data.getArr().get(pos).setIsSelected(1);

                }
            });

        } else if (data.getKey().equals("startTime")) {

            Logger.logError("show=============startTime=");

            viewHolder.module_baby_babyrecorddetails_startTime_rootview.setVisibility(View.VISIBLE);

            // Stays 0 when the value is null or not a whole number, and that case falls into the
            // current-time branch below.
            long show = 0;

            try {
                show = Long.parseLong(data.getValue());
            } catch (Exception e) {

            }

            // The stored value is read as seconds and turned into milliseconds, then written back.
            // For example, "1700000000" becomes 1700000000000. A bean already converted is kept
            // in milliseconds.
            if (show == 0) {
                show = System.currentTimeMillis();
                data.setValue(show + "");
            } else if (!millisTimeBeans.contains(data)) {
                show = show * 1000;
                data.setValue(show + "");
            }
            // The set compares by identity, so only this exact bean object is marked, and a
            // different bean with equal content is still converted on its own first bind. Marking
            // after both branches also stops a freshly defaulted current time from being
            // multiplied on a later bind.
            millisTimeBeans.add(data);

            // A new picker is built on every bind and attached to the row's startTime container.
            // The time it reports on selection is written back to the bean's value as a decimal
            // string.
            MonthDayPickerView hourPickerView = new MonthDayPickerView.Builder(activity, new MonthDayPickerView.onSelectedChangeListener() {

                @Override
                public void onSelected(long time) {
                    data.setValue(time + "");
                }
            }).setMselectedTime(show)
                    .setCanScroll(true)//滚动效果
                    .setDecorView(viewHolder.module_baby_babyrecorddetails_startTime)//附着外部layout视图
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ColorUtils.getBaseColorTransparent())//透明设置
                    .setTextColorCenter(ColorUtils.getBaseColorAccent())//字体颜色
                    .setTextColorOut(ColorUtils.getBaseColorAccentLight())//字体颜色
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)//点击外部不消失
                    .build();

            // While a finger is down or moving on the wheel, the RecyclerView is told not to
            // intercept touches and the outer scroll view stops scrolling, so the drag turns the
            // wheel instead of scrolling the form. UP or CANCEL restores both.
            hourPickerView.getWheelOptions().setOnTouchCallBackListener(new WheelView.OnTouchCallBackListener() {
                @Override
                public void OnTouchCall(WheelView paramView, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE: {
                            recyclerView.requestDisallowInterceptTouchEvent(true);
                            scrollView.setScrollingEnabled(false);
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            recyclerView.requestDisallowInterceptTouchEvent(false);
                            scrollView.setScrollingEnabled(true);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });

            hourPickerView.onAttach();

            hourPickerView.getWheelOptions().setOption1Visibility(false);

        } else if (data.getKey().equals("endTime")) {

            Logger.logError("show=============endTime=");

            viewHolder.module_baby_babyrecorddetails_endTime_rootview.setVisibility(View.VISIBLE);

            long show = 0;

            try {
                show = Long.parseLong(data.getValue());
            } catch (Exception e) {

            }

            // This mirrors startTime: 0 or an unparseable value means now, and anything else is
            // treated as seconds and multiplied by 1000 once per bean.
            if (show == 0) {
                show = System.currentTimeMillis();
                data.setValue(show + "");
            } else if (!millisTimeBeans.contains(data)) {
                show = show * 1000;
                data.setValue(show + "");
            }
            millisTimeBeans.add(data);

            // Same picker setup as for startTime, but attached to the endTime container and
            // writing into this bean.
            MonthDayPickerView hourPickerView = new MonthDayPickerView.Builder(activity, new MonthDayPickerView.onSelectedChangeListener() {

                @Override
                public void onSelected(long time) {
                    data.setValue(time + "");
                }
            }).setMselectedTime(show)
                    .setCanScroll(true)//滚动效果
                    .setDecorView(viewHolder.module_baby_babyrecorddetails_endTime)//附着外部layout视图
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ColorUtils.getBaseColorTransparent())//透明设置
                    .setTextColorCenter(ColorUtils.getBaseColorAccent())//字体颜色
                    .setTextColorOut(ColorUtils.getBaseColorAccentLight())//字体颜色
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)//点击外部不消失
                    .build();

            // Same scroll locking as the startTime wheel, for the duration of a drag.
            hourPickerView.getWheelOptions().setOnTouchCallBackListener(new WheelView.OnTouchCallBackListener() {
                @Override
                public void OnTouchCall(WheelView paramView, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE: {
                            recyclerView.requestDisallowInterceptTouchEvent(true);
                            scrollView.setScrollingEnabled(false);
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            recyclerView.requestDisallowInterceptTouchEvent(false);
                            scrollView.setScrollingEnabled(true);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });

            hourPickerView.onAttach();

            hourPickerView.getWheelOptions().setOption1Visibility(false);

        } else if (data.getKey().equals("statusName")) {

            Logger.logError("show=============statusName=");

            viewHolder.module_baby_babyrecorddetails_status_rootview.setVisibility(View.VISIBLE);

            // dataList holds the display names in list order, so a position reported by the
            // selector is also an index into data.getArr().
            List<String> dataList = new ArrayList<>();

            boolean isSel = false;

            int selectNum = 0;//默认选中

            List<ActivityTemplateControlArrBean> arr = data.getArr();
            if (arr != null && arr.size() > 0) {

                // A lone status is selected outright, whatever its stored flag.
                if (arr.size() == 1) {
                    data.getArr().get(0).setIsSelected(1);
                }

                // The last entry flagged 1 wins. For flags [0, 1, 1], selectNum ends at 2.
                for (int i = 0; i < arr.size(); i++) {
                    dataList.add(arr.get(i).getName());

                    if (arr.get(i).getIsSelected() == 1) {
                        selectNum = i;
                        isSel = true;
                    }
                }

                // With several entries and none flagged, the first entry becomes the default and
                // is written back, so the bean matches what the selector shows. A single entry was
                // already flagged above, so the loop has set isSel for it.
                if (!isSel) {
                    if (arr.size() > 1) {
                        selectNum = 0;
                        data.getArr().get(0).setIsSelected(1);
                    }
                }
            }

            // A null or empty list arrives here as an empty dataList with selectNum 0.
            viewHolder.ehorizontal_status_view.setData(dataList);
            viewHolder.ehorizontal_status_view.setSelectNum(selectNum);

            //设置可视item
            viewHolder.ehorizontal_status_view.setSeeSize(5);
            // On each roll, every flag is cleared and then only currentPos is set, which keeps a
            // single selected entry.
            viewHolder.ehorizontal_status_view.setOnRollingListener(new EHorizontalSelectedView.OnRollingListener() {
                @Override
                public void onRolling(int currentPos, String currentTitle) {

                    for (int i = 0; i < data.getArr().size(); i++) {
                        data.getArr().get(i).setIsSelected(0);
                    }

                    data.getArr().get(currentPos).setIsSelected(1);

                }
            });

        } else if (data.getKey().equals("temperature")) {

            Logger.logError("show=============temperature=");

            viewHolder.module_baby_babyrecorddetails_temperature_rootview.setVisibility(View.VISIBLE);

            // Removing the old watcher before setText stops this row's previous bean from being
            // overwritten with the new bean's text.
            if (viewHolder.temperatureWatcher != null) {
                viewHolder.daily_form_temperature_edit.removeTextChangedListener(viewHolder.temperatureWatcher);
            }

            // A stored "0" is shown as an empty field rather than as a zero. The bean keeps "0"
            // until the user edits the field.
            if (!"0".equals(data.getValue())) {
                viewHolder.daily_form_temperature_edit.setText(data.getValue());
            } else {
                viewHolder.daily_form_temperature_edit.setText("");
            }

            // The watcher from an earlier bind is removed above, and a new one is added for this
            // bean.
            viewHolder.temperatureWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change is stored as the bean's value, so a field cleared by the
                    // user leaves "" rather than "0".
                    data.setValue(s.toString());
                }
            };
            viewHolder.daily_form_temperature_edit.addTextChangedListener(viewHolder.temperatureWatcher);

            // Only digits and '.' can be typed, and TYPE_CLASS_PHONE asks for the phone-style
            // keypad. The decimal filter installed next limits the value to at most 60 with one
            // decimal digit, so 36.5 is accepted but 36.55 and 61 are refused.
            viewHolder.daily_form_temperature_edit.setKeyListener(new NumberKeyListener() {

                @Override
                protected char[] getAcceptedChars() {
                    char[] numberChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};
                    return numberChars;
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });

            // 小数过滤
            setupNumberFilter(viewHolder.daily_form_temperature_edit, 0, 60, 1);

        } else if (data.getKey().equals("remark")) {

            Logger.logError("show=============remark=");

            viewHolder.module_baby_babyrecorddetails_remark_rootview.setVisibility(View.VISIBLE);

            // As with temperature, the watcher from an earlier bind is removed before a new one is
            // added.
            if (viewHolder.remarkWatcher != null) {
                viewHolder.daily_form_remark_edit.removeTextChangedListener(viewHolder.remarkWatcher);
            }
            // setText runs while no watcher is attached, so loading the bean's remark does not
            // write back into the bean.
            viewHolder.daily_form_remark_edit.setText(data.getValue());

            viewHolder.remarkWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    data.setValue(s.toString());
                }
            };
            viewHolder.daily_form_remark_edit.addTextChangedListener(viewHolder.remarkWatcher);
        } else if (data.getKey().equals("pic")) {

            Logger.logError("show=============pic=");

            viewHolder.module_baby_babyrecorddetails_pic_rootview.setVisibility(View.VISIBLE);

            final List<String> photos = new ArrayList<>();

            // Stored image paths are relative. imageBaseUrl is prefixed only for display;
            // onDeleteClick removes the photo from the bean's own relative paths.
            for (String url : data.getImgs()) {
                photos.add(UrlConfig.imageBaseUrl + url);
            }

            // A new photo adapter is created on every bind, so the photos persist only in the
            // bean's image list.
            final StylePicAdapter adapter = new StylePicAdapter(context, true);

            viewHolder.module_baby_babyrecorddetails_pic_rootview.setHasFixedSize(true);
            // maxCount caps the photos at three and is also passed to the selection listener. The
            // grid below has three columns to match.
            int maxCount = 3;
            adapter.setMaxCount(maxCount);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            // An existing GridLayoutManager is kept on rebind. A new one is set only when the
            // RecyclerView has none or has another kind.
            if (viewHolder.module_baby_babyrecorddetails_pic_rootview.getLayoutManager() == null) {
                viewHolder.module_baby_babyrecorddetails_pic_rootview.setLayoutManager(gridLayoutManager);
            } else if (!(viewHolder.module_baby_babyrecorddetails_pic_rootview.getLayoutManager() instanceof GridLayoutManager)) {
                viewHolder.module_baby_babyrecorddetails_pic_rootview.setLayoutManager(gridLayoutManager);
            }
            viewHolder.module_baby_babyrecorddetails_pic_rootview.setAdapter(adapter);
            adapter.setPhotos(photos);
            adapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
                @Override
                public void onAddClick(View view, int position) {
                    // 选择图片
                    if (picSelectedListener != null) {
                        // The tapped view becomes focusable and takes focus before the listener
                        // runs, which moves focus off any text field in the form.
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();

                        // The listener receives this row's photo adapter, the tapped position, the
                        // bean and the limit. With no listener set, the tap does nothing.
                        picSelectedListener.onPicSelected(adapter, position, data, maxCount);
                    }
                }

                @Override
                public void onDeleteClick(int position) {
                    // The deletion index is assumed to match the adapter's photo order, which is
                    // the bean's image order.
                    data.getImgs().remove(position);
                }

            });
        }
    }

    /**************************************************************************
     * 图片选择监听接口（选择图片）
     **************************************************************************/
    private OnPicSelectedListener picSelectedListener;

    /**
     * Implemented by the owner to handle the add-photo tap from a photo row.
     */
    public interface OnPicSelectedListener {
        void onPicSelected(StylePicAdapter adapter, int adapterPos, ActivityTemplateControlBean data, int maxCount);
    }

    /**
     * Replaces any previous listener. Passing null makes add-photo taps do nothing.
     */
    public void setOnPicSelectedListener(OnPicSelectedListener picSelectedListener) {
        this.picSelectedListener = picSelectedListener;
    }

    /**
     * 添加小数过滤器
     *
     * @param intDigits 小于 0 时允许输入负号
     * @param maxValue  最大能输入的值
     * @param fracDigits    小数部分的长度
     */
    public void addFilter(int intDigits, double maxValue, int fracDigits) {
        // Appends to the shared list. The new filter takes effect only on the next applyFilters
        // call and stays until setupNumberFilter clears the list.
        inputFilters.add(new DecimalInputFilter(intDigits, maxValue, fracDigits));
    }

    /**
     * 为数字输入框设置小数过滤器，清除先前的条件
     *
     * @param editText  要设置的数字输入框
     */
    public void setupNumberFilter(EditText editText, int intDigits, double maxValue, int fracDigits) {
        // The list is shared by every field this adapter filters, so clearing it first leaves
        // exactly one filter for this field.
        inputFilters.clear();
        addFilter(intDigits, maxValue, fracDigits);
        applyFilters(editText);
    }

    public void applyFilters(EditText editText) {
        if (inputFilters.size() > 0) {
            // setFilters replaces the field's whole filter array with an array built from the
            // current list. With an empty list, the field's existing filters are left as they are.
            editText.setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
        }
    }

    /**
     * Accepts an edit only when the resulting text matches a decimal pattern and does not exceed
     * maxValue. filter returns "" to drop the typed text and returns source to keep it.
     */
    private static final class DecimalInputFilter implements InputFilter {

        private final Pattern pattern;
        private final double maxValue;

        /**
         * @param intDigits 小于 0 时允许输入负号
         * @param maxValue  最大能输入的值
         * @param fracDigits    小数部分的长度
         */
        DecimalInputFilter(int intDigits, double maxValue, int fracDigits) {
            // intDigits only decides whether a leading minus is allowed and does not limit how
            // many integer digits may be entered. With (0, 60, 1) the pattern is
            // ^[0-9]*\.?[0-9]{0,1}$. With fracDigits 0 the tail becomes [0-9]*, so digits after
            // the point are unbounded.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('^');
            if (intDigits < 0) {
                stringBuilder.append("-?");
            }

            stringBuilder.append("[0-9]*\\.?[0-9]");
            if (fracDigits > 0) {
                stringBuilder.append("{0,").append(fracDigits).append('}');
            } else {
                stringBuilder.append('*');
            }
            stringBuilder.append('$');
            pattern = Pattern.compile(stringBuilder.toString());
            this.maxValue = maxValue;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            //判断第一个是否是 .
            if (source.equals(".")) {
                // A '.' typed at the start is refused, and anywhere else it must follow a digit
                // (char codes 48 to 57 are '0' to '9'). For example, "3" followed by "." is
                // allowed, but "." alone is not.
                if (dstart == 0) {
                    return "";
                } else {
                    //判断前面一个字符是否是0-9
                    if ((int) dest.charAt(dstart - 1) >= 48 && (int) dest.charAt(dstart - 1) <= 57) {

                    } else {
                        return "";
                    }
                }
            }
            //判断第一个字符的有效性
            if (source.equals("0") && dest.toString().contains(".") && dstart == 0) {
                return "";
            }

            //添加过滤
            StringBuilder stringBuilder = new StringBuilder(dest);
            //使用新的字符进行修改stringBuilder，包括范围 dstart～dend
            stringBuilder.delete(dstart, dend);
            stringBuilder.insert(dstart, source);
            // The whole candidate text must match, so a second point or too many decimals fail.
            // For example, "36.5" plus "7" gives "36.57", which has two digits after the point, so
            // the edit is dropped.
            Matcher matcher = pattern.matcher(stringBuilder.toString());
            if (!matcher.matches()) {
                return "";
            } else {
                // 判断是否超过最大范围
                if (!TextUtils.isEmpty(stringBuilder) && !stringBuilder.toString().equals("-")) {
                    if (TextUtils.isEmpty(stringBuilder.toString())) {
                        return "0";
                    }
                    // If parsing fails, the value stays 0 and the edit passes the range check.
                    double sumText = 0;
                    try {
                        sumText = Double.parseDouble(stringBuilder.toString());
                    } catch (Exception e) {
                    }

                    // An edit over the limit is refused: "60" plus "1" gives 601, which is over
                    // 60. When the insertion point sits on a '.', "." is returned instead of the
                    // typed text. When the insertion point is at the end of the text, charAt
                    // throws and the catch refuses the edit as well.
                    if (sumText > maxValue) {
                        try {
                            // 刚开始输入的判断
                            if (dest.charAt(dstart) == '.') {
                                return ".";
                            }
                        } catch (Exception e) {
                            return "";
                        }
                        return "";
                    }
                }
            }

            return source;

        }
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching _ViewBinding class, which
     * requires every id to be present in the row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.module_baby_babyrecorddetails_startTime)
        LinearLayout module_baby_babyrecorddetails_startTime;
        @BindView(R.id.module_baby_babyrecorddetails_startTime_rootview)
        RelativeLayout module_baby_babyrecorddetails_startTime_rootview;
        @BindView(R.id.module_baby_babyrecorddetails_endTime)
        LinearLayout module_baby_babyrecorddetails_endTime;
        @BindView(R.id.module_baby_babyrecorddetails_endTime_rootview)
        RelativeLayout module_baby_babyrecorddetails_endTime_rootview;
        @BindView(R.id.module_baby_babyrecorddetails_status_rootview)
        RelativeLayout module_baby_babyrecorddetails_status_rootview;
        @BindView(R.id.module_baby_babyrecorddetails_temperature_rootview)
        RelativeLayout module_baby_babyrecorddetails_temperature_rootview;
        @BindView(R.id.module_baby_babyrecorddetails_remark_rootview)
        RelativeLayout module_baby_babyrecorddetails_remark_rootview;
        @BindView(R.id.module_baby_babyrecorddetails_pic_rootview)
        RecyclerView module_baby_babyrecorddetails_pic_rootview;
        @BindView(R.id.daily_form_remark_edit)
        EditText daily_form_remark_edit;
        @BindView(R.id.daily_form_temperature_edit)
        EditText daily_form_temperature_edit;
        @BindView(R.id.module_baby_babyrecorddetails_typeName_rootview)
        RadioGroup module_baby_babyrecorddetails_typeName_rootview;
        @BindView(R.id.ehorizontal_status_view)
        EHorizontalSelectedView ehorizontal_status_view;

        /**
         * Each holds the watcher this holder last attached to its field, so the next bind can
         * detach it before loading another bean.
         */
        TextWatcher temperatureWatcher;
        TextWatcher remarkWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
