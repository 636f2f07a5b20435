/*
 * Shows a paged list of AssessmentItem entries, with the base recycler activity driving these
 * hooks. initBundle reads an optional title, and initWidget later puts it on the toolbar or falls
 * back to a string resource when it is empty. loadData picks a page from the base refreshing flag
 * and asks AssessmentListPresenter for it through the shared requestCallback. Tapping an item
 * opens the detail screen, and the toolbar's right text opens the apply-record list.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.DreamDoorListAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.PlatformView;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.AssessmentListPresenter;

public class DreamDoorListActivity extends BaseRecyclerViewActivity<AssessmentListPresenter, AssessmentItem>
        implements PlatformView {
    private DreamDoorListAdapter adapter;
    /**
     * Page numbers are 1-based: the first load becomes page 1 whether it is a refresh (reset) or
     * not (0 incremented).
     */
    private int pageIndex = 0;
    private String title;

    /**
     * Time in milliseconds of the last load that passed the throttle in loadData.
     */
    long lastClickTime = 0;




    @Override
    protected void initInject() {
        mPresenter = new AssessmentListPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        this.showDivider = true;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.dream_door) : title);
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("申请记录");
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        navigateTo(new Intent(this, DreamDoorApplyListActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new DreamDoorListAdapter(this);

        return adapter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // ignore load requests less than a second apart
        if (System.currentTimeMillis() -1000 <lastClickTime)
            return;
        // Example: with lastClickTime at 5000, a call at 5800 is skipped (4800 < 5000), but a call
        // at 6000 proceeds; super.loadData() has already run even for skipped calls.
        lastClickTime = System.currentTimeMillis();
        // A refresh restarts at page 1, and any other load asks for the next page; for example,
        // after pages 1 and 2, a load-more gives 3 and a refresh gives 1.
        if (refreshing) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        mPresenter.loadItemList(pageIndex, requestCallback,this);
    }



    @Override
    protected void onItemClicked(AssessmentItem item, int position) {
        super.onItemClicked(item, position);
        Intent intent = new Intent(DreamDoorListActivity.this, DreamDoorDetailActivity.class);
        // The detail screen reads this whole item back from the "item" extra, so the key must
        // match on both sides.
        intent.putExtra("item", item);
        navigateTo(intent);

    }

}
