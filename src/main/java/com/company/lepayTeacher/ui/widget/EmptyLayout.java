/*
 * A white panel that covers content while data loads or after a failure. setErrorType switches it
 * between a loading animation, an error or no-data image, and hidden, and records the choice in
 * mErrorState. Taps on the panel or its image reach the registered listener only while clickEnable
 * is true, which the error and no-data states set. Every path to GONE records HIDE_LAYOUT. With
 * isOneTime set, a panel that has been hidden stays hidden on later setErrorType calls.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.KeyboardUtil;

import net.qiujuer.genius.ui.widget.Loading;

/**
 * 网络加载错误提示框
 * clickEnable:
 *                  true：显示加载失败，点击可以刷新
 *                  
 *                  false：显示加载中
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

	public ImageView img;
	private TextView tv;
	private LinearLayout mLayout;
	private Loading mLoading;
	/**
	 * Set false in the loading state, so taps during a load are ignored.
	 */
	private boolean clickEnable = true;
	/**
	 * While this is empty, setTvNoDataContent falls back to the default no-data string resource.
	 */
	private String strNoDataContent = "";

	private final Context context;

	/**
	 * 是否只使用一次
	 */
	private boolean isOneTime=false;

	public static final int HIDE_LAYOUT = 4;// 隐藏提示框
	public static final int NETWORK_ERROR = 1;// 网络错误
	public static final int NETWORK_LOADING = 2;// 正在加载中...
	public static final int NODATA = 3;// 没有数据
	public static final int NODATA_ENABLE_CLICK = 5;
	public static final int NO_LOGIN = 6;// 没有登录


	private View.OnClickListener listener;

	public int getErrorState() {
		return mErrorState;
	}

	/**
	 * Starts at 0, which matches no state constant, so a first setErrorType call always shows the
	 * panel even when isOneTime is set.
	 */
	private int mErrorState;

	public EmptyLayout(Context context) {
		super(context);
		this.context = context;
		init(null, 0);
	}

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(attrs, 0);
	}

	public EmptyLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init(attrs, defStyle);
	}

	public boolean isOneTime() {
		return isOneTime;
	}

	private void init(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyLayout, defStyle, 0);
		// Read from index 0 of the styleable; it defaults to false when the attribute or attrs is
		// absent.
		isOneTime=a.getBoolean(0,false);
		a.recycle();

		// Inflated without attaching and then added by addView below, so this layout becomes the
		// parent of the inflated view.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_error_layout, this, false);
		img = (ImageView) view.findViewById(R.id.img_error_layout);
		tv = (TextView) view.findViewById(R.id.tv_error_layout);
		mLoading=(Loading)view.findViewById(R.id.animProgress);
		mLayout=(LinearLayout)view.findViewById(R.id.layout_error);
		setBackgroundColor(Color.WHITE);
		setOnClickListener(this);

		// The image gets its own handler, and it checks the same clickEnable and listener
		// condition as this panel's onClick.
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("", "onLoadMore=========onClick==clickEnable==" + clickEnable + "====listener===" + listener);

				if (clickEnable && listener != null) {
					listener.onClick(v);
				}
			}
		});
		addView(view);
		changeErrorLayoutBgMode(context);
	}

	public void dismiss() {
		mErrorState = HIDE_LAYOUT;
		setVisibility(View.GONE);
	}


	public boolean isLoadError() {
		return mErrorState == NETWORK_ERROR;
	}

	public boolean isLoading() {
		return mErrorState == NETWORK_LOADING;
	}


	@Override
	public void onClick(View v) {
		Log.e("", "onLoadMore=========onClick==AA==clickEnable==" + clickEnable + "====listener===" + listener);
		if (clickEnable && listener != null)
			listener.onClick(v);
	}

	public void onSkinChanged(){

	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		onSkinChanged();

	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * 设置显示的错误信息
	 * 
	 * @param msg
	 */
	public void setErrorMessage(String msg) {
		tv.setText(msg);
	}

	/**
	 * 设置显示的错误信息
	 * @param resid
	 */
	public void setErrorMessage(int resid){
		tv.setText(resid);
	}
	/**
	 * 设置显示的图标
	 * 
	 * @param resid
	 */
	public void setErrorImag(int resid) {
		// Any exception from setting the image is swallowed.
		try {
			img.setImageResource(resid);
		} catch (Exception e) {
		}
		
	}

	/**
	 * 设置整个加载提示界面的背景色
	 */
	public void setErrorBackgroundGray(boolean isGray) {
		// Passing false leaves the background as it is.
		if(isGray)
			mLayout.setBackgroundColor(Color.parseColor("#fff5f5f9"));
	}
	
	

	/**
	 * 设置显示的异常类型
	 * 
	 * @param i_error_type
	 */
	public void setErrorType(int i_error_type) {
		// For example, once dismiss() has run after a load, a later setErrorType(NETWORK_LOADING)
		// keeps the panel gone and changes nothing else.
		if (isOneTime && getErrorState()==HIDE_LAYOUT) {
			setVisibility(GONE);
			return;
		}else {
			setVisibility(View.VISIBLE);
		}

		switch (i_error_type) {
		case NETWORK_LOADING:
			mErrorState = NETWORK_LOADING;
			mLoading.setVisibility(View.VISIBLE);
			mLoading.start();
			img.setVisibility(View.GONE);
			tv.setText(R.string.error_view_loading);
			clickEnable = false;
			break;
		case NO_LOGIN:
			// Leaves the views and state as they were, though the panel has already been made
			// visible above.
			break;
		case NETWORK_ERROR:
			mErrorState = NETWORK_ERROR;
			// Uses the no-data picture when the check reports a network, and the no-network
			// picture otherwise. Either way the picture is set as the image's background.
			if(KeyboardUtil.isNetworkAvailable()){
				img.setBackgroundResource(R.drawable.lepay_no_data);
			}else{
				img.setBackgroundResource(R.drawable.lepay_no_network);
			}
			img.setVisibility(View.VISIBLE);
			tv.setVisibility(View.GONE);
			mLoading.stop();
			mLoading.setVisibility(View.GONE);
			
			clickEnable = true;

			break;

		case NODATA:
			mErrorState = NODATA;
			img.setBackgroundResource(R.drawable.lepay_no_data);
			img.setVisibility(View.VISIBLE);
			mLoading.stop();
			mLoading.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);
			clickEnable = true;
			break;

		case NODATA_ENABLE_CLICK:
			mErrorState = NODATA_ENABLE_CLICK;
			img.setBackgroundResource(R.drawable.lepay_no_data);
			img.setVisibility(View.VISIBLE);
			tv.setVisibility(View.GONE);
			mLoading.stop();
			mLoading.setVisibility(View.GONE);

			clickEnable = true;
			break;

		case HIDE_LAYOUT:
			// Stops the animation; the setVisibility override then records HIDE_LAYOUT.
			mLoading.stop();
			setVisibility(View.GONE);
			break;

		}
	}


	@Override
	public void setVisibility(int visibility) {
		// Catches outside setVisibility(GONE) calls too, so getErrorState, isLoading and
		// isLoadError stay correct. INVISIBLE does not change the state.
		if (visibility == View.GONE) {
			mErrorState = HIDE_LAYOUT;
		}
		super.setVisibility(visibility);
	}

	public void setNoDataContent(String noDataContent) {
		strNoDataContent = noDataContent;
	}

	public void setOnLayoutClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public void setOneTime(boolean isOneTime){
		this.isOneTime=isOneTime;
	}
	public void setTvNoDataContent() {
		// A custom text given through setNoDataContent takes priority over the default resource.
		if (!strNoDataContent.equals("")) {
			tv.setText(strNoDataContent);
		} else {
			tv.setText(R.string.error_view_no_data);
		}
	}

	public void changeErrorLayoutBgMode(Context cont){

	}

}
