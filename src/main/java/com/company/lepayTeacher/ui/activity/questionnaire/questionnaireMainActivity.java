/*
 * Paged list of questionnaires for the current card. loadData restarts from page 1 on refresh and
 * otherwise asks for the next page of 20. Tapping an open item starts the detail screen with its
 * data and list index. The activity listens on EventBus from initInject until onDestroy, and a
 * refresh message from the detail screen marks the item at the returned index as answered.
 */
package com.company.lepayTeacher.ui.activity.questionnaire;

import android.content.Intent;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.questionnaireMainModle;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.questionnaire.Adapter.questionnaireMainAdapter;
import com.company.lepayTeacher.ui.activity.questionnaire.contract.MainView;
import com.company.lepayTeacher.ui.activity.questionnaire.presenter.QuestionnaireMainPresenter;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class questionnaireMainActivity extends BaseRecyclerViewActivity<QuestionnaireMainPresenter, questionnaireMainModle> implements MainView {
    private questionnaireMainAdapter adapter;
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new questionnaireMainAdapter(this);
        return adapter;
    }
    @Override
    protected void initInject() {
        // Registered here and unregistered in onDestroy, so events arrive for the whole life of
        // the screen.
        EventBus.getDefault().register(this);
        mPresenter = new QuestionnaireMainPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("问卷调查");
        
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();

    }
    /**
     * Starts at 0 so the first non-refresh load asks for page 1.
     */
    private int pageIndex = 0;
    @Override
    protected void loadData() {

        if (refreshing) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        mPresenter.loadMainList(pageIndex, 20, UserStore.getInstance(this).getCurrentCardId(), requestCallback, this);

    }

    @Override
    protected void onItemClicked(questionnaireMainModle itemBean, int i) {
        super.onItemClicked(itemBean, i);

        // Ended questionnaires cannot be opened; a toast explains why.
        if(itemBean.isHasEnd()) {
            ToastUtils.show("该调查问卷已过截止时间");
            return;
        }

        // The id is turned into a String because the detail screen reads it with getStringExtra.
        // The index i comes back in the refresh event.
        navigateTo(questionnaireDetailActivity.class.getName(), new Intent().putExtra("questionnairesId", ""+itemBean.getQuestionnairesId())
                .putExtra("title", itemBean.getTitle())
                .putExtra("info", itemBean.getIntro())
                .putExtra("deadline", itemBean.getEndTime())
                .putExtra("md5", itemBean.getMd5())
                .putExtra("position",i));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.getMsg().equals("event_bus_questionnaire_refresh")) {
            // Assumes the payload is the Integer index sent by the detail screen and that the row
            // still sits at that index.
            adapter.getItem((Integer) msg.getMobject()).setHasAnswer(true);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
