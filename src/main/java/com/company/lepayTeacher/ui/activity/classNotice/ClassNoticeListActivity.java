/*
 * Lists class notices page by page and lets the teacher open a notice, view its receipts or
 * publish a new one. loadData asks NoticeListPresenter for a page through requestCallback,
 * restarting at page 1 when refreshing and otherwise moving one page on. The publish button is
 * shown only when loadBindClass reports a bound class. The activity listens on EventBus from
 * initWidget until onDestroy and reloads from page 1 whenever a NoticeRefreshEvent arrives.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.NoticeV2;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeBindClassEntity;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.ClassNoticeListAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.contract.BindClassContract;
import com.company.lepayTeacher.ui.activity.classNotice.entity.NoticeRefreshEvent;
import com.company.lepayTeacher.ui.activity.classNotice.presenter.NoticeListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级通知列表
 */
public class ClassNoticeListActivity
    extends BaseRecyclerViewActivity<NoticeListPresenter, NoticeV2>
    implements BindClassContract.BindClassPresenter {

  @BindView(R.id.base_recycler_release)
  protected ImageView base_recycler_release;

  private ClassNoticeListAdapter adapter;
  /**
   * Last requested page; 0 before the first load, so a first non-refresh load asks for page 1.
   */
  private int pageIndex = 0;

  /**
   * Time of the last load that got past the one-second throttle.
   */
  long lastLoadTime = 0;

  private String title;

  @Override
  protected void initInject() {
    mPresenter = new NoticeListPresenter();
  }

  @Override
  protected boolean initBundle(Bundle bundle) {
    // An empty or missing title falls back to the teacher_notification string in initWidget.
    this.title = getIntent().getStringExtra("title");
    showDivider = true;
    return super.initBundle(bundle);
  }

  @Override protected void initWidget() {
    super.initWidget();
    EventBus.getDefault().register(this);
    mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.teacher_notification) : title);
    mToolbar.setRightShowType(2);
    mToolbar.setNormalRightText("");

    // Tapping a row's read info opens its receipts, while tapping the row itself goes to
    // onItemClicked and the modify screen.
    adapter.setOnReadClickListener(new ClassNoticeListAdapter.OnReadClickListener() {
      @Override public void onReadClick(NoticeV2 v) {
        Intent intent = new Intent(ClassNoticeListActivity.this, ClassNoticeReceiptActivity.class);
        intent.putExtra("item", v);
        navigateTo(intent);
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unregisters only if registered, so onDestroy also copes with an activity that never reached
    // initWidget.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected BaseRecyclerAdapter createAdapter() {
    adapter = new ClassNoticeListAdapter(this);
    return adapter;
  }

  @Override protected void initData() {
    super.initData();
    mPresenter.loadBindClass(this);
  }

  @Override
  protected void loadData() {
    super.loadData();
    // 限定1秒中内只能请求一次
    if (System.currentTimeMillis() - lastLoadTime < 1000) {
      return;
    }
    lastLoadTime = System.currentTimeMillis();

    // Successive load-more calls ask for 2, 3, 4 and so on after a refresh set page 1.
    if (refreshing) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
    mPresenter.loadNotices(pageIndex, requestCallback, this);
  }

  @OnClick
  @Override public void onClick(View v) {
    if (v.getId() == R.id.base_recycler_release) {
      navigateTo(new Intent(this, ClassNoticePublishActivity.class));
    } else {
      super.onClick(v);
    }
  }

  @Override public void showBindClass(ClassNoticeBindClassEntity boolResultEntity) {
    if (boolResultEntity.isHasBindClass()) {
      base_recycler_release.setVisibility(View.VISIBLE);
    } else {
      base_recycler_release.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onItemClicked(NoticeV2 itemTo, int index) {
    super.onItemClicked(itemTo, index);
    Intent intent = new Intent(this, ClassNoticeModifyActivity.class);
    intent.putExtra("item", itemTo);
    navigateTo(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showClasses(NoticeRefreshEvent entity) {
    // The subscriber already runs on the main thread, so runOnUiThread runs the body right away.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        adapter.clearData();
        adapter.notifyDataSetChanged();
        // Sets refreshing so loadData restarts at page 1; the one-second throttle in loadData can
        // still skip this reload when a load has just run.
        refreshing = true;
        pageIndex = 1;
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setCanLoadMore(true);
        loadData();
      }
    });
  }
}
