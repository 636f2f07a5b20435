/*
 * Base for movement-screen fragments that builds its view once and reuses it, running a one-time
 * lazyLoad plus visibility callbacks driven by the pager's user-visible hint. onCreate reads the
 * arguments, fetches the band SDK manager and resets the flags. On the first build, onCreateView
 * calls getLayoutId, initFields, setupView, ButterKnife binding, restoreState and
 * setupViewAfterBind, then the visibility hooks and finally onViewReady. setUserVisibleHint
 * repeats the visibility handling once the view exists. onDestroy unbinds the views, stops the
 * lazily created Glide manager and resets the flags.
 */
package com.company.lepayTeacher.ui.activity.movement.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltevan.bsbandlib.sdk.BSBandSDKManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.company.lepayTeacher.base.BaseActivity;
import com.company.lepayTeacher.ui.util.LoadingDialogs;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.LoadingDialog;

public abstract class BaseMovementFragment extends Fragment {

    protected BSBandSDKManager bandSdkManager;
    protected LayoutInflater layoutInflater;
    /**
     * 当前Fragment渲染的视图View
     */
    protected View rootView;
    /**
     * 当前fragment的参数
     */
    protected Bundle arguments;
    protected Context context;
    /**
     * 当前fragment的Glide请求管理器
     */
    protected RequestManager glideRequestManager;
    /**
     * 自定义加载提示框
     */
    private LoadingDialog loadingDialog;
    /**
     * 是否还需要懒加载
     */
    private boolean needsLazyLoad;
    /**
     * fragment是否可见
     */
    private boolean isFragmentVisible;
    private boolean isPendingInit;
    /**
     * ButterKnife Unbinder
     */
    protected Unbinder unbinder = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments receives this same bundle, which is null when the fragment was created
        // without arguments.
        arguments = getArguments();
        bandSdkManager = BSBandSDKManager.getInstance();
        this.resetState();
        this.initArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is reused, the cached rootView is removed from its old parent before being
        // returned, because a view can have only one parent; none of the setup steps run again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            layoutInflater = inflater;
            initFields();
            setupView(rootView);
            // bind view
            unbinder = ButterKnife.bind(this, rootView);
            if (savedInstanceState != null) {
                this.restoreState(savedInstanceState);
            }
            // setup view after ButterKnife bind view
            setupViewAfterBind(rootView);
            // This handles a fragment that was marked visible before its view existed, because
            // setUserVisibleHint returns early while rootView is null.
            if (getUserVisibleHint()) {
                if (needsLazyLoad) {
                    lazyLoad();
                    needsLazyLoad = false;
                }
                onVisibilityChanged(true);
                isFragmentVisible = true;
            }
            onViewReady();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (BaseMovementFragment.class) {
            if (unbinder != null) {
                unbinder.unbind();
            }
            // 取消Glide请求
            try {
                final RequestManager requestManager = getGlideRequestManager();
                if (null != requestManager) {
                    requestManager.onDestroy();
                }
            } catch (Exception e) {

            }
        }
        // Clearing rootView means a recreated instance goes through full setup again, and lazyLoad
        // becomes due once more.
        this.resetState();
        arguments = null;
    }

    /**
     * 重置所有flag
     */
    private void resetState() {
        needsLazyLoad = true;
        isFragmentVisible = false;
        rootView = null;
        isPendingInit = true;
    }


    /**
     * 视图创建后，根据可见状态触发懒加载和可见状态回调
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        // needsLazyLoad is set back to true only by resetState, so between onCreate and onDestroy
        // lazyLoad runs at most once.
        if (needsLazyLoad && isVisibleToUser) {
            lazyLoad();
            // 懒加载只执行一次
            needsLazyLoad = false;
        }
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            isFragmentVisible = true;
            return;
        }
        // A visible hint reports true every time, but false is reported only on a change from
        // visible to hidden; repeated hidden hints are ignored.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onVisibilityChanged(false);
        }
    }

    /**
     * 初始化Fragment的arguments方法
     */
    protected void initArguments(Bundle arguments) {
    }

    protected abstract int getLayoutId();

    /**
     * 初始化变量
     */
    protected abstract void initFields();

    protected void setupView(View rootView) {
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    protected void setupViewAfterBind(View view) {
    }

    protected void onViewReady() {
    }

    /**
     * 可见状态改变的方法
     *
     * @param visible
     */
    protected void onVisibilityChanged(boolean visible) {
    }

    /**
     * 懒加载的方法，只会在Fragment首次可见时调用一次
     * 如果需要在每次切换到这个视图都做一个动作，可以考虑重写setUserVisibleHint这个方法
     */
    protected void lazyLoad() {
    }

    /**
     * 获取当前fragment的Glide请求管理器
     *
     * @return
     */
    public RequestManager getGlideRequestManager() {
        // The manager comes from Glide.with(this) on the first call and is reused on later calls.
        RequestManager requestManager;
        synchronized (this) {
            synchronized (this) {
                if (glideRequestManager == null) {
                    glideRequestManager = Glide.with(this);
                }
            }
            requestManager = glideRequestManager;
        }
        return requestManager;
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.createLoadingDialog(getContext(), false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void showLoading(String message, EmptyLayout emptyLayout) {
        if (emptyLayout == null) {
            return;
        }
        // When the empty layout's state is not HIDE_LAYOUT and it is marked one-time, no dialog is
        // shown.
        if (emptyLayout.getErrorState() != EmptyLayout.HIDE_LAYOUT && emptyLayout.isOneTime()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.createLoadingDialog(getContext(), false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created; otherwise it dismisses the dialog only while it
     * is showing.
     */
    public void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        synchronized (BaseActivity.class) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Resolves the activity class from its fully qualified name; if no class has that name, the
     * exception is swallowed and nothing starts.
     */
    public void startActivityByClassName(String className, Intent intent) {
        Class<?> clz = null;
        try {
            clz = Class.forName(className);
            if (clz != null) {
                intent.setClass(getContext(), clz);
                startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }

}
