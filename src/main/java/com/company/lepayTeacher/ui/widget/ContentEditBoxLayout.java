/*
 * Wraps an inflated text box and a character counter into one widget. The box rejects any insert
 * that matches a symbol pattern. onTextChanged trims text past the maximum length and redraws the
 * counter as "length/max" with coloured spans. A listener is told whenever the box switches
 * between empty and non-empty. The text watcher is registered only while the view is attached, so
 * onAttachedToWindow rebuilds the counter from the current length. hasContent carries the last
 * known emptiness between those steps.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.hjq.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentEditBoxLayout extends RelativeLayout implements TextWatcher{
    private final String TAG=getClass().getSimpleName();
    private EditText mContentBox;
    private TextView mContentCount;
    private boolean hasCount=true;
    private int mMaxLines=10;
    private int mMinLines=8;
    private int editbackground=0;
    private int mMaxLength=200;
    private int contentHintColor,contentColor;
    private String contentHintValue,contentValue;
    private InputFilter emojiFilter;
    /**
     * The three span objects are shared and reused for every counter rebuild; the number before
     * the slash gets one colour span and the slash and maximum get the other.
     */
    private ForegroundColorSpan redSpan=new ForegroundColorSpan(Color.parseColor("#ffe55320"));
    private ForegroundColorSpan graySpan=new ForegroundColorSpan(Color.parseColor("#ffa2a2a2"));
    private ForegroundColorSpan grennSpan=new ForegroundColorSpan(Color.parseColor("#ff2bd16e"));
    private ContentEmptyListener mListener;
    /**
     * tempContentLength and hasContent record the length and emptiness after the last update, so
     * onTextChanged can compare against them.
     */
    private int tempContentLength=0;
    private boolean hasContent=false;
    public ContentEditBoxLayout(Context context) {
        super(context);
        init(context,null,0);
    }

    public ContentEditBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public ContentEditBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    /**
     * Views must be inflated first because initAttrs writes into mContentBox, and setup runs last
     * so the counter's visibility uses the hasCount value just read.
     */
    private void init(Context context,AttributeSet attrs,int defStyleAttr){
        initViews(context);
        initAttrs(context,attrs,defStyleAttr);
        setup(context);
    }
    private void setup(Context context){
        mContentCount.setVisibility(hasCount?VISIBLE:GONE);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_content_box,this);
        mContentBox=(EditText)findViewById(R.id.edit_box_reason);
        mContentCount = (TextView)findViewById(R.id.tv_box_count);
        emojiFilter = new InputFilter() {
            // The matcher runs only on the characters being inserted. Returning "" drops the whole
            // insert, not just the matched character, so pasting "ok" next to a matched symbol
            // inserts nothing. Returning null keeps the insert unchanged.
            Pattern emoji = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                Matcher emojiMatcher = emoji.matcher(charSequence);
                if (emojiMatcher.find()) {
                    ToastUtils.show("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces whatever filter array the box had before, so this filter is the only
        // one left.
        mContentBox.setFilters(new InputFilter[]{emojiFilter});
    }
    private void initAttrs(Context context,AttributeSet attrs,int defStyleAttr){
        // Attributes are read by position in the styleable array; each default applies when attrs
        // is null or the attribute is absent.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.ContentEditBoxLayout,defStyleAttr,0);
        if (typedArray!=null){
            hasCount=typedArray.getBoolean(2,true);
            mMaxLines=typedArray.getInt(6,10);
            mMinLines=typedArray.getInt(7,8);
            mMaxLength=typedArray.getInt(5,200);
            contentColor=typedArray.getColor(0, 0xff626262);
            contentHintColor=typedArray.getColor(3, 0xffa8a8a8);
            contentHintValue=typedArray.getString(4);
            contentValue=typedArray.getString(8);
            editbackground=typedArray.getResourceId(1,0);
            typedArray.recycle();
        }
        //赋值相关
        if (TextUtils.isEmpty(contentValue)) {
            mContentBox.setText("");
        }else {
            mContentBox.setText(contentValue);
        }
        if (editbackground!= 0){
            mContentBox.setBackgroundResource(editbackground);
        }
        if (TextUtils.isEmpty(contentHintValue)){
            mContentBox.setHint("");
        }else {
            mContentBox.setHint(contentHintValue);
        }
        mContentBox.setTextColor(contentColor);
        mContentBox.setHintTextColor(contentHintColor);

        // With no text attribute the length is 0, so hasContent starts false and the first typed
        // character reports true to the listener.
        tempContentLength=mContentBox.getText().length();
        hasContent=tempContentLength>0?true:false;
        if (isInEditMode()) {
        }
    }
    /**
     * Changes made here reach the counter and the listener only while attached, because the
     * watcher is registered only during that time.
     */
    public void setContent(String str) {
        if (TextUtils.isEmpty(str)) {
            mContentBox.setText("");
        }else {
            mContentBox.setText(str);
        }
    }
    public void setSelection(int index){
        mContentBox.setSelection(index);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mContentBox.addTextChangedListener(this);
        // The counter counts the text the box already holds, such as a comment set before attaching.
        String str=mContentBox.getText().length()+"/"+mMaxLength;
        SpannableStringBuilder  spannableStringBuilder=new SpannableStringBuilder(str);
        int index=str.indexOf('/');
        spannableStringBuilder.setSpan(grennSpan,0,index,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(graySpan,index,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContentCount.setText(spannableStringBuilder);
        tempContentLength=mContentBox.getText().length();
        hasContent=tempContentLength>0?true:false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mContentBox.removeTextChangedListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {



        // Reads the box's own Editable rather than s, so after the trim below it sees the
        // shortened text.
        Editable editable =mContentBox.getText();
        int len = editable.length();

        // Example with max 200 and a paste reaching 205: the text is cut to its first 200
        // characters. setText re-enters onTextChanged, which takes the else branch and records the
        // new length. This outer call then overwrites the counter with "200/200" in the limit
        // colour.
        if (len > mMaxLength) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, mMaxLength);
            mContentBox.setText(newStr);
            editable = mContentBox.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen)
            {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable,selEndIndex);
            String count2Str=mMaxLength+"/"+mMaxLength;
            SpannableStringBuilder  spannableStringBuilder=new SpannableStringBuilder(count2Str);
            int index=count2Str.indexOf('/');
            spannableStringBuilder.setSpan(redSpan,0,index,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(graySpan,index,count2Str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContentCount.setText(spannableStringBuilder);

        }else {
            String str=len+"/"+mMaxLength;
            SpannableStringBuilder  spannableStringBuilder=new SpannableStringBuilder(str);
            int index=str.indexOf('/');
            spannableStringBuilder.setSpan(grennSpan,0,index,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(graySpan,index,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContentCount.setText(spannableStringBuilder);


        }
        // The listener fires only when emptiness flips. Typing the first character reports true
        // and deleting the last reports false; edits in between call nothing.
        boolean has;
        if (mContentBox.getText().length() > 0) {
            has=true;
        }else{
            has=false;
        }
        if (mListener!=null &&hasContent!=has){
            mListener.hasContent(has);
        }

        // Stored after notifying, so the next edit is compared against this one.
        tempContentLength=mContentBox.getText().length();
        hasContent=tempContentLength>0?true:false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    public void setChangeStatusListener(ContentEmptyListener listener){
        mListener=listener;
    }
    public String getContentValue(){
        return mContentBox.getText().toString();
    }
    /**
     * Receives true when the box goes from empty to holding text and false when it is cleared.
     */
    public interface ContentEmptyListener{
        void hasContent(boolean has);
    }
}
