/*
 * Shows a contact screen with two tabs, one holding ContactTeacherFragment and the other
 * PostalGradeListFragment, inside R.id.container_fragment. initWidget builds both fragments and a
 * first transaction, and initData commits only the first fragment. Later tab taps go through
 * onViewClicked, which restyles the tab icons and labels, records selectedTab and hands off to
 * switchFragment. selectedTab and lastTab both start at 0, matching the fragment added first, and
 * switchFragment keeps lastTab equal to the tab on screen. The activity registers with EventBus
 * when its layout is requested and unregisters in onDestroy, so a "main_contact_finish" message
 * closes it.
 */
package com.company.lepayTeacher.ui.activity.contact;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.activity.teacher.SearchContactActivity;
import com.company.lepayTeacher.ui.fragment.teacher.ContactTeacherFragment;
import com.company.lepayTeacher.ui.fragment.teacher.PostalGradeListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录Contact
 */

public class ContactActivity extends BaseActivity {

    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.iv_parent)
    ImageView ivParent;
    @BindView(R.id.tv_parent)
    TextView tvParent;

    private Activity activity = this;

    /**
     * selectedTab is the tab just tapped and lastTab the tab currently shown; both index
     * fragments, so only 0 and 1 are valid.
     */
    private int selectedTab;//0 教师，1 家长
    private int lastTab;


    /**
     * Used once, by initData, for the first add. switchFragment opens a new transaction each time
     * because a committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;
    private Fragment[] fragments;

    @Override
    protected void initInject() {//初始化标题栏
        mToolbar.setTitleText("通讯录");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
    }

    @Override
    protected int getContentView() {
        // The EventBus subscription is tied to layout setup rather than to a start/stop pair, and
        // it is undone only in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_chat;
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The toolbar search icon always opens the search screen with mode 1, whichever tab is
        // shown.
        SearchContactActivity.start(activity, 1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        fragments = new Fragment[2];

        fragments[0] = new ContactTeacherFragment();
        fragments[1] = new PostalGradeListFragment();

        transaction = getSupportFragmentManager().beginTransaction();
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    public void initData() {
        //初始化操作
        if (transaction != null)
            transaction.add(R.id.container_fragment, fragments[0]).commit();

    }

    @OnClick({R.id.tab_contact_teacher, R.id.tab_contact_parent, R.id.contact_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_contact_teacher://全部教师
                ivTeacher.setImageResource(R.drawable.teacher_teach_selected);
                tvTeacher.setTextColor(Color.parseColor("#48E788"));
                ivParent.setImageResource(R.drawable.teacher_parent_normal);
                tvParent.setTextColor(Color.parseColor("#B3B3B3"));
                selectedTab = 0;
                break;
            case R.id.tab_contact_parent://班级

                ivTeacher.setImageResource(R.drawable.teacher_teach_normal);
                tvTeacher.setTextColor(Color.parseColor("#B3B3B3"));
                ivParent.setImageResource(R.drawable.teacher_parent_selected);
                tvParent.setTextColor(Color.parseColor("#48E788"));
                selectedTab = 1;
                break;
            case R.id.contact_search:
                // The search mode follows lastTab, the tab on screen: the teacher tab passes 2 and
                // the other tab passes 1.
                if (lastTab == 0)//在老师搜索
                    SearchContactActivity.start(this, 2);
                else if (lastTab == 1)//年级搜索
                    SearchContactActivity.start(this, 1);
                break;
        }
        // Runs after every tap, search included; a search tap leaves selectedTab unchanged, so
        // switchFragment then only reassigns lastTab.
        switchFragment();
    }

    /**
     * 切换fragment
     */
    private void switchFragment() {
        // Tapping the visible tab again skips the transaction. Example: with the teacher tab shown
        // (lastTab 0), tapping the parent tab sets selectedTab to 1. fragments[0] is hidden,
        // fragments[1] is added on its first showing and then shown. Later switches only hide and
        // show, so each fragment keeps its state.
        if (selectedTab != lastTab) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[lastTab]);
            if (!fragments[selectedTab].isAdded()) {
                transaction.add(R.id.container_fragment, fragments[selectedTab]);
            }
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, at the cost of the change possibly not being restored.
            transaction.show(fragments[selectedTab]).commitAllowingStateLoss();
        }
        lastTab = selectedTab;
    }

    /**
     * Delivered on the main thread, so finish() can be called directly; any other message text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        switch (msg.getMsg()) {
            case "main_contact_finish":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
