/*
 * Hosts a two-step application flow for an assessment item in the content_frag container, swapping
 * between a first and a second fragment. initWidget reads the item and a record id from the intent
 * and closes the screen when no item is given; a non-zero record id opens the second step directly
 * and also reads typeOne and typeTwo. Toolbar back and system back both go through onClickLeft,
 * which returns from step two to the first fragment for a new application and otherwise leaves the
 * screen.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.model.entity.dream.AssessmentItemType;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.AssessmentItemContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.AssessmentItemPresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.fragments.DreamDoorApplyFirstFragment;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.fragments.DreamDoorApplySecondFragment;

public class DreamDoorApplyActivity extends BaseBackActivity<AssessmentItemPresenter> implements AssessmentItemContract.View2 {
    /**
     * Item from the launching intent; without it initWidget finishes before any fragment is added.
     */
    public AssessmentItem assessmentItem = null;
    public AssessmentItemType assessmentItemType = null;
    public String typeOne = "";
    public String typeTwo = "";
    @Override
    protected void initInject() {
        mPresenter = new AssessmentItemPresenter();
    }

    private String title = "";

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        if (intent != null) {
            assessmentItem = intent.getParcelableExtra("item");
            // 0 is the default when the extra is absent and marks a new application.
            recordId = intent.getLongExtra("recordId", 0);
            if (recordId != 0){
                typeOne = intent.getStringExtra("typeOne");
                typeTwo =  intent.getStringExtra("typeTwo");
            }
        }
        if (assessmentItem == null) {
            this.finish();
            return;
        }
        mToolbar.setTitleText("发起申请");

        mToolbar.showRightNav(2);

        mToolbar.setNormalRightText("");
        // The first fragment is created once and kept, so returning from step two reuses this same
        // instance.
        firstFragment = DreamDoorApplyFirstFragment.newInstance(new Bundle());


        if (recordId != 0){
            showSecondFragment();
        }else{
            inSecondStep = false;
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.content_frag, firstFragment, "frag_first");
            // Transactions skip the back stack, so stepping back is handled by onClickLeft rather
            // than the fragment manager; commitAllowingStateLoss lets the commit run after state
            // is saved, at the cost that the change may not be restored.
            transaction.disallowAddToBackStack();
            transaction.commitAllowingStateLoss();
        }

    }
    public long recordId = 0;

    @Override
    protected void onClickLeft() {
        // Only a new application (recordId 0) in step two steps back; an existing record starts in
        // step two, so back leaves the screen.
        if (recordId == 0 && inSecondStep) {
            inSecondStep = false;
            Bundle bundle = new Bundle();

            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.content_frag, firstFragment, "frag_first");
            transaction.disallowAddToBackStack();
            transaction.commitAllowingStateLoss();

        }
        else
        {
            super.onClickLeft();
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the toolbar back button.
        onClickLeft();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    DreamDoorApplyFirstFragment firstFragment = null;
    public boolean inSecondStep = false;
    public int step = 1;
    public void showSecondFragment(){
        inSecondStep = true;
        Bundle bundle = new Bundle();
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // A fresh second fragment is built on every call, so each visit to step two gets a new
            // instance.
            transaction.replace(R.id.content_frag, DreamDoorApplySecondFragment.newInstance(bundle),  "frag_second");
            transaction.disallowAddToBackStack();
            transaction.commitAllowingStateLoss();

    }

    @Override
    public void showItem(AssessmentItem item) {

    }


    @Override
    protected int getContentView() {
        return R.layout.ljl_dream_door_apply_activity;
    }
}
