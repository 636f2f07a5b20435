/*
 * Base fragment that inflates its layout once, binds it with ButterKnife and walks subclasses
 * through a fixed series of hooks: parseArguments in onCreate, then initData, initView,
 * restoreState, setListeners and afterViewInit when the view is first built. Loading then goes to
 * loadData right away or, when isLazyLoadEnabled returns true, to lazyLoad. lazyLoad fires once
 * both the view exists and the visibility hint has reported the page as visible, whichever comes
 * last. The built root view is kept for the whole instance and reattached on later onCreateView
 * calls. A reusable loading dialog, a Glide request manager and a toast helper are also offered.
 */
package com.company.lepayTeacher.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.company.lepayTeacher.ui.util.LoadingDialogs;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    protected Context context;

    /**
     * Created lazily by getRequestManager; null until first requested and again after onDestroy.
     */
    protected RequestManager requestManager;

    /**
     * all arguments
     */
    protected Bundle arguments;

    /**
     * root view of fragment
     */
    protected View rootView;

    protected LayoutInflater layoutInflater;
    protected Unbinder unbinder = null;
    /**
     * Last visibility hint, recorded only when lazy load is enabled; onCreateView and
     * setUserVisibleHint both read it to decide when lazyLoad may run.
     */
    public boolean userVisible = false;
    /**
     * Stays true until lazyLoad has run; since rootView is never reset here, lazyLoad runs at most
     * once per fragment instance.
     */
    public boolean firstLoad = true;
    /**
     * One dialog per fragment, created on the first showLoading call and reused afterwards.
     */
    private LoadingDialog loadingDialog;
    /**
     * 返回当前view id
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * parse arguments
     */
    protected void parseArguments(Bundle argument) {
    }


    /**
     * init data, called before init view
     */
    protected abstract void initData();

    /**
     * init view components
     * use view directly
     * 初始化view对象,Perform field initialization.
     */
    protected void initView(View view) {
    }

    /**
     * called after the views are initialized when lazy load is disabled
     */
    protected void loadData() {

    }

    /**
     * called after the views are initialized and the listeners are set
     */
    protected void afterViewInit() {
    }

    /**
     * restore state when a saved state is passed to onCreateView
     *
     * @param savedInstanceState saved state object
     */
    protected void restoreState(Bundle savedInstanceState) {
    }

    /**
     * set listeners for fragment components
     */
    protected void setListeners(View rootView) {
    }

    /**
     * use this to implement lazy load data when current item page is scrolled to in view pager
     */
    protected void lazyLoad() {

    }

    /**
     * fragment lazy load feature
     *
     * @return false by default
     */
    protected boolean isLazyLoadEnabled() {
        return false;
    }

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
        // Arguments are read before parseArguments so subclasses have them before any view hook
        // runs; parseArguments receives null when no arguments were set.
        arguments = getArguments();
        parseArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built earlier is reused, but it must first leave its old parent, because a view
        // can have only one parent and the container adds it again; no hook runs on this path.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            layoutInflater = inflater;
            // Binding happens before initData and initView, so ButterKnife fields are usable in
            // every hook.
            unbinder = ButterKnife.bind(this, rootView);
            initData();
            initView(rootView);
            if (savedInstanceState != null) {
                restoreState(savedInstanceState);
            }
            setListeners(rootView);
            afterViewInit();
            if (!isLazyLoadEnabled()) {
                loadData();
            } else {
                // Covers a page that became visible before its view existed, when
                // setUserVisibleHint had to skip lazyLoad because rootView was still null.
                if (firstLoad && userVisible) {
                    firstLoad = false;
                    lazyLoad();
                }
            }
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With lazy load disabled the hint is not recorded at all, so userVisible stays false.
        if (!isLazyLoadEnabled()) {
            return;
        }
        userVisible = isVisibleToUser;
        // Too early to load; onCreateView runs lazyLoad after building the view if the page is
        // still marked visible.
        if (rootView == null) {
            return;
        }
        if (firstLoad && userVisible) {
            firstLoad = false;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (BaseFragment.class) {
            if (unbinder != null) {
                unbinder.unbind();
            }
            try {
                if (requestManager != null) {
                    // The manager is application-wide and shared, so only this reference is dropped.
                    requestManager = null;
                }
            } catch (Exception e) {

            }
        }
        arguments = null;
    }

    public RequestManager getRequestManager() {
        synchronized (this) {
            if (requestManager == null) {
                // getContext must be non-null here, so this may only be called while the fragment
                // is attached.
                requestManager = Glide.with(getContext().getApplicationContext());
            }
            return requestManager;
        }
    }

    public void showLoading(String msg) {
        // The first overload to run decides how the dialog is created; later calls from either
        // overload reuse that same dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.createLoadingDialog(getContext(), true);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void showLoading(String msg, EmptyLayout emptyLayout) {
        // A null emptyLayout shows nothing; when the layout is in any state other than HIDE_LAYOUT
        // and reports isOneTime, the dialog is skipped as well.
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

    public void showToast(String message) {
        ToastHelper
                .getInstance(getActivity().getApplicationContext())
                .showBottomToast(TextUtils.isEmpty(message) ? "" : message
                );
    }

    public void launchActivity(Intent intent,Activity activity) {
        activity.startActivity(intent);
    }
}
