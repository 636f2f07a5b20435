/*
 * Base screen that runs a fixed startup sequence in onCreate: it drops saved fragment state, asks
 * initBundle whether the launch extras are usable, then sets the layout, styles the status bar and
 * routes toolbar clicks to overridable hooks. It then binds views, lets the subclass inject the
 * presenter and attaches it before calling the init hooks in order. onDestroy undoes the binding
 * and the presenter attachment. It also shares one lazily built loading dialog, toast helpers,
 * navigation by class name, keyboard helpers and page start/end analytics tied to
 * onResume/onPause.
 */
package com.company.lepayTeacher.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.swipe.SwipeBackActivity;
import com.company.lepayTeacher.ui.util.ActivityStack;
import com.company.lepayTeacher.ui.util.LoadingDialogs;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.LoadingDialog;
import com.company.lepayTeacher.util.StatusBarUtil;
import com.tendcloud.tenddata.TCAgent;

public abstract class BaseActivity<T extends BasePresenter> extends SwipeBackActivity implements LoadingView {

    /**
     * Set by the subclass inside initInject; it may stay null, in which case attach and detach are
     * skipped.
     */
    protected T mPresenter;

    protected InputMethodManager imm;

    /**
     * Both keys are stripped from saved state so that fragments are not recreated from it.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";

    private static final String BUNDLE_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    protected FamiliarToolbar mToolbar;

    private Unbinder mUnBinder;

    protected RequestManager mImageLoader;

    private LoadingDialog mWaitDialog;

    /**
     * Becomes true only in onDestroy and is read back through isDestroy.
     */
    private boolean mIsDestroy;

    private final String mPackageNameUmeng = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must happen before super.onCreate, because the superclass restores fragments from
        // this bundle.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }

        super.onCreate(savedInstanceState);
        // Swipe-back is off by default; a subclass can turn it back on after calling
        // super.onCreate.
        setSwipeBackEnable(false);

        // getExtras can be null, and initBundle then receives null. A false result finishes the
        // screen with no layout, binding or presenter.
        boolean isInitBundle = initBundle(getIntent().getExtras());
        if (isInitBundle) {
            setContentView(getContentView());

            StatusBarUtil.setStatusBarColor(this,Color.WHITE);
            StatusBarUtil.setStatusBarLightMode(this,true);

            mToolbar = findViewById(R.id.base_toolbar);
            if (mToolbar != null) {
                mToolbar.setClickListener(new FamiliarToolbar.ClickListener() {
                    @Override
                    public void clickLeft() {
                        onClickLeft();
                    }

                    @Override
                    public void clickTitle() {
                        onClickTitle();
                    }

                    @Override
                    public void clickRight() {
                        onClickRight();
                    }
                });
            }

            // Binding comes after setContentView so the bound views exist. The presenter is
            // attached before initWidget/initData so those hooks can already use it.
            mUnBinder = ButterKnife.bind(this);
            initInject();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
            initWindow();
            initWidget();
            initListener();
            initData();
        } else {
            finish();
        }

        // This is set after the init hooks and also on the finishing path, so keyboard helpers
        // called during the hooks see null and do nothing.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The removal below runs after super so the entries it deletes have already been written.
        super.onSaveInstanceState(outState);
        if (outState != null && clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
            // The fragments are saved inside the bundle of the saved-state registry.
            Bundle components = outState.getBundle(BUNDLE_COMPONENTS_KEY);
            if (components != null) {
                // The fragment entry is also nested in the saved-state registry bundle, so it has
                // to be removed there too.
                components.remove(BUNDLE_FRAGMENTS_KEY);
            }
        }
    }

    /**
     * toolbar左边的点击事件.
     */
    protected void onClickLeft() {
        if (mToolbar != null) {
            // The keyboard is hidden before finishing so it does not stay open over the previous
            // screen.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mToolbar.getWindowToken(), 0);
        }
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    /**
     * 是否清除fragment的tag.
     * 默认清除
     */
    protected boolean clearFragmentsTag() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The local class name is the page key, and onPageEnd in onPause uses the same key.
        TCAgent.onPageStart(this,getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this,getLocalClassName());
    }

    /**
     * Synchronized lazy creation, so concurrent callers share a single RequestManager bound to
     * this activity.
     */
    public synchronized RequestManager getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = Glide.with(this);
        }
        return mImageLoader;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        ActivityStack.remove(this);
    }

    public boolean isDestroy() {
        return mIsDestroy;
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is created on first use and reused afterwards, so only its message changes.
        if(mWaitDialog == null){
            mWaitDialog = LoadingDialogs.createLoadingDialog(this,false);
        }
        mWaitDialog.setMessage(msg);
        mWaitDialog.show();
    }

    @Override
    public void showLoading(String msg, EmptyLayout mErrorLayout) {
        if(mErrorLayout != null){
            // With a null layout nothing is shown. Otherwise the dialog appears when the error
            // layout is hidden or is not one-time.
            if(mErrorLayout.getErrorState() == EmptyLayout.HIDE_LAYOUT || !mErrorLayout.isOneTime()){
                if(mWaitDialog == null){
                    mWaitDialog = LoadingDialogs.createLoadingDialog(this,false);
                }
                mWaitDialog.setMessage(msg);
                mWaitDialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if(mWaitDialog == null){
            return;
        }
        // The lock is on the class, so hiding is serialized across all instances.
        synchronized (BaseActivity.class){
            if(mWaitDialog.isShowing()){
                mWaitDialog.dismiss();
            }
        }
    }

    public void tips(String msg) {
        // Null or empty messages are shown as an empty string.
        ToastHelper.getInstance(this).showBottomToast(TextUtils.isEmpty(msg) ? "" : msg);
    }

    public void tips(int resId) {
        ToastHelper.getInstance(this).showBottomToastRes(resId);
    }

    public void navigateTo(String clazz, Intent intent) {
        try {
            // If the class name cannot be resolved, the exception is swallowed and nothing starts.
            Class<?> cls = Class.forName(clazz);
            if (null != cls) {
                intent.setClass(this, cls);
                startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            // ignore
        }
    }

    public void navigateTo(String clazz, Intent intent, int requestCode) {
        try {
            Class<?> cls = Class.forName(clazz);
            if (null != cls) {
                intent.setClass(this, cls);
                startActivityForResult(intent, requestCode);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    public void navigateTo(String clazz, Intent intent,int align,int exit){
        navigateTo(clazz,intent);
        // This applies to the launch just made, and it runs even when the class lookup started
        // nothing.
        overridePendingTransition(align,exit);
    }

    public void navigateTo(Intent intent){
        startActivity(intent);
    }


    public void navigateTo(Intent intent,int requestCode ){
        startActivityForResult(intent,requestCode);
    }

    public void navigateFinish(Activity activity){
        activity.finish();

    }

    /**
     * 隐藏键盘
     */
    public void hideInputWindow(View view) {
        // Focus is checked on the window, but the keyboard is hidden using the token of the given
        // view.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
    /**
     * 显示输入框
     */
    public void showInputWindow(View view) {
        if (imm != null) {
            // SHOW_FORCED asks for the keyboard even when it would not otherwise be shown
            // automatically.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * toolbar右边的点击事件.
     */
    protected void onClickRight() {
    }

    /**
     * toolbar title的点击事件.
     */
    protected void onClickTitle() {
    }

    protected abstract void initInject();

    /**
     * 参数传递.
     */
    protected boolean initBundle(Bundle bundle) {
        // The default accepts any extras, including null.
        return true;
    }

    /**
     * 初始化window属性.
     */
    protected void initWindow() {
    }

    /**
     * 初始化view控件.
     */
    protected void initWidget() {
    }

    /**
     * 初始化Listener事件.
     */
    protected void initListener() {
    }

    /**
     * 初始化参数.
     */
    protected void initData() {
    }

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    protected abstract int getContentView();
}
