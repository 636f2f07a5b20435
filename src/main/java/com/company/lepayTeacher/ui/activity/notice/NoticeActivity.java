/*
 * Shows a paged notice list that the user narrows by source and, for school notices, by category
 * tab. Tapping the toolbar title opens a drop-down popup. Each of its three choices sets
 * filterType, categoryId and the title, then re-runs initData. loadData turns those fields plus
 * pageIndex into one presenter request, first cancelling any request still pending. The presenter
 * fills the category tabs through setCategories and sets the release button's visibility through
 * setReleaseVisible. Detail and release screens are opened with request code 1001, and a RESULT_OK
 * from any of them reloads the list from page 1.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.NoticeRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.notice.NoticeCategory;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.mvp.contract.NoticeListContracts;
import com.company.lepayTeacher.presenter.NoticeListPresenter;
import com.company.lepayTeacher.ui.activity.release.notice.ShoolNoticeDetailH5;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 公告信息
 */
public class NoticeActivity extends BaseRecyclerViewActivity<NoticeListPresenter, Notice> implements View.OnClickListener, NoticeListContracts.NoticeListView {

    /**
     * Rebuilt on every title tap by showFilterPopup and dismissed by each filter choice in
     * onClick.
     */
    private PopupWindow filterPopup;
    /**
     * Source filter sent to loadNotices: 0 for all notices, 1 for school notices (tabs shown), 2
     * for platform notices.
     */
    private int filterType = 0;
    @BindView(R.id.base_recycler_release)
    ImageView release;

    private String allTitle = "全部公告";
    private String schoolTitle = "校园公告";
    private String informationTitle = "平台公告";
    /**
     * Tag of the chosen category tab, where "0" means the all-categories tab. The all and platform
     * filters reset it to "0".
     */
    private String categoryId = "0";
    /**
     * Last page requested. loadData increments it before use, so the 0 set here and on a tab
     * change makes the next non-refresh load ask for page 1.
     */
    private int pageIndex = 0;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new NoticeRecyclerAdapter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Categories are requested here with the current card id. The reply arrives in
        // setCategories, which builds the tabs.
        mPresenter.loadCategories(null, null, UserStore.getInstance(NoticeActivity.this).getCurrentCardId());
        release.setVisibility(View.GONE);
        mToolbar.getBaseTopArrow().setVisibility(View.VISIBLE);
        mToolbar.setTitleText(allTitle);

        //点击错误布局时重新加载
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before retrying, so the error view is replaced while the
                // request runs.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onClickTitle() {
        super.onClickTitle();
//        下拉popup的动画效果
        showFilterPopup(mToolbar.getBaseTopArrow());
        // Dims the window to 80% while the popup is open and turns the arrow upside down. The
        // popup's dismiss listener undoes both.
        setWindowAlpha(this, 0.8f);
        ObjectAnimator.ofFloat(mToolbar.getBaseTopArrow(), "rotation", 180).start();
    }


    @Override
    protected void loadData() {
        super.loadData();
        // A still-pending request is cancelled and dropped so its reply, for an older page or
        // filter, cannot arrive after the new one.
        if (mPresenter.noticeCall != null && !mPresenter.noticeCall.isCanceled()) {
            mPresenter.noticeCall.cancel();
            mPresenter.noticeCall = null;
        }
        // A refresh restarts at page 1; otherwise the next page is fetched. For example, after
        // pages 1 and 2 the next non-refresh load asks for page 3.
        if (refreshing)
            pageIndex = 1;
        else
            pageIndex++;
        mPresenter.loadNotices(filterType, pageIndex, categoryId, requestCallback);
    }

    @Override
    protected void initInject() {
        mPresenter = new NoticeListPresenter(this);
        // Five notices per page, set together with the presenter.
        pageSize = 5;
    }

    @Override
    protected void onItemClicked(Notice data, int position) {
        // Content type 4 opens the native detail screen; every other type opens the web detail
        // screen. Both use request code 1001, so a RESULT_OK reloads the list in onActivityResult.
        if(data.getContentType() != 4) {
            Intent intent = new Intent(NoticeActivity.this, ShoolNoticeDetailH5.class);
            intent.putExtra("notice", data);
            intent.putExtra("title", getString(R.string.public_announcement));
            startActivityForResult(intent, 1001);
            return;
        }

        Intent intent = new Intent(NoticeActivity.this, NoticeDetailActivity.class);
        intent.putExtra("notice", data);
        intent.putExtra("title", getString(R.string.public_announcement));
        startActivityForResult(intent, 1001);
    }

    private void showFilterPopup(View view) {
        View layout = getLayoutInflater().inflate(R.layout.popup_notice_type_filter, null);
        // A new popup is built on each call, with this activity as the click listener for the
        // three filter entries.
        filterPopup = new PopupWindow(NoticeActivity.this);

        CheckedTextView ctvAll = layout.findViewById(R.id.ctv_filter_type_all);
        CheckedTextView ctvSchool = layout.findViewById(R.id.ctv_filter_type_school);
        CheckedTextView ctvInformation = layout.findViewById(R.id.ctv_filter_type_information);

        ctvAll.setOnClickListener(this);
        ctvSchool.setOnClickListener(this);
        ctvInformation.setOnClickListener(this);
        filterPopup.setContentView(layout);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside-touchable, focusable and a non-null background together let a tap outside the
        // popup, or the back key, dismiss it. Dismissal fires the restore listener below.
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        // Drops down 15 dp below the title arrow, across the full width.
        filterPopup.showAsDropDown(view, 0, ScreenUtils.dpToPx(this, 15));
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(NoticeActivity.this, 1f);
                ObjectAnimator.ofFloat(mToolbar.getBaseTopArrow(), "rotation", 0).start();
            }
        });
    }

    @Override
    @OnClick(R.id.base_recycler_release)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_filter_type_all:
                // Each filter choice sets categoryId and filterType before calling initData, so
                // the reload sees the new values. It then updates the title and closes the popup.
                categoryId = "0";
                filterType = 0;
                tabLayout.setVisibility(View.GONE);
                initData();
                mToolbar.setTitleText(allTitle);
                filterPopup.dismiss();
                break;
            case R.id.ctv_filter_type_school:
                // School notices take the categoryId of the selected tab so the tab that is already
                // selected stays in effect.
                if (tabLayout.getSelectedTabPosition() >= 0)
                    categoryId = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
                filterType = 1;
                tabLayout.setVisibility(View.VISIBLE);
                initData();
                mToolbar.setTitleText(schoolTitle);
                filterPopup.dismiss();
                break;
            case R.id.ctv_filter_type_information:
                categoryId = "0";
                filterType = 2;
                tabLayout.setVisibility(View.GONE);
                initData();
                mToolbar.setTitleText(informationTitle);
                filterPopup.dismiss();
                break;
            case R.id.base_recycler_release:
                // Ignores a second tap in quick succession so the release screen is not opened
                // twice.
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                navigateTo(NoticeReleaseActivity.class.getName(), new Intent(), 1001);
                break;
            default:
                // Ids not handled here go to the base class handler.
                super.onClick(v);
        }
    }

    //更改窗体透明度
    public void setWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from any screen opened with 1001 sets refreshing, so loadData restarts at
        // page 1.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            refreshing = true;
            loadData();
        }
    }

    @Override
    public void setReleaseVisible(boolean isVisible) {
        // Called by the presenter through the view contract.
        release.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCategories(List<NoticeCategory> categories) {
        // A fixed first tab tagged "0" stands for all categories, followed by one tab per category
        // tagged with its id. The tags must be Strings because onTabSelected and the school filter
        // cast them to String.
        TabLayout.Tab tabAll = this.tabLayout.newTab().setText("全部");
        tabAll.setTag("0");
        this.tabLayout.addTab(tabAll);
        for (int i=0;i<categories.size();i++) {
            TabLayout.Tab tab = this.tabLayout.newTab().setText(categories.get(i).getCategory_name());
            tab.setTag(categories.get(i).getId());
            this.tabLayout.addTab(tab);
        }
        // The first tab is selected before the listener is attached, so this initial selection
        // does not trigger a reload.
        this.tabLayout.getTabAt(0).select();

        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing category restarts paging so the next load asks for page 1, then reloads
                // through initData.
                pageIndex = 0;
                categoryId = (String) tab.getTag();
                Log.i("aaaaaaa", "onTabSelected:" + categoryId);
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
