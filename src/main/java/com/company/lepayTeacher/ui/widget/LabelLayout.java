/*
 * Builds a label row from the view_label layout: an image, a name text, a value text with a hint,
 * and a right-side image. Construction inflates the children, reads the XML attributes, and pushes
 * those values into the children. After that, the public setters write straight to the child views
 * and the getters read their current text back, so the live state is held by the children rather
 * than the fields.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.lepayTeacher.R;

/**
 * 标签View
 */
public class LabelLayout extends RelativeLayout {
    private final String TAG = getClass().getSimpleName();

    /**
     * Child views are looked up once after inflation. Every setter and getter dereferences them,
     * so they must be assigned before any other step runs.
     */
    private TextView mLabelValueTx;
    private ImageView mLabelImage;
    private ImageView mLabelRightTx;
    private TextView mLabelNameTx;

    /**
     * XML attribute values are captured during construction. They only seed the child views inside
     * initAttrs.
     */
    private String labelName;
    private String labelValue;
    private String labelHintValue;
    private Drawable labelImage;

    private boolean labelShowRightArrow = false;
    private boolean labelShowImage = true;
    private int labelHintColor;

    public LabelLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Inflation must come first because initAttrs writes into the child views; reversing the calls
     * would dereference null children.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        //依次为：加载布局，加载参数，设置参数
        initViews(context);
        initAttrs(context, attrs, defStyle);
        setup(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's views directly under this
        // RelativeLayout, so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_label, this);
        mLabelImage = (ImageView) findViewById(R.id.view_label_img);
        mLabelNameTx = (TextView) findViewById(R.id.view_label_name);
        mLabelValueTx = (TextView) findViewById(R.id.view_label_value);
        mLabelRightTx = (ImageView) findViewById(R.id.view_label_right);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are fetched by raw index into the LabelLayout styleable array, so each index
        // must match that array's attribute order. A missing attribute yields a null string, a
        // null drawable, the given fallback color, or false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelLayout, defStyle, 0);
        if (a != null) {
            labelName = a.getString(4);
            labelImage = a.getDrawable(2);
            labelValue = a.getString(7);
            labelHintValue = a.getString(1);
            labelHintColor = a.getColor(0, 0xffA8A8A8);
            labelShowRightArrow = a.getBoolean(6, false);
            // With no attribute set this reads false, so the image is hidden by default even
            // though the field starts as true.
            labelShowImage = a.getBoolean(5, false);
            a.recycle();
        }

        // A null drawable leaves whatever image the inflated layout already declares.
        if (labelImage != null) {
            mLabelImage.setImageDrawable(labelImage);
        }

        // Absent values are written as empty text, which lets the hint below appear in the value
        // view.
        mLabelNameTx.setText(TextUtils.isEmpty(labelName) ? "" : labelName);
        mLabelValueTx.setText(TextUtils.isEmpty(labelValue) ? "" : labelValue);
        if(!TextUtils.isEmpty(labelHintValue))
            mLabelValueTx.setHint(labelHintValue);
        else
            mLabelValueTx.setHint("");

        mLabelValueTx.setHintTextColor(labelHintColor);

        if(labelShowRightArrow)
            mLabelRightTx.setVisibility(View.VISIBLE);
        else
            mLabelRightTx.setVisibility(View.GONE);

        if(labelShowImage)
            mLabelImage.setVisibility(View.VISIBLE);
        else
            mLabelImage.setVisibility(View.GONE);

        if (isInEditMode()) {
        }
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

    public void setLabelShowArrow(boolean isShow) {
        if(isShow)
            mLabelRightTx.setVisibility(View.VISIBLE);
        else
            mLabelRightTx.setVisibility(View.GONE);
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

    /**
     * Reads the text currently in the value view, so it reflects the XML value or the last
     * setLabelValue call; an unset value gives an empty string.
     */
    public String getLabelValue() {
        return mLabelValueTx.getText().toString();
    }

    public String getLabelName() {
        return mLabelNameTx.getText().toString();
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    private void setup(Context context) {

    }
}
