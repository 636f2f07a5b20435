package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.lepayTeacher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 标签输入View
 */

public class LabelEditLayout extends RelativeLayout  implements TextWatcher {
    private final String TAG = getClass().getSimpleName();

    private EditText mLabelValueTx;
    private ImageView mLabelImage;
    private TextView mLabelNameTx;

    private String labelName;
    private String labelValue;
    private String labelHintValue;
    private Drawable labelImage;

    private boolean labelShowImage = true;
    private int labelHintColor;

    private ContentEmptyListener mListener;

    /**
     * Length and empty flag as of the last text change; hasContent is compared on the next change
     * so the listener fires only when emptiness flips.
     */
    private int tempContentLength = 0;
    private boolean hasContent = false;

    /**
     * Callback invoked with true when the value goes from empty to non-empty and with false when
     * it goes back to empty; not called for edits that keep the same state.
     */
    public interface ContentEmptyListener {
        void hasContent(boolean hasContent);
    }


    public EditText getLabelValueTx() {
        return mLabelValueTx;
    }

    public void setmLabelValueTx(EditText mLabelValueTx) {
        this.mLabelValueTx = mLabelValueTx;
    }

    public LabelEditLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LabelEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LabelEditLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Order matters: the child views must be inflated before initAttrs writes attribute values
     * into them.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        //依次为：加载布局，加载参数，设置参数
        initViews(context);
        initAttrs(context, attrs, defStyle);
        setup(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_edit_label, this);
        mLabelImage = (ImageView) findViewById(R.id.view_label_img_edit);
        mLabelNameTx = (TextView) findViewById(R.id.view_label_name_edit);
        mLabelValueTx = (EditText) findViewById(R.id.view_label_value_edit);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        // Attribute indices below are positions in the LabelEditLayout styleable array; reordering
        // the attrs declaration changes which value each index reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelEditLayout, defStyle, 0);
        if (a != null) {
            labelName = a.getString(3);
            labelImage = a.getDrawable(2);
            labelValue = a.getString(5);
            labelHintValue = a.getString(1);
            labelHintColor = a.getColor(0, 0xffA8A8A8);
            // Defaults to false, so the image stays hidden unless the attribute is set, even
            // though the field starts as true.
            labelShowImage = a.getBoolean(4, false);

            a.recycle();
        }

        if (labelImage != null) {
            mLabelImage.setImageDrawable(labelImage);
        }

        mLabelNameTx.setText(TextUtils.isEmpty(labelName) ? "" : labelName);
        mLabelValueTx.setText(TextUtils.isEmpty(labelValue) ? "" : labelValue);
        if(!TextUtils.isEmpty(labelHintValue))
            mLabelValueTx.setHint(labelHintValue);
        else
            mLabelValueTx.setHint("");

        mLabelValueTx.setHintTextColor(labelHintColor);

        if(labelShowImage)
            mLabelImage.setVisibility(View.VISIBLE);
        else
            mLabelImage.setVisibility(View.GONE);

        // Seed the empty-state from the initial text so the first edit is compared against the XML
        // value, not against empty.
        tempContentLength = mLabelValueTx.getText().length();
        hasContent = tempContentLength > 0 ? true: false;

        if (isInEditMode()) {
        }
    }

    public String getLabelValue() {
        return mLabelValueTx.getText().toString();
    }

    public void setLabelName(int resId) {
        mLabelNameTx.setText(resId);
    }

    public void setLabelName(CharSequence text) {
        mLabelNameTx.setText(text);
    }

    public void setLabelValue(int resId) {
        mLabelValueTx.setText(resId);
    }

    public void setLabelValue(CharSequence text) {
        mLabelValueTx.setText(text);
    }

    public void setLabelShowImage(boolean isShow) {
        if(isShow)
            mLabelImage.setVisibility(View.VISIBLE);
        else
            mLabelImage.setVisibility(View.GONE);
    }

    public void setLabelImage(int resId) {
        mLabelImage.setImageResource(resId);
    }

    public void setLabelImage(Drawable drawable) {
        mLabelImage.setImageDrawable(drawable);
    }

    private void setup(Context context) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is attached only while in a window and removed on detach, so text set while
        // detached never reaches the listener.
        mLabelValueTx.addTextChangedListener(this);

        // Re-sync here because text may have changed while detached without updating hasContent.
        tempContentLength = mLabelValueTx.getText().length();
        hasContent = tempContentLength > 0 ? true: false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLabelValueTx.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int contentLength = mLabelValueTx.getText().length();
        if (mListener != null) {
            // Compared against the state saved by the previous change; e.g. typing "a" into an
            // empty field reports true once, typing "b" next reports nothing.
            boolean nowHasContent = contentLength > 0 ? true: false;
            //1.有内容，2.没有内容
            if (hasContent != nowHasContent) {
                mListener.hasContent(nowHasContent);
            }
        }
        // Updated even when no listener is set, so a listener added later starts from the current
        // state.
        tempContentLength = mLabelValueTx.getText().length();
        hasContent = tempContentLength > 0 ? true: false;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void setChangeStatusListener(ContentEmptyListener contentchange) {
        mListener = contentchange;
    }

    public void setEnable(boolean b) {
        mLabelValueTx.setEnabled(b);
    }

    /**
     * Accepts only numeric text matching the pattern and not greater than maxNum; rejected edits
     * return "" so the change is dropped.
     */
    private static final class MaxmumFilter implements InputFilter {
        private final Pattern pattern;
        private final double maxNum;

        /**
         * Limits the input to numbers not greater than maxNum.
         *
         * @param sign      If negative is allowed. negative value: negative allowed, otherwise NOT allowed
         * @param maxNum    The maximum accepted value.
         * @param maxDigits Maximum number of digits after the decimal point, unlimited if not positive.
         */
        MaxmumFilter(int sign, double maxNum, int maxDigits) {

            // With sign=-1 and maxDigits=2 this builds ^-?[0-9]*\.?[0-9]{0,2}$; with maxDigits<=0
            // the fraction part is unlimited.
            pattern = Pattern.compile("^" + ((sign < 0) ? "-?" : "") + "[0-9]*\\.?[0-9]" + ((maxDigits > 0) ? ("{0," + maxDigits + "}$") : "*"));
            this.maxNum = maxNum;
        }

        public CharSequence filter(CharSequence source, int st, int end, Spanned dest, int dst, int dend) {

            // A lone "." is accepted only right after a digit, so ".5" or "-." cannot be started.
            if (source.equals(".")) {
                //FIXME: 要优化，现在只处理小数点前面有数字的情况
                if (dst == 0) {
                    return "";
                } else {
                    if (dest.charAt(dst - 1) < '0' || dest.charAt(dst - 1) > '9')
                        return "";
                }
            }


            // Blocks typing "0" at the start when a decimal point already exists in the text.
            if (source.equals("0") && dest.toString().contains(".") && dst == 0) {
                return "";
            }

            // Rebuild the text as it would be after this edit (replace dst..dend with source) and
            // validate the whole result.
            StringBuilder builder = new StringBuilder(dest);
            builder.delete(dst, dend);
            builder.insert(dst, source);

            Matcher matcher = pattern.matcher(builder.toString());
            if (!matcher.matches())
                return "";
            else {
                if (!TextUtils.isEmpty(builder)
                        && !builder.toString().equals("-")) {
                    if (TextUtils.isEmpty(builder.toString())) {
                        return "0";
                    }
                    // If parsing fails (e.g. "5.") the value stays 0 and passes the max check.
                    double toChkNum = 0d;
                    try {
                        toChkNum = Double.parseDouble(builder.toString());
                    } catch (Exception ignore) {
                    }
                    if (toChkNum > maxNum) {
                        try {
                            // When the overflow comes from inserting just before an existing '.',
                            // "." is returned in place of the typed text; charAt throws past the
                            // end, which the catch turns into a plain reject.
                            if (dest.charAt(dst) == '.') { //小数点位置超出数字
                                return ".";
                            }
                        } catch (Exception ex) {
                        }
                        return "";
                    }
                }
                return source;
            }
        }
    }

    private List<InputFilter> inputFilters = new ArrayList<>();

    /**
     * Adds a filter allowing negatives; filters accumulate until setEditTextFilter clears them.
     */
    public void setMaxmumFilter(double maxNum, int maxDigits) {
        inputFilters.add(new MaxmumFilter(-1, maxNum, maxDigits));
    }

    public void setMaxmumFilter(int sign, double maxNum, int maxDigits) {
        inputFilters.add(new MaxmumFilter(sign, maxNum, maxDigits));
    }

    /**
     * Replaces any earlier filters with a single new one and applies it to the value field.
     */
    public void setEditTextFilter(double maxNum, int maxDigits) {
        inputFilters.clear();
        setMaxmumFilter(maxNum, maxDigits);
        setEditTextFilter(mLabelValueTx);
    }

    public void setEditTextFilter(int sign, double maxNum, int maxDigits) {
        inputFilters.clear();
        setMaxmumFilter(sign, maxNum, maxDigits);
        setEditTextFilter(mLabelValueTx);
    }

    /**
     * Overwrites all filters on the given EditText, including any set in XML; does nothing when
     * the list is empty.
     */
    public void setEditTextFilter(EditText editText) {
        if (inputFilters.size() > 0)
            editText.setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
    }

}
