/*
 * Configures a SwipeRefreshLayout with the app's four spinner colours and a refresh listener, and
 * can start a refresh from code. setup and triggerRefresh each take the listener separately, so
 * triggerRefresh calls whichever listener it is given, not the one registered in setup.
 */
package com.company.lepayTeacher.ui.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.util.MainThreadHandler;

/**
 * 内容刷新加载控件辅助
 */
public final class SwipeRefreshHelper {

    /**
     * 初始化控件
     *
     * @param swipeRefreshLayout {@link SwipeRefreshLayout}
     * @param refreshListener    刷新监听
     */
    public static void setup(
            SwipeRefreshLayout swipeRefreshLayout,
            SwipeRefreshLayout.OnRefreshListener refreshListener) {

        swipeRefreshLayout.setColorSchemeResources(
                R.color.red_light,
                R.color.green_light,
                R.color.blue_light,
                R.color.orange_light
        );
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * 触发一次刷新并回调
     *
     * @param swipeRefreshLayout {@link SwipeRefreshLayout}
     * @param refreshListener    刷新监听
     */
    public static void triggerRefresh(
            final SwipeRefreshLayout swipeRefreshLayout,
            final SwipeRefreshLayout.OnRefreshListener refreshListener) {

        MainThreadHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // setRefreshing(true) only shows the spinner and does not notify the
                        // OnRefreshListener, so onRefresh is invoked directly after it.
                        swipeRefreshLayout.setRefreshing(true);
                        refreshListener.onRefresh();
                    }
                },
                100L);
    }
}
