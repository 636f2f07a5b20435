/*
 * Compound row view inflated from item_common_selected, showing a left icon, a name, a content
 * value and a right icon, each configurable from XML attributes. The views are inflated first and
 * then filled from the attributes. The content text falls back to the please_select string, and
 * the right icon falls back to a default arrow unless it is turned off. getContentText treats
 * empty or placeholder text as no selection.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public class CommonSelectedItem extends RelativeLayout {
    //样式属性
    private String mContent;
    private Drawable mImageLeft, mImageRight;
    private String mName;
    private ColorStateList mContentColor, mNameColor;

    private boolean mIsShowRightImage = true;

    RelativeLayout layoutCommonSelected;
    ImageView ivLeft;
    TextView tvName, tvContent;
    ImageView ivRight;


    public CommonSelectedItem(Context context) {
        super(context);
        init(context, null, 0);
    }


    public CommonSelectedItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CommonSelectedItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, 0);
    }

    /**
     * The views must exist before initAttrs writes to them.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        initViews(context);
        initAttrs(context, attrs, defStyle);

    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_common_selected, this, true);
        layoutCommonSelected = (RelativeLayout) findViewById(R.id.layout_common_selected);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivRight = (ImageView) findViewById(R.id.iv_right);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {

        // Attributes are read by raw index into the CommonSelectedItem styleable array, so these
        // indices must stay in step with that declaration's order. Missing attributes leave nulls,
        // or the default true for the right-image flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSelectedItem, defStyle, 0);
        if (typedArray != null) {

            mContent = typedArray.getString(0);
            mName = typedArray.getString(4);
            mImageLeft = typedArray.getDrawable(2);
            mImageRight = typedArray.getDrawable(3);
            mIsShowRightImage = typedArray.getBoolean(6, true);

            mContentColor = typedArray.getColorStateList(1);
            mNameColor = typedArray.getColorStateList(5);
            typedArray.recycle();
        }

        // In the layout editor preview, the inflated views keep their layout defaults.
        if (isInEditMode()) {
            return;
        }

        ivLeft.setImageDrawable(mImageLeft);
        tvName.setText(TextUtils.isEmpty(mName) ? "" : mName);
        if (mNameColor != null) tvName.setTextColor(mNameColor);
        tvContent.setText(TextUtils.isEmpty(mContent) ? context.getString(R.string.please_select) : mContent);
        if (mContentColor != null) tvContent.setTextColor(mContentColor);
        // When the right image is enabled and no drawable is given, it falls back to
        // teacher_arrow_right; when it is disabled, the drawable is cleared and the visibility is
        // left unchanged.
        if (mIsShowRightImage) {
            ivRight.setImageDrawable(mImageRight != null ? mImageRight :
                    context.getResources().getDrawable(R.drawable.teacher_arrow_right));
        } else {
            ivRight.setImageDrawable(null);
        }
    }

    public void setContentText(int resid) {
        tvContent.setText(resid);
    }

    public void setContentText(CharSequence resCharSequence) {
        tvContent.setText(resCharSequence);
    }


    /**
     * 根据控件获取用户选中的信息。如果没选择，就是空字符串
     */
    public String getContentText() {
        // Text equal to the literal "请选择" counts as unselected, so a caller gets "" both for empty
        // text and for that placeholder.
        if (!TextUtils.isEmpty(tvContent.getText().toString()) && !"请选择".equals(tvContent.getText().toString())) {

            return tvContent.getText().toString();

        } else {
            return "";
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setIvLeftVisiable(int visiable) {
        ivLeft.setVisibility(visiable);
    }
}
