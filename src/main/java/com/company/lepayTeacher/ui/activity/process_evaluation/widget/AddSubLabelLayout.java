/*
 * A labelled input row: it inflates a layout holding a name text, a star icon and an
 * AddSubEditView, then fills the name and star visibility from LabelLayout styled attributes. The
 * public setters either change the name and star or pass settings straight to the AddSubEditView,
 * and getNumber reads that editor's value back. The construction order matters: views are inflated
 * before the attributes are read, because readAttrs writes into nameView and starView.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.AddSubEditView;

public class AddSubLabelLayout extends LinearLayout {
    private String labelName;
    private boolean showStar = false;
    private String hint;

    private TextView nameView;
    private AppCompatImageView starView;
    private AddSubEditView addSubView;

    public AddSubLabelLayout(Context context) {
        super(context);
        init (context, null, 0);
    }

    public AddSubLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AddSubLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor funnels here, so all three build the same view tree whether or not
     * attributes were supplied.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initViews(context);
        readAttrs(context, attrs, defStyleAttr);
        setup(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_label_add_sub, this);
        nameView = (TextView) findViewById(R.id.as_view_label_name);
        starView = (AppCompatImageView) findViewById(R.id.as_view_label_star);
        addSubView = (AddSubEditView) findViewById(R.id.as_view_label_right);
    }

    private void readAttrs(Context context, AttributeSet attrs, int defStyle) {
        // The attributes are read by position in the LabelLayout styleable array, so reordering
        // that declaration changes which value lands in each field.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelLayout, defStyle, 0);
        if (a != null) {
            labelName = a.getString(4);
            hint = a.getString(7);
            showStar = a.getBoolean(6, false);
            // Recycling hands the array back for reuse, so every value must be read before this
            // call.
            a.recycle();
        }

        // A missing or empty label shows as blank text rather than the literal "null".
        nameView.setText(TextUtils.isEmpty(labelName) ? "" : labelName);
        if (showStar)
            starView.setVisibility(VISIBLE);
        else
            starView.setVisibility(GONE);

        if (isInEditMode()) {
        }
    }

    public void setLabelName(int sid) {
        nameView.setText(sid);
    }

    public void setLabelName(CharSequence text) {
        nameView.setText(text);
    }

    /**
     * This toggles the same star icon that the showStar attribute controls; GONE also removes the
     * icon's space from the row.
     */
    public void setLabelShowArrow(boolean show) {
        if (show)
            starView.setVisibility(VISIBLE);
        else
            starView.setVisibility(GONE);
    }

    /**
     * The value comes straight from the embedded AddSubEditView, so it reflects whatever was typed
     * or stepped there.
     */
    public float getNumber() {
        return addSubView.getCurrentValue();
    }

    public AddSubEditView getAddSubView() {
        return addSubView;
    }

    public void setShowNumberBg(boolean show){
        addSubView.setShowNumberBg(show);
    }

    public void setThreshold(float threshold){
        addSubView.setThreshold(threshold);
    }

    public void setNumberPadding(int padding){
        // Vertical padding is fixed at 5 pixels; only the horizontal padding follows the argument.
        addSubView.setPadding(padding,5,padding,5);
    }

    public void enableIntegerInput(){
        addSubView.setIntegerKeyListener();
    }

    private void setup(Context context) {

    }
}
