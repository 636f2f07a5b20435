/*
 * Base fragment for a presenter-driven screen: it builds the layout once per create cycle,
 * attaches the presenter with itself as the LoadingView, and reports visibility changes to
 * subclasses. On first build the steps run as initData, initView, presenter attach, ButterKnife
 * binding, restoreState, setListeners, visibility dispatch and finally onViewReady. Visibility
 * comes from the user-visible hint, checked at view creation or pushed later through
 * setUserVisibleHint; lazyLoad runs on the first visible report and onVisibleChanged follows each
 * report. resetState in onCreate and onDestroy clears the kept view and flags, so a recreated
 * instance repeats the whole sequence.
 */
package com.company.lepayTeacher.base;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.company.lepayTeacher.ui.util.LoadingDialogs;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.LoadingDialog;

/**
 * Fragment基类
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment implements LoadingView {
    protected Context context;
    protected RequestManager requestManager;
    protected View rootView;
    protected Bundle arguments;
    /**
     * Attached in onCreateView only if already set when initData and initView return, and detached
     * in onDestroy.
     */
    protected T presenter;
    protected LayoutInflater layoutInflater;
    private boolean ready;
    /**
     * True once onVisibleChanged(true) has been sent; it makes sure onVisibleChanged(false) only
     * ever follows a prior true.
     */
    private boolean userVisibleDispatched; // 用来标记对用户是否可见
    /**
     * Reset to true by resetState, so lazyLoad runs once per create cycle rather than once per
     * instance.
     */
    private boolean firstLoad; // 用来标记是否第一次加载了
    private LoadingDialog loadingDialog;
    protected Unbinder unbinder = null;

    protected abstract void initData();

    protected void parseArguments(Bundle argument) {
    }

    protected abstract int getLayoutId();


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
        arguments = getArguments();
        // Clears any view and flags kept from a previous cycle so onCreateView builds everything
        // afresh.
        resetState();
        parseArguments(arguments);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            layoutInflater = inflater;
            initData();
            initView(rootView);
            if (presenter != null) {
                presenter.attachView(this);
            }

            // Binding comes after initData and initView, so ButterKnife fields are still null in
            // those two hooks and they must work with the passed view directly.
            unbinder = ButterKnife.bind(this, rootView);
            if (savedInstanceState != null) {
                restoreState(savedInstanceState);
            }
            setListeners(rootView);
            // Handles a page already marked visible before its view existed, since
            // setUserVisibleHint ignored that report while rootView was null.
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    lazyLoad();
                    firstLoad = false;
                }
                onVisibleChanged(true);
                userVisibleDispatched = true;
            }
            onViewReady();
        }

        return rootView;
    }

    public RequestManager getRequestManager() {
        synchronized (this) {
            if (requestManager == null) {
                // Bound to this fragment, so Glide follows the fragment's lifecycle; onDestroy
                // also calls onDestroy on it directly.
                requestManager = Glide.with(this);
            }
            return requestManager;
        }
    }

    protected void initView(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (BaseMvpFragment.class) {
            if (unbinder != null) {
                unbinder.unbind();
            }
            try {
                if (getRequestManager() != null) {
                    getRequestManager().onDestroy();
                }
            } catch (Exception e) {
            }
            if (presenter != null) {
                presenter.detachView();
            }
        }
        // Runs after the presenter is detached; clearing rootView means a later onCreate and
        // onCreateView pair rebuilds the view and lets lazyLoad run again.
        resetState();
        arguments = null;

    }

    @Override
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.createLoadingDialog(getContext(), false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void showLoading(String msg, EmptyLayout emptyLayout) {
        // A null emptyLayout shows nothing, and a layout in a one-time state other than
        // HIDE_LAYOUT suppresses the dialog.
        if (emptyLayout != null) {
            if (emptyLayout.getErrorState() != EmptyLayout.HIDE_LAYOUT
                    && emptyLayout.isOneTime()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogs.createLoadingDialog(getContext(), false);
            }
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    @Override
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



    public void startActivityByName(String className, Intent intent) {
        try {
            Class<?> mClass;
            // The activity class is resolved by name at run time, and the intent's target is
            // overwritten with it; an unknown name is swallowed and nothing starts.
            mClass = Class.forName(className);
            if (mClass != null) {
                intent.setClass(getContext(), mClass);
                startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }


    public void closeActivity(Activity activity) {
        activity.finish();
    }

    private void resetState() {
        ready = true;
        firstLoad = true;
        userVisibleDispatched = false;
        rootView = null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        // lazyLoad runs before onVisibleChanged(true), so the first visibility callback comes
        // after loading has already been started.
        if (firstLoad && isVisibleToUser) {
            lazyLoad();
            firstLoad = false;
        }
        // onVisibleChanged(true) is sent on every visible hint, even repeated ones, while false is
        // sent only once after a true.
        if (isVisibleToUser) {
            onVisibleChanged(true);
            userVisibleDispatched = true;
        } else {
            if (userVisibleDispatched) {
                userVisibleDispatched = false;
                onVisibleChanged(false);
            }
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
    }


    protected void setListeners(View rootView) {
    }


    protected void onViewReady() {
    }

    protected void lazyLoad() {
    }

    protected void onVisibleChanged(boolean visible) {

    }

}
